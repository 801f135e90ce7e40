package app.contentlist;

import com.synolix.nnland.data.local.db.entities.LiveStream;

import kotlin.jvm.internal.Intrinsics;

/**
 * Pairs a live row with the text that QueryMatchFilter searches. Equality and hash cover both
 * fields.
 */
public final class LiveStreamEntry {
    public final String haystack;
    public final LiveStream row;

    public LiveStreamEntry(LiveStream row, String haystack) {
        Intrinsics.checkNotNullParameter(row, "row");
        this.row = row;
        this.haystack = haystack;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LiveStreamEntry)) {
            return false;
        }
        LiveStreamEntry liveStreamEntry = (LiveStreamEntry) obj;
        return Intrinsics.areEqual(this.row, liveStreamEntry.row) && Intrinsics.areEqual(this.haystack, liveStreamEntry.haystack);
    }

    /**
     * 31 * row hash + haystack hash. haystack is not checked in the constructor; a null one
     * hashes as 0.
     */
    public final int hashCode() {
        return (this.haystack == null ? 0 : this.haystack.hashCode()) + (this.row.hashCode() * 31);
    }

    public final String toString() {
        return "LiveEntry(row=" + this.row + ", haystack=" + this.haystack + ")";
    }

    /** The entry's row (the Kotlin property getter the mapping functions call). */
    public final LiveStream getRow() {
        return row;
    }
}
