// Names androidx.core.provider.FontsContractCompat.FontInfo / FontFamilyResult as EmojiCompat's font loader reads them (resultCode, uri).
package app.fonts;

public class FontResult {
    public final int resultCode;
    public final android.net.Uri uri;

    public FontResult(int resultCode, android.net.Uri uri) {
        this.resultCode = resultCode;
        this.uri = uri;
    }
}
