package app.sync;

import java.util.List;

import n.SwitchingProviderFactory;
import z3.Intrinsics;

public final class FetchedCatalog {
    public final List liveCats;
    public final List liveStreams;
    public final List series;
    public final List seriesCats;
    public final List vodCats;
    public final List vodStreams;

    /**
     * Six parameters of the same List type, so swapped arguments still compile; equals, hashCode
     * and toString follow this order, not the field order.
     */
    public FetchedCatalog(final List liveCats, final List liveStreams, final List vodCats, final List vodStreams, final List seriesCats, final List series) {
        Intrinsics.e(liveCats, "liveCats");
        Intrinsics.e(liveStreams, "liveStreams");
        Intrinsics.e(vodCats, "vodCats");
        Intrinsics.e(vodStreams, "vodStreams");
        Intrinsics.e(seriesCats, "seriesCats");
        Intrinsics.e(series, "series");
        this.liveCats = liveCats;
        this.liveStreams = liveStreams;
        this.vodCats = vodCats;
        this.vodStreams = vodStreams;
        this.seriesCats = seriesCats;
        this.series = series;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FetchedCatalog)) {
            return false;
        }
        final FetchedCatalog fetchedCatalog = (FetchedCatalog)o;
        return Intrinsics.a(this.liveCats, fetchedCatalog.liveCats) && Intrinsics.a(this.liveStreams, fetchedCatalog.liveStreams) && Intrinsics.a(this.vodCats, fetchedCatalog.vodCats) && Intrinsics.a(this.vodStreams, fetchedCatalog.vodStreams) && Intrinsics.a(this.seriesCats, fetchedCatalog.seriesCats) && Intrinsics.a(this.series, fetchedCatalog.series);
    }

    @Override
    public final int hashCode() {
        return this.series.hashCode() + SwitchingProviderFactory.b(this.seriesCats, SwitchingProviderFactory.b(this.vodStreams, SwitchingProviderFactory.b(this.vodCats, SwitchingProviderFactory.b(this.liveStreams, this.liveCats.hashCode() * 31, 31), 31), 31), 31);
    }

    @Override
    public final String toString() {
        // Prints every list in full, so the text grows with the size of the catalog.
        return "FetchedCatalog(liveCats=" + this.liveCats + ", liveStreams=" + this.liveStreams + ", vodCats=" + this.vodCats + ", vodStreams=" + this.vodStreams + ", seriesCats=" + this.seriesCats + ", series=" + this.series + ")";
    }
}
