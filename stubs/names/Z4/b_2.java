// Names okhttp3.internal.Util (a_3 = EMPTY_BYTE_ARRAY).
package Z4;

public final class b_2 {
    private b_2() {}

    public static final byte[] a_3 = new byte[0];
}
