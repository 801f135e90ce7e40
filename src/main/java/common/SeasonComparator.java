package common;

import java.util.Comparator;

import kotlin.text.StringsKt;

/**
 * Orders season keys of get_series_info ("1", "2", "10", "Specials"): numeric keys by value first,
 * then the others by text. kind is the shrinker's selector; only the season order (13) exists.
 */
public final class SeasonComparator implements Comparator<String> {
    public final int kind;

    public SeasonComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(String a, String b) {
        Integer x = StringsKt.toIntOrNull(a.trim());
        Integer y = StringsKt.toIntOrNull(b.trim());
        if (x != null && y != null) return x.compareTo(y);
        if (x != null) return -1;
        if (y != null) return 1;
        return a.compareTo(b);
    }
}
