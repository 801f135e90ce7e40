/*
 * Filters search entries by a plain substring match against each entry's prepared text; the
 * variant decides which entry type and field is read.
 */
package app.contentlist;

import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

// Case-sensitive test whether an entry's search text contains the query.
public final class QueryMatchFilter implements Function1 {
    public final int variant;
    public final String query;

    public QueryMatchFilter(String str, int variant) {
        this.variant = variant;
        this.query = str;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object it) {
        String str = this.query;
        // 0 reads LiveStreamEntry.haystack, 1 reads VodEntry.haystackName and any other value
        // reads SeriesEntry.haystack; an empty query matches every entry, and "Tom" does not match
        // "tom".
        switch (this.variant) {
            case 0:
                return Boolean.valueOf(StringsKt.contains(((LiveStreamEntry) it).haystack, str, false));
            case 1:
                return Boolean.valueOf(StringsKt.contains(((VodEntry) it).haystackName, str, false));
            default:
                return Boolean.valueOf(StringsKt.contains(((SeriesEntry) it).haystack, str, false));
        }
    }
}
