package app.sync;

import com.synolix.nnland.data.local.db.entities.SeriesItem;

import n.SwitchingProviderFactory;
import z3.Intrinsics;

public final class LatestEpisode {
    public final int episode;
    public final int season;
    public final SeriesItem series;

    public LatestEpisode(final SeriesItem series, final int season, final int episode) {
        this.series = series;
        this.season = season;
        this.episode = episode;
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
        // All three fields must match; season and episode compare by value.
        return Intrinsics.a(this.series, latestEpisode.series) && this.season == latestEpisode.season && this.episode == latestEpisode.episode;
    }

    @Override
    public final int hashCode() {
        // Requires a non-null series; e.g. series hash 7, season 2, episode 5 gives (7*31+2)*31+5
        // = 6794.
        return (this.series.hashCode() * 31 + this.season) * 31 + this.episode;
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("LatestEpisode(series=");
        sb.append(this.series);
        sb.append(", season=");
        sb.append(this.season);
        sb.append(", episode=");
        return SwitchingProviderFactory.i(sb, this.episode, ")");
    }
}
