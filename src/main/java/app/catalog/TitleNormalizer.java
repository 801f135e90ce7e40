/*
 * Turns raw catalog titles into comparable keys and builds keyword filters from them.
 * normalizeTitle drops bracketed and parenthesized text and everything after a '|'. It lowercases
 * and folds listed accented letters to ASCII, turns other symbols into single spaces, and removes
 * year tokens and known language and quality tokens. buildFilter normalizes each keyword and keeps
 * keys of at least three characters. It passes them, with a regex of the multi-word keys, to
 * KeywordTitleFilter, or returns the never-matching FocusHelper instance when none qualify.
 */
package app.catalog;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;

import app.ui.color.KeywordTitleFilter;

public abstract class TitleNormalizer {
    /**
     * Language codes and subtitle or dubbing markers removed as whole words; mapCapacity sizes the
     * set so its 46 entries fit without rehashing.
     */
    public static final HashSet LANGUAGE_TOKENS = new HashSet<String>(kotlin.collections.MapsKt.mapCapacity(46));
    /**
     * Resolution, codec and container tokens removed the same way; sized for its 22 entries.
     */
    public static final HashSet QUALITY_TOKENS = new HashSet<String>(kotlin.collections.MapsKt.mapCapacity(22));

    static {
        kotlin.collections.ArraysKt.toCollection(new String[]{"tr", "en", "eng", "de", "deu", "ger", "fr", "fra", "fre", "ar", "ara", "es", "spa", "it", "ita", "pt", "por", "ru", "rus", "nl", "dut", "hi", "hin", "ko", "kor", "ja", "jpn", "zh", "chi", "chn", "fa", "fas", "per", "multi", "lang", "langs", "sub", "subt", "subs", "audio", "dub", "dubbed", "duo", "dubu", "vo", "vf"}, LANGUAGE_TOKENS);
        kotlin.collections.ArraysKt.toCollection(new String[]{"hd", "fhd", "sd", "uhd", "4k", "8k", "1080p", "720p", "480p", "360p", "2160p", "hevc", "h264", "h265", "x264", "x265", "mp4", "mkv", "avi", "m3u", "m3u8", "ts"}, QUALITY_TOKENS);
    }

    /**
     * Elements are cast to String, so the set must hold only strings. Duplicates after
     * normalization collapse in the sets but are each counted: "Action" and "ACTION" give count 2
     * and one entry.
     */
    public static TitleFilter buildFilter(Set keywords) {
        HashSet normalizedSet = new HashSet(keywords.size());
        LinkedHashSet phraseSet = new LinkedHashSet(keywords.size());
        int count = 0;
        for (Object next : keywords) {
            String normalized = normalizeTitle((String) next);
            // Short keys are skipped entirely: "TV" normalizes to "tv", length 2, and adds
            // nothing.
            if (normalized.length() >= 3) {
                count++;
                normalizedSet.add(normalized);
                // Only keys containing a space enter the phrase set, whose insertion order fixes
                // the order of the regex alternatives.
                if (kotlin.text.StringsKt.indexOf(normalized, ' ', 0, false) >= 0) {
                    phraseSet.add(normalized);
                }
            }
        }
        if (count == 0) {
            return FocusHelper.instance;
        }
        // Multi-word keywords are matched as whole-word alternatives of one regex
        Pattern pattern;
        if (phraseSet.isEmpty()) {
            pattern = null;
        } else {
            // Presizes the builder with each phrase's length plus 4, the length of the \Q and \E
            // that Pattern.quote normally adds; it is only an estimate.
            int capacity = 0;
            for (Object phrase : phraseSet) {
                capacity += ((String) phrase).length() + 4;
            }
            StringBuilder builder = new StringBuilder(capacity);
            // A phrase must follow the start or whitespace and precede whitespace or the end, so
            // "star wars" matches "the star wars saga" but not "superstar warsaw".
            builder.append("(?:^|\\s)(?:");
            boolean first = true;
            for (Object phrase : phraseSet) {
                if (!first) {
                    builder.append('|');
                }
                // Quoting makes any regex metacharacter inside a phrase literal.
                builder.append(Pattern.quote((String) phrase));
                first = false;
            }
            pattern = Pattern.compile(builder.append(")(?:\\s|$)").toString());
        }
        // Passes the full normalized set, the phrase regex or null when no key has a space, and
        // the count including duplicates.
        return new KeywordTitleFilter(pattern, normalizedSet, count);
    }

    /**
     * Example: "Matrix 1999 FHD" gives "matrix", and "Le Film (2019) [HD] | extra" gives "le
     * film".
     */
    public static String normalizeTitle(String str) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "raw");
        // Blank input returns the empty string at once.
        if (kotlin.text.StringsKt.isBlank(str)) {
            return "";
        }
        int length = str.length();
        StringBuilder out = new StringBuilder(length);
        int index = 0;
        // The depth counters let nested groups be skipped whole; an unmatched closing bracket is
        // ignored instead of going negative, and the bracket characters are never written.
        int parenDepth = 0;
        int bracketDepth = 0;
        // true at the start and right after a space, so separator runs collapse into one space
        boolean prefixCheck = true;
        while (index < length) {
            char ch = str.charAt(index);
            index++;
            if (ch == '(') {
                parenDepth++;
            } else if (ch == ')') {
                if (parenDepth > 0) {
                    parenDepth--;
                }
            } else if (ch == '[') {
                bracketDepth++;
            } else if (ch == ']') {
                if (bracketDepth > 0) {
                    bracketDepth--;
                }
            } else if (ch == '|') {
                // everything after the first '|' is ignored
                break;
            } else if (parenDepth <= 0 && bracketDepth <= 0) {
                // Only characters outside every group reach here; a '|' ends the scan even inside
                // a group, because it is tested first.
                char folded = Character.toLowerCase(ch);
                // Folds a fixed list of accented lowercase letters to ASCII; letters not on the
                // list are kept unchanged by the default branch.
                switch (folded) {
                    case '\u00e0':
                    case '\u00e1':
                    case '\u00e2':
                    case '\u00e4':
                        folded = 'a';
                        break;
                    case '\u00e7':
                        folded = 'c';
                        break;
                    case '\u00e8':
                    case '\u00e9':
                    case '\u00ea':
                    case '\u00eb':
                        folded = 'e';
                        break;
                    case '\u00ee':
                    case '\u00ef':
                    case '\u0131':
                        folded = 'i';
                        break;
                    case '\u00f4':
                    case '\u00f6':
                        folded = 'o';
                        break;
                    case '\u00fb':
                    case '\u00fc':
                        folded = 'u';
                        break;
                    case '\u011f':
                        folded = 'g';
                        break;
                    case '\u015f':
                        folded = 's';
                        break;
                    default:
                        // Anything that is not an ASCII lowercase letter, an ASCII digit or a
                        // Unicode letter or digit becomes a separator; '{' and ':' are the
                        // exclusive upper bounds of a-z and 0-9.
                        if (!(('a' <= folded && folded < '{')
                                || ('0' <= folded && folded < ':')
                                || Character.isLetterOrDigit(folded))) {
                            folded = ' ';
                        }
                        break;
                }
                // A separator is written only after a real character, so leading separators vanish
                // and runs collapse: "a -- b" becomes "a b".
                if (folded == ' ') {
                    if (!prefixCheck) {
                        out.append(' ');
                        prefixCheck = true;
                    }
                } else {
                    out.append(folded);
                    prefixCheck = false;
                }
            }
        }
        if (out.length() == 0) {
            return "";
        }
        String collapsed = out.toString();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(collapsed, "toString(...)");
        // prefixCheck still set means the last character written was a single trailing space,
        // which trim removes.
        if (prefixCheck) {
            collapsed = kotlin.text.StringsKt.trim((CharSequence) collapsed).toString();
        }
        if (collapsed.length() == 0) {
            return "";
        }
        // Collapsing and trimming leave no empty parts, but the loop skips any anyway.
        List tokens = kotlin.text.StringsKt.split(collapsed, new char[]{' '}, false, 0);
        StringBuilder result = new StringBuilder(collapsed.length());
        for (String part : (List<String>) tokens) {
            if (part.length() == 0) {
                continue;
            }
            // drop four-digit years starting with 19 or 20
            if (part.length() == 4) {
                boolean isNumeric = true;
                for (int charIndex = 0; charIndex < part.length(); charIndex++) {
                    char digit = part.charAt(charIndex);
                    if ('0' > digit || digit >= ':') {
                        isNumeric = false;
                        break;
                    }
                }
                // Only ASCII digits count, so "1999" and "2024" are dropped while "1800" and
                // "2a19" are kept.
                if (isNumeric && (kotlin.text.StringsKt.startsWith(part, "19", false) || kotlin.text.StringsKt.startsWith(part, "20", false))) {
                    continue;
                }
            }
            // Tokens are dropped only as whole words: "hd" goes but "hdtv" stays. A title made
            // only of such tokens, like "HD 1080p", yields "".
            if (!(LANGUAGE_TOKENS.contains(part) || QUALITY_TOKENS.contains(part))) {
                // A space is added only between kept parts, so dropped tokens leave no doubled
                // spaces.
                if (result.length() > 0) {
                    result.append(' ');
                }
                result.append(part);
            }
        }
        String key = result.toString();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(key, "toString(...)");
        return key;
    }
}
