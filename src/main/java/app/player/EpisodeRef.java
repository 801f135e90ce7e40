/*
 * Immutable value for one episode in the player's list: id, season, a required title and an
 * optional cover, compared field by field.
 */
package app.player;

import app.util.HashUtils;

public final class EpisodeRef {
    public final String cover;
    /**
     * Matched against EpisodeAdapter.selectedId and handed to playback when the episode is chosen.
     */
    public final int id;
    public final int season;

    public final String title;

    public EpisodeRef(final int id, final int season, final String title, final String cover) {
        // A null title throws at construction; cover alone may be null.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Object)title, "title");
        this.id = id;
        this.title = title;
        this.cover = cover;
        this.season = season;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof EpisodeRef)) {
            return false;
        }
        final app.player.EpisodeRef episodeRef = (app.player.EpisodeRef)o;
        return this.id == episodeRef.id && kotlin.jvm.internal.Intrinsics.areEqual((Object)this.title, (Object)episodeRef.title) && kotlin.jvm.internal.Intrinsics.areEqual((Object)this.cover, (Object)episodeRef.cover) && this.season == episodeRef.season;
    }

    @Override
    public final int hashCode() {
        final int hashCombine = HashUtils.hashCombine(this.id * 31, 31, this.title);
        final String cover = this.cover;
        // A null cover adds 0 to the hash, so equal episodes with null covers still hash alike.
        // Season is folded in last.
        return (hashCombine + (cover == null ? 0 : cover.hashCode())) * 31 + this.season;
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("EpisodeRef(id=");
        sb.append(this.id);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", cover=");
        sb.append(this.cover);
        sb.append(", season=");
        sb.append(this.season);
        sb.append(")");
        return sb.toString();
    }
}
