package app.browse;

import static org.junit.Assert.assertEquals;

import app.sorting.ItemComparator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** The browser's A–Z order (sort button, render of a sorted grid): by name, ignoring case. */
public class ItemComparatorTest {
    private static FavoriteItem item(int id, String name) {
        return new FavoriteItem(id, name, null, null) {
            @Override
            public boolean isFavorite() {
                return false;
            }
        };
    }

    @Test
    public void sortsByNameIgnoringCase() {
        List<FavoriteItem> items = new ArrayList<>(Arrays.asList(item(1, "zdf"), item(2, "Arte"), item(3, "bbc One"), item(4, "ARD")));
        items.sort(new ItemComparator(2));
        StringBuilder order = new StringBuilder();
        for (FavoriteItem i : items) order.append(i.id);
        assertEquals("4231", order.toString());
    }
}
