/*
 * Wraps a stored live-stream row as a grid item, taking its id, name and logo from the row and
 * leaving the badge null. Equality covers only raw and isFavorite, so the grid's diff redraws a
 * tile when the row or its favourite flag changes.
 */
package app.browse;

import com.synolix.nnland.data.local.db.entities.LiveStream;
import kotlin.jvm.internal.Intrinsics;

/** A live channel as a grid item (no badge). */
public final class LiveItem extends FavoriteItem {
    public final LiveStream raw;

    public final boolean isFavorite;

    public LiveItem(LiveStream raw, boolean isFavorite) {
        super(raw.streamId, raw.name, raw.streamIcon, null);
        this.raw = raw;
        this.isFavorite = isFavorite;
    }

    @Override
    public final boolean isFavorite() {
        return this.isFavorite;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {return true;}
        if (!(other instanceof LiveItem)) {return false;}
        LiveItem that = (LiveItem) other;
        return Intrinsics.areEqual(this.raw, that.raw) && this.isFavorite == that.isFavorite;
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are the hash codes Java's Boolean gives true and false.
        return raw.hashCode() * 31 + (this.isFavorite ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        return "Live(raw=" + this.raw + ", isFavorite=" + this.isFavorite + ")";
    }
}
