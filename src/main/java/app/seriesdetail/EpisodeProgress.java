package app.seriesdetail;

/** Recorded playback progress of one episode. */
public final class EpisodeProgress {

    /** Watch state shown on the episode row. */
    public final WatchStatus state;
    /** Watched fraction; scales the progress bar width. */
    public final float percent;
    /** Last playback position in millis. */
    public final long positionMs;
    /** The watch state and fraction under the names the series render reads. */
    public final WatchStatus status;
    public final float fraction;

    public EpisodeProgress(WatchStatus state, float percent, long positionMs) {
        this.state = state;
        this.percent = percent;
        this.positionMs = positionMs;
        this.status = state;
        this.fraction = percent;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof EpisodeProgress)) return false;
        EpisodeProgress other = (EpisodeProgress) o;
        if (this.state != other.state) return false;
        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0. This matches
        // the floatToIntBits value used in hashCode.
        if (Float.compare(this.percent, other.percent) != 0) return false;
        return this.positionMs == other.positionMs;
    }

    @Override
    public final int hashCode() {
        // state must not be null here, even though equals accepts two null states.
        int h = state.hashCode();
        h = 31 * h + Float.floatToIntBits(percent);
        // The 64-bit position is folded into an int by XOR-ing its high half onto its low half.
        h = 31 * h + (int) (positionMs ^ (positionMs >>> 32));
        return h;
    }

    @Override
    public final String toString() {
        return "EpisodeProgress(state=" + state + ", percent=" + percent + ", positionMs=" + positionMs + ")";
    }
}
