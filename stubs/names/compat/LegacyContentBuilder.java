// Names androidx.core.view.ContentInfoCompat.BuilderCompatImpl (the builder below API 31: clip and source set as fields).
package compat;

public class LegacyContentBuilder implements ContentBuilder {
    public android.content.ClipData clip;
    public int source;
    private android.net.Uri linkUri;
    private android.os.Bundle extras;

    @Override
    public void setLinkUri(android.net.Uri linkUri) {
        this.linkUri = linkUri;
    }

    @Override
    public void setExtras(android.os.Bundle extras) {
        this.extras = extras;
    }

    @Override
    public androidx.core.view.ContentInfoCompat build() {
        // On API 31 and up, the public Builder used here takes the platform builder, not the
        // legacy one.
        return new androidx.core.view.ContentInfoCompat.Builder(clip, source).setLinkUri(linkUri).setExtras(extras).build();
    }
}
