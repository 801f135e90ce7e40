package app.di;

import com.synolix.nnland.R;

/** Attribute ids of BrandLoaderView: 0 spinning, 1 thin arcs, 2 glow. */
public final class ResourceIds {
    public static final int[] resourceIds = R.styleable.BrandLoaderView;

    private ResourceIds() {}
}
