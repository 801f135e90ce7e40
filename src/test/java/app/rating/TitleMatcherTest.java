/*
 * Exercises the TitleMatcher singleton on three jobs: cleaning a raw name into a query, reading a
 * year from a date string, and picking a search result by shared words. Each assertion is a worked
 * input and output.
 */
package app.rating;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.synolix.nnland.data.remote.dto.TmdbSearchResult;

import java.util.Arrays;

import org.junit.Test;

/** The rules that turn a panel's VOD name into a TMDB query and pick the result. */
public class TitleMatcherTest {
    /**
     * INSTANCE is the one shared object, so the tests keep no state of their own.
     */
    private final TitleMatcher m = TitleMatcher.INSTANCE;

    @Test
    public void cleanTitleDropsTagsYearsQualityAndPrefixes() {
        assertEquals("Kara Sevda", m.cleanTitle("TR: Kara Sevda (2015) [HD]"));
        assertEquals("The Office US", m.cleanTitle("|EN| The.Office.US.S01E02.1080p.WEB-DL"));
        assertEquals("Dune Part Two", m.cleanTitle("Dune Part Two 4K MULTI-SUB"));
        assertEquals("Breaking Bad", m.cleanTitle("VIP ★ Breaking Bad - Season 2"));
    }

    @Test
    public void parseYearTakesTheFirstYear() {
        assertEquals(Integer.valueOf(2015), m.parseYear("2015-06-01"));
        assertNull(m.parseYear("no date"));
        assertNull(m.parseYear(null));
    }

    @Test
    public void bestMatchCountsSharedWordsAndSkipsBadIds() {
        // Id 0 counts as a bad id, so this result is skipped even though its name is "Dune".
        TmdbSearchResult bad = new TmdbSearchResult(0, "Dune", null, null, null, null, null, 0.0, 0);
        TmdbSearchResult other = new TmdbSearchResult(1, "Other Show", null, null, null, null, null, 0.0, 0);
        TmdbSearchResult dune = new TmdbSearchResult(2, null, "Dune: Part Two", null, "Dune: Part Two", null, null, 0.0, 0);
        // "Dune Part Two" shares its words with this result's title, so id 2 wins over id 1.
        assertEquals(2, m.findBestMatch("Dune Part Two", Arrays.asList(bad, other, dune)).getId());
        // no shared word: the first valid result
        assertEquals(1, m.findBestMatch("Zzz", Arrays.asList(bad, other, dune)).getId());
    }
}
