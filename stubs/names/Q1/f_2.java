// Names com.google.zxing.FormatException (a = getFormatInstance); its constructors are private, so this
// is a checked exception of its own carrying the library's instance as its cause.
package Q1;

import com.google.zxing.FormatException;

public final class f_2 extends Exception {
    private f_2(FormatException cause) {
        super(cause);
    }

    public static f_2 a() {
        return new f_2(FormatException.getFormatInstance());
    }
}
