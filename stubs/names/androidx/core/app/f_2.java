// Names androidx.core.content.ContextCompat (b = getColor, c = getColorStateList).
package androidx.core.app;

public final class f_2 {
    private f_2() {
    }

    public static int b(android.content.Context context, int colorRes) {
        return androidx.core.content.ContextCompat.getColor(context, colorRes);
    }

    public static android.content.res.ColorStateList c(android.content.Context context, int colorRes) {
        return androidx.core.content.ContextCompat.getColorStateList(context, colorRes);
    }
}
