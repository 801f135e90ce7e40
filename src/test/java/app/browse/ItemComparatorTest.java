package app.browse;

import static org.junit.Assert.assertEquals;

import app.sorting.ItemComparator;
import com.synolix.nnland.data.local.db.entities.LiveStream;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** The browser's A–Z order (sort button, render of a sorted grid): by name, ignoring case. */
public class ItemComparatorTest {
    private static FavoriteItem item(int id, String name) {
        // FavoriteItem is sealed (live, movie, series); a live channel stands for any item.
        return new LiveItem(new LiveStream(id, null, name, null, null, null, null, null, null, 0, null, 0), false);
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
