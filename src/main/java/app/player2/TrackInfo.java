/*
 * Value holder for a track's required id and optional name, compared by both fields.
 */
package app.player2;

import kotlin.jvm.internal.Intrinsics;

public final class TrackInfo {
    public final String id;
    public final String name;

    public TrackInfo(String id, String name) {
        Intrinsics.checkNotNullParameter(id, "id");
        this.id = id;
        this.name = name;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TrackInfo)) {
            return false;
        }
        TrackInfo trackInfo = (TrackInfo) obj;
        return Intrinsics.areEqual(this.id, trackInfo.id) && Intrinsics.areEqual(this.name, trackInfo.name);
    }

    public final int hashCode() {
        // A null name contributes 0, so id "a" with no name hashes to 97 × 31 = 3007; equals
        // likewise treats two null names as equal.
        return (this.name == null ? 0 : this.name.hashCode()) + (this.id.hashCode() * 31);
    }

    public final String toString() {
        return "TrackInfo(id=" + this.id + ", name=" + this.name + ")";
    }
}
