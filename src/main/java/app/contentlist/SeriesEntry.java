package app.contentlist;

import com.synolix.nnland.data.local.db.entities.SeriesItem;

import kotlin.jvm.internal.Intrinsics;

/**
 * Distinct from app.catalog.SeriesEntry, which the category and title filters use. The query
 * filter reads haystack, never haystackName.
 */
public final class SeriesEntry {
    public final String haystack;
    public final String haystackName;
    public final SeriesItem row;

    public SeriesEntry(SeriesItem row, String haystack, String haystackName) {
        Intrinsics.checkNotNullParameter(row, "row");
        this.row = row;
        this.haystack = haystack;
        this.haystackName = haystackName;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SeriesEntry)) {
            return false;
        }
        SeriesEntry seriesEntry = (SeriesEntry) obj;
        return Intrinsics.areEqual(this.row, seriesEntry.row) && Intrinsics.areEqual(this.haystack, seriesEntry.haystack) && Intrinsics.areEqual(this.haystackName, seriesEntry.haystackName);
    }

    public final int hashCode() {
        // A null haystackName hashes as 0, as a null haystack does. Equal entries always
        // hash alike because all three fields feed the hash.
        return (this.haystackName == null ? 0 : this.haystackName.hashCode()) + D.c_2.h(this.row.hashCode() * 31, 31, this.haystack);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("SeriesEntry(row=");
        sb.append(this.row);
        sb.append(", haystack=");
        sb.append(this.haystack);
        sb.append(", haystackName=");
        return n.d_2.j(sb, this.haystackName, ")");
    }

    /** The entry's row (the Kotlin property getter the mapping functions call). */
    public final SeriesItem getRow() {
        return row;
    }
}
