/*
 * Wraps a VodStream as a FavoriteItem for the browse grid, passing its streamId, name and
 * streamIcon to the superclass with a null fourth argument.
 */
package app.browse;

import com.synolix.nnland.data.local.db.entities.VodStream;
import kotlin.jvm.internal.Intrinsics;

public final class VodItem extends FavoriteItem {
    public final VodStream raw;

    public final boolean isFavorite;

    public VodItem(VodStream raw, boolean isFavorite) {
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
        if (!(other instanceof VodItem)) {return false;}
        VodItem that = (VodItem) other;
        // Only raw and isFavorite take part in equality; the superclass fields are not compared.
        return Intrinsics.areEqual(this.raw, that.raw) && this.isFavorite == that.isFavorite;
    }

    @Override
    public final int hashCode() {
        // The hash is raw's hash times 31, plus 1231 for a favorite or 1237 otherwise, as
        // Boolean.hashCode gives.
        int result = raw.hashCode() * 31;
        result += (this.isFavorite ? 1231 : 1237);
        return result;
    }

    @Override
    public final String toString() {
        return "Vod(raw=" + this.raw + ", isFavorite=" + this.isFavorite + ")";
    }
}
