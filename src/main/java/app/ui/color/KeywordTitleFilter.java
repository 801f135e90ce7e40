package app.ui.color;

import app.catalog.TitleFilter;

import java.util.Set;
import java.util.regex.Pattern;

/**
 * The keyword title filter that TitleNormalizer.buildFilter returns: ColorLoader's kind-4 role, on
 * its own (ColorLoader stays out of the build; see its other roles).
 */
public final class KeywordTitleFilter implements TitleFilter {
    // Multi-word keywords as whole-word alternatives; null when no keyword has several words.
    public final Pattern pattern;
    public final Set<String> keywords;
    // Number of usable keywords, duplicates counted; 0 means nothing to look up.
    public final int count;

    public KeywordTitleFilter(Pattern pattern, Set<String> keywords, int count) {
        this.pattern = pattern;
        this.keywords = keywords;
        this.count = count;
    }

    @Override
    public int priority() {
        return this.count;
    }

    @Override
    public boolean matches(String s) {
        // An empty string never matches. Exact membership in the set is checked first. Otherwise
        // the pattern may match anywhere in the string, because find() is used rather than
        // matches().
        return s != null && !s.isEmpty() && (this.keywords.contains(s) || this.pattern != null && this.pattern.matcher(s).find());
    }
}
