// Names androidx.core.graphics.TypefaceCompat's implementation holder (impl.create = TypefaceCompat.createFromFontInfo).
package app.typeface;

public final class TypefaceFactory {
    public static final Impl impl = new Impl();

    private TypefaceFactory() {
    }

    public static final class Impl {
        /** Not reachable from the app: the font-info form is restricted to androidx; the typeface comes from the font's file. */
        public android.graphics.Typeface create(android.content.Context context, app.fonts.FontResult[] fonts, int style) {
            return fonts.length == 0 || fonts[0].uri == null || fonts[0].uri.getPath() == null ? null
                    : android.graphics.Typeface.create(android.graphics.Typeface.createFromFile(fonts[0].uri.getPath()), style);
        }
    }
}
