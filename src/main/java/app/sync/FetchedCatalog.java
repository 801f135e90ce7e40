/*
 * Holds six non-null DTO lists: categories and entries for live, VOD and series content. Equality,
 * hashing and the string form all cover every list.
 */
package app.sync;

import com.synolix.nnland.data.remote.dto.CategoryDto;
import com.synolix.nnland.data.remote.dto.LiveStreamDto;
import com.synolix.nnland.data.remote.dto.SeriesDto;
import com.synolix.nnland.data.remote.dto.VodStreamDto;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class FetchedCatalog {
    public final List<CategoryDto> liveCats;
    public final List<LiveStreamDto> liveStreams;
    public final List<SeriesDto> series;
    public final List<CategoryDto> seriesCats;
    public final List<CategoryDto> vodCats;
    public final List<VodStreamDto> vodStreams;

    public FetchedCatalog(final List<CategoryDto> liveCats, final List<LiveStreamDto> liveStreams, final List<CategoryDto> vodCats, final List<VodStreamDto> vodStreams, final List<CategoryDto> seriesCats, final List<SeriesDto> series) {
        // Any null list throws here before a field is set.
        Intrinsics.checkNotNullParameter(liveCats, "liveCats");
        Intrinsics.checkNotNullParameter(liveStreams, "liveStreams");
        Intrinsics.checkNotNullParameter(vodCats, "vodCats");
        Intrinsics.checkNotNullParameter(vodStreams, "vodStreams");
        Intrinsics.checkNotNullParameter(seriesCats, "seriesCats");
        Intrinsics.checkNotNullParameter(series, "series");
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
        // Stops at the first list that differs. List equality compares elements in order, so the
        // same items in another order are not equal.
        return Intrinsics.areEqual(this.liveCats, fetchedCatalog.liveCats) && Intrinsics.areEqual(this.liveStreams, fetchedCatalog.liveStreams) && Intrinsics.areEqual(this.vodCats, fetchedCatalog.vodCats) && Intrinsics.areEqual(this.vodStreams, fetchedCatalog.vodStreams) && Intrinsics.areEqual(this.seriesCats, fetchedCatalog.seriesCats) && Intrinsics.areEqual(this.series, fetchedCatalog.series);
    }

    @Override
    public final int hashCode() {
        int h = this.liveCats.hashCode();
        // Folds the remaining lists in constructor order onto liveCats. With six empty lists, each
        // hashing to 1, h runs 1, 32, 993, 30784, 954305, 29583456.
        for (List<?> list : new List<?>[] {this.liveStreams, this.vodCats, this.vodStreams, this.seriesCats, this.series}) {
            h = h * 31 + list.hashCode();
        }
        return h;
    }

    @Override
    public final String toString() {
        // Prints each list through its own toString, so the output grows with the list sizes.
        return "FetchedCatalog(liveCats=" + this.liveCats + ", liveStreams=" + this.liveStreams + ", vodCats=" + this.vodCats + ", vodStreams=" + this.vodStreams + ", seriesCats=" + this.seriesCats + ", series=" + this.series + ")";
    }
}
