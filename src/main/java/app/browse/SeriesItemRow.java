/*
 * Wraps a SeriesItem as a FavoriteItem for the browse grid, adding a favorite flag and an optional
 * episode badge, with equality defined by those three values.
 */
package app.browse;

import com.synolix.nnland.data.local.db.entities.SeriesItem;
import kotlin.jvm.internal.Intrinsics;

/** A series as a grid item; the badge labels a latest-episodes row. */
public final class SeriesItemRow extends FavoriteItem {
    /**
     * The source row; the superclass receives its seriesId, name and cover.
     */
    public final SeriesItem raw;

    public final boolean isFavorite;

    /**
     * Null when there is no badge; it is also passed to the superclass as its fourth argument.
     */
    public final String episodeBadge;

    /** Kotlin's default-arguments form (defaults mask; 6 = isFavorite and episodeBadge left at their defaults). */
    public SeriesItemRow(SeriesItem raw, Object marker, int defaultsMask) {
        this(raw);
    }

    public SeriesItemRow(SeriesItem raw) {
        // Defaults to not a favorite and no badge.
        this(raw, false, null);
    }

    public SeriesItemRow(SeriesItem raw, boolean isFavorite) {
        this(raw, isFavorite, null);
    }

    public SeriesItemRow(SeriesItem raw, boolean isFavorite, String episodeBadge) {
        super(raw.seriesId, raw.name, raw.cover, episodeBadge);
        this.raw = raw;
        this.isFavorite = isFavorite;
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
        // Equality ignores superclass state and compares only raw, the flag and the badge, so two
        // rows that differ only in their badge are not equal.
        return Intrinsics.areEqual(this.raw, that.raw)
                && this.isFavorite == that.isFavorite
                && Intrinsics.areEqual(this.episodeBadge, that.episodeBadge);
    }

    @Override
    public final int hashCode() {
        int result = raw.hashCode();
        // 1231 and 1237 are the values Boolean.hashCode returns for true and false; a null badge
        // contributes 0.
        result = result * 31 + (this.isFavorite ? 1231 : 1237);
        result = result * 31 + (this.episodeBadge != null ? this.episodeBadge.hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        return "Series(raw=" + this.raw + ", isFavorite=" + this.isFavorite + ", episodeBadge=" + this.episodeBadge + ")";
    }
}
