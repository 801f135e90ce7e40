/*
 * Pairs a VodStream row with the text its title is searched by; equality and hashing cover both
 * fields, so two entries with equal rows but different names are not equal.
 */
package app.contentlist;

import com.synolix.nnland.data.local.db.entities.VodStream;

import kotlin.jvm.internal.Intrinsics;

public final class VodEntry {
    public final String haystackName;
    public final VodStream row;

    public VodEntry(VodStream row, String haystackName) {
        // row must be non-null, while haystackName may be null.
        Intrinsics.checkNotNullParameter(row, "row");
        this.row = row;
        this.haystackName = haystackName;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VodEntry)) {
            return false;
        }
        VodEntry vodEntry = (VodEntry) obj;
        return Intrinsics.areEqual(this.row, vodEntry.row) && Intrinsics.areEqual(this.haystackName, vodEntry.haystackName);
    }

    public final int hashCode() {
        // A null haystackName hashes as 0. The formula is 31 * row
        // hash + name hash.
        return (this.haystackName == null ? 0 : this.haystackName.hashCode()) + (this.row.hashCode() * 31);
    }

    public final String toString() {
        return "VodEntry(row=" + this.row + ", haystackName=" + this.haystackName + ")";
    }

    /** The entry's row (the Kotlin property getter the mapping functions call). */
    public final VodStream getRow() {
        // Returns the same row object held in the field, without copying it.
        return row;
    }
}
