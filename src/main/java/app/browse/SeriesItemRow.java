package app.browse;

import com.synolix.nnland.data.local.db.entities.SeriesItem;
import kotlin.jvm.internal.Intrinsics;

/**
 * Rows built with mask bit 4 pass a null badge to the superclass and store null here, so both
 * always agree.
 */
public final class SeriesItemRow extends FavoriteItem {
    public final SeriesItem raw;

    public final boolean isFavorite;

    public final String episodeBadge;

    // bit 4 of mask drops the badge, bit 2 marks the row as not favorite
    public SeriesItemRow(SeriesItem raw, String episodeBadge,int mask) {

        if ((mask & 4) != 0) episodeBadge = null;
        Intrinsics.checkNotNullParameter(raw, "raw");
        String str = raw.genre;
        if (str != null) {O4.i.z0(str);}
        super(raw.seriesId, raw.name, raw.cover, episodeBadge);
        // A row is a favorite unless mask bit 2 is set, so a mask of 0 gives a favorite row that
        // keeps its badge.
        boolean z = (mask & 2) == 0;
        this.raw = raw;
        this.isFavorite = z;
        this.episodeBadge = episodeBadge;
    }

    @Override
    public final boolean isFavorite() {
        return this.isFavorite;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {return true;}
        if (!(other instanceof SeriesItemRow)) {return false;}
        SeriesItemRow that = (SeriesItemRow) other;
        return Intrinsics.areEqual(this.raw, that.raw)
                && this.isFavorite == that.isFavorite
                && Intrinsics.areEqual(this.episodeBadge, that.episodeBadge);
    }

    @Override
    public final int hashCode() {
        // Fields are hashed in the order equals compares them; 1231/1237 are Boolean.hashCode
        // values for true/false, and a null badge adds 0.
        int result = raw.hashCode();
        result = result * 31 + (this.isFavorite ? 1231 : 1237);
        result = result * 31 + (this.episodeBadge != null ? this.episodeBadge.hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        return "Series(raw=" + this.raw + ", isFavorite=" + this.isFavorite + ", episodeBadge=" + this.episodeBadge + ")";
    }
}
