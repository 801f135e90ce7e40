/*
 * Pairs a SeriesItem with a season and an episode number. component1 to component3 return them in
 * that order, and equals and hashCode cover all three.
 */
package app.sync;

import com.synolix.nnland.data.local.db.entities.SeriesItem;

import kotlin.jvm.internal.Intrinsics;

public final class LatestEpisode {
    public final int episode;
    public final int season;
    public final SeriesItem series;

    public LatestEpisode(final SeriesItem series, final int season, final int episode) {
        this.series = series;
        this.season = season;
        this.episode = episode;
    }

    public final SeriesItem component1() {
        return this.series;
    }

    public final int component2() {
        return this.season;
    }

    public final int component3() {
        return this.episode;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LatestEpisode)) {
            return false;
        }
        final LatestEpisode latestEpisode = (LatestEpisode)o;
        // Series is compared with areEqual, and the two ints are compared by value.
        return Intrinsics.areEqual(this.series, latestEpisode.series) && this.season == latestEpisode.season && this.episode == latestEpisode.episode;
    }

    @Override
    public final int hashCode() {
        // Example: a series hash of 7, season 2 and episode 5 give (7 * 31 + 2) * 31 + 5 = 6794.
        return (this.series.hashCode() * 31 + this.season) * 31 + this.episode;
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("LatestEpisode(series=");
        sb.append(this.series);
        sb.append(", season=");
        sb.append(this.season);
        sb.append(", episode=");
        return sb.append(this.episode).append(")").toString();
    }
}
