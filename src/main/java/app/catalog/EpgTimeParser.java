/*
 * Converts an EPG time to epoch milliseconds. It first tries a "yyyy-MM-dd HH:mm:ss" text read as
 * UTC, then falls back to a timestamp string in seconds. Whichever succeeds then has the shared
 * offsetMillis added; if neither works the result is null.
 */
package app.catalog;

import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;

public final class EpgTimeParser {
    public static final DateTimeFormatter formatter;
    /**
     * A correction added to every parsed result; it starts at 0, which leaves times unchanged.
     */
    public static volatile long offsetMillis;
    public static final EpgTimeParser instance = new EpgTimeParser();

    static {
        DateTimeFormatter ofPattern = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(ofPattern, "ofPattern(...)");
        formatter = ofPattern;
    }

    public static Long parseEpochMillis(String str, String str2) {
        Long valueOf;
        Long l;
        if (str != null && !kotlin.text.StringsKt.isBlank(str)) {
            Object parsed;
            try {
                // The text is trimmed first. Any parse failure is caught and treated as "no
                // value", which leads to the timestamp fallback.
                parsed = LocalDateTime.parse(kotlin.text.StringsKt.trim((CharSequence) str).toString(), formatter).toInstant(ZoneOffset.UTC).toEpochMilli();
            } catch (Throwable e) {
                parsed = kotlin.ResultKt.createFailure(e);
            }
            l = (Long) (parsed instanceof kotlin.Result.Failure ? null : parsed);
        } else {
            l = null;
        }
        if (l == null) {
            // Reached only when the text is null, blank or unparsable. A non-numeric timestamp
            // gives null. For example "90" becomes 90000 ms before the offset is added.
            if (str2 != null) {
                Long valueOf2 = kotlin.text.StringsKt.toLongOrNull(str2);
                valueOf = valueOf2;
                if (valueOf2 != null) {
                    valueOf = Long.valueOf(valueOf2.longValue() * 1000);
                }
            } else {
                valueOf = null;
            }
            l = valueOf;
            if (valueOf == null) {
                return null;
            }
        }
        // The offset is applied to both sources alike.
        return Long.valueOf(l.longValue() + offsetMillis);
    }
}
