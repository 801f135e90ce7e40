// Names androidx.emoji2.text.FontRequestEmojiCompatConfig.FontRequestMetadataLoader (internal to emoji2): lock, callback, font provider, context, fetchFont, cleanUp.
package app.emoji;

public abstract class FontMetadataLoader {
    public final Object lock = new Object();
    public app.loading.CursorUtils callback;
    public app.fontprovider.FontProviderHelper fontProvider;
    public android.content.Context context;

    /** Asks the font provider for the emoji font. */
    public abstract app.fonts.FontResult fetchFont();

    /** Drops the callback and any handler thread once loading ended. */
    public abstract void cleanUp();
}
