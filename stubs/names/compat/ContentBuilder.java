// Names androidx.core.view.ContentInfoCompat.BuilderCompat (the API-level builders of ContentInfoCompat: link uri, extras, build).
package compat;

public interface ContentBuilder {
    void setLinkUri(android.net.Uri linkUri);

    void setExtras(android.os.Bundle extras);

    androidx.core.view.ContentInfoCompat build();
}
