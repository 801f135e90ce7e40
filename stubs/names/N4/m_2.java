// Names a kotlin collection helper R8 outlined (c0: the first non-null element, or null; used on
// listOf(title, originalTitle) for a TMDB credit's display title).
package N4;

public final class m_2 {
    private m_2() {}

    public static <T> T c0(Iterable<? extends T> elements) {
        for (T element : elements) {
            if (element != null) return element;
        }
        return null;
    }
}
