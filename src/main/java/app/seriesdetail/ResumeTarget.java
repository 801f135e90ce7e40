/*
 * Immutable value naming an episode to resume: its season, the EpisodeDto and the progress to
 * resume from. The two-argument constructor delegates with percent 0 and position 0. equals,
 * hashCode and toString all use the same four fields, so equal targets hash alike.
 */
package app.seriesdetail;

import com.synolix.nnland.data.remote.dto.EpisodeDto;

/** (season, episode, resume percent, resume position ms). */
public final class ResumeTarget {

    /** Season number that contains [episode]. */
    public final int season;
    /**
     * Never null: every instance passes through the four-argument constructor, which throws on a
     * null episode via checkNotNullParameter.
     */
    public final EpisodeDto episode;
    /** Watched fraction; 0 when created without progress. */
    public final float percent;
    /** Last playback position in millis; 0 when created without progress. */
    public final long positionMs;

    public ResumeTarget(int season, EpisodeDto episode) {
        this(season, episode, 0f, 0L);
    }

    public ResumeTarget(int season, EpisodeDto episode, float percent, long positionMs) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(episode, "episode");
        this.season = season;
        this.episode = episode;
        this.percent = percent;
        this.positionMs = positionMs;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ResumeTarget)) return false;
        ResumeTarget that = (ResumeTarget) other;
        if (this.season != that.season) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.episode, that.episode)) return false;
        // Float.compare treats NaN as equal to itself and tells 0.0 from -0.0, which matches
        // floatToIntBits in hashCode.
        if (Float.compare(this.percent, that.percent) != 0) return false;
        return this.positionMs == that.positionMs;
    }

    @Override
    public final int hashCode() {
        int result = season;
        result = 31 * result + episode.hashCode();
        result = 31 * result + Float.floatToIntBits(percent);
        result = 31 * result + (int) (positionMs ^ (positionMs >>> 32));
        return result;
    }

    @Override
    public final String toString() {
        return "ResumeTarget(season=" + season + ", episode=" + episode + ", percent=" + percent + ", positionMs=" + positionMs + ")";
    }
}
