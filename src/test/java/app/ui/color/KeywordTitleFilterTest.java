package app.ui.color;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.catalog.TitleFilter;
import app.catalog.TitleNormalizer;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.regex.Pattern;

import org.junit.Test;

/** The person-credits title filter: exact titles, or a multi-word keyword bounded by spaces or the ends. */
public class KeywordTitleFilterTest {
    private static KeywordTitleFilter filter() {
        Set<String> keywords = new HashSet<>();
        keywords.add("dune");
        keywords.add("the office");
        // as TitleNormalizer.buildFilter builds it for the one multi-word keyword
        Pattern phrases = Pattern.compile("(?:^|\\s)(?:" + Pattern.quote("the office") + ")(?:\\s|$)");
        return new KeywordTitleFilter(phrases, keywords, 3);
    }

    @Test
    public void matchesExactTitlesAndBoundedPhrases() {
        KeywordTitleFilter f = filter();
        assertEquals(3, f.priority());
        assertTrue(f.matches("dune"));
        assertTrue(f.matches("the office"));
        assertTrue(f.matches("the office us"));
        assertTrue(f.matches("best of the office"));
        // a one-word keyword matches only the whole title
        assertFalse(f.matches("dune part two"));
        // a phrase must not sit inside a longer word
        assertFalse(f.matches("the officer"));
        assertFalse(f.matches(""));
        assertFalse(f.matches(null));
    }

    @Test
    public void withoutPhrasesOnlyExactTitlesMatch() {
        Set<String> keywords = new HashSet<>();
        keywords.add("dune");
        KeywordTitleFilter f = new KeywordTitleFilter(null, keywords, 1);
        assertTrue(f.matches("dune"));
        assertFalse(f.matches("dune 2"));
    }

    @Test
    public void buildFilterNormalizesKeywordsAndCountsUsableOnes() {
        TitleFilter f = TitleNormalizer.buildFilter(new HashSet<>(Arrays.asList("Dune (2021)", "The Office [HD]", "It")));
        // "it" is shorter than three characters after normalizing and is dropped
        assertEquals(2, f.priority());
        assertTrue(f.matches("dune"));
        assertTrue(f.matches("the office us"));
        assertFalse(f.matches("it"));
        assertEquals(0, TitleNormalizer.buildFilter(new HashSet<>(Arrays.asList("It", ""))).priority());
    }
}
