// Names two shrinker-merged androidx.core classes: the InputConnectionCompat commit-content arguments (content = the InputContentInfoCompat) and ContentInfoCompat.BuilderCompat31Impl (the API 31+ builder, made from clip and source).
package core;

public class ServiceLocator implements compat.ContentBuilder {
    public final Object content;
    private final androidx.core.view.ContentInfoCompat.Builder builder;

    public ServiceLocator(input.InputContentSource content) {
        this.content = content;
        this.builder = null;
    }

    public ServiceLocator(android.content.ClipData clip, int source) {
        this.content = null;
        this.builder = new androidx.core.view.ContentInfoCompat.Builder(clip, source);
    }

    @Override
    public void setLinkUri(android.net.Uri linkUri) {
        builder.setLinkUri(linkUri);
    }

    @Override
    public void setExtras(android.os.Bundle extras) {
        builder.setExtras(extras);
    }

    @Override
    public androidx.core.view.ContentInfoCompat build() {
        return builder.build();
    }
}
