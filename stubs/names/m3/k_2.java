// Names kotlin.collections.CollectionsKt (a1 = toMutableList, V0 = sortedWith, E0 = getOrNull, R0 = a compact immutable copy as kotlin-reflect
// makes it, here P3.c_2).
package m3;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class k_2 {
    private k_2() {}

    /**
     * CollectionsKt.joinToString(iterable, separator, prefix, postfix, limit = -1, truncated = "...",
     * transform) in the outlined default form: a null prefix/postfix is empty (the mask names the
     * defaults; only the separator and transform are ever given).
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static String H0(Iterable iterable, CharSequence separator, CharSequence prefix, CharSequence postfix,
            kotlin.jvm.functions.Function1 transform, int mask) {
        return kotlin.collections.CollectionsKt.joinToString(iterable, separator, prefix == null ? "" : prefix,
                postfix == null ? "" : postfix, -1, "...", transform);
    }

    public static <T> List<T> a1(Collection<? extends T> elements) {
        return new ArrayList<>(elements);
    }

    @SuppressWarnings("unchecked")
    public static P3.c_2 R0(List<?> elements) {
        return new P3.c_2(new ArrayList<>((List<Object>) elements));
    }

    public static <T> List<T> V0(Iterable<? extends T> elements, java.util.Comparator<? super T> comparator) {
        return kotlin.collections.CollectionsKt.sortedWith(elements, comparator);
    }

    public static <T> T E0(int index, List<? extends T> list) {
        return kotlin.collections.CollectionsKt.getOrNull(list, index);
    }
}
