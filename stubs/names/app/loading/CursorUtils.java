// Names androidx.emoji2.text.EmojiCompat.MetadataRepoLoaderCallback (onLoaded / onFailed).
package app.loading;

public abstract class CursorUtils {
    /**
     * This takes any Object, not a MetadataRepo.
     */
    public abstract void onLoaded(Object metadataRepo);

    public abstract void onFailed(Throwable throwable);
}
