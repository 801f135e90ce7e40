package common;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeMap;

import org.junit.Test;

/** Season chips follow the panel's season keys in number order, not text order. */
public class SeasonComparatorTest {

    @Test
    public void numericSeasonsSortByValueThenNamedOnesByText() {
        List<String> keys = new ArrayList<>(Arrays.asList("10", "2", "Specials", "1", " 3", "Extras"));
        keys.sort(new SeasonComparator(13));
        assertEquals(Arrays.asList("1", "2", " 3", "10", "Extras", "Specials"), keys);
    }

    @Test
    public void treeMapOfEpisodesBySeasonIteratesInSeasonOrder() {
        // As SeriesDetailViewModel.buildEpisodeList copies episodesBySeason into a TreeMap.
        TreeMap<String, String> bySeason = new TreeMap<>(new SeasonComparator(13));
        bySeason.put("12", "twelfth");
        bySeason.put("9", "ninth");
        bySeason.put("1", "first");
        assertEquals(Arrays.asList("first", "ninth", "twelfth"), new ArrayList<>(bySeason.values()));
    }
}
