/*
 * Immutable snapshot of the series detail screen: loading flag, error text, series info, season
 * keys, selected season, episodes and a watch-state map. The constructor rejects null lists or
 * maps and points seasons and progress at the same objects as seasonNumbers and watchStates. copy
 * builds a new snapshot, and each mask bit picks whether that field comes from the old state or
 * from the argument. equals, hashCode and toString use only the seven constructor values, so the
 * two aliases add nothing to comparison.
 */
package app.seriesdetail;

import com.synolix.nnland.data.remote.dto.SeriesInfoDto;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;


/**
 * Each instance is replaced as a whole rather than changed, so a new state always comes from the
 * constructor or from copy.
 */
public final class SeriesDetailState {
    public final boolean isLoading;
    public final String error;
    public final SeriesInfoDto seriesInfo;
    public final List seasonNumbers;
    public final String selectedSeason;
    public final List episodes;
    public final Map watchStates;
    /** The season keys and the watch states under the names the series render reads. */
    public final List seasons;
    public final Map progress;

    /**
     * seasonNumbers, episodes and watchStates must be non-null, and Intrinsics throws on null for
     * them; error, seriesInfo and selectedSeason may be null.
     */
    public SeriesDetailState(boolean isLoading, String error, SeriesInfoDto seriesInfo, List seasonNumbers, String selectedSeason, List episodes, Map watchStates) {
        Intrinsics.checkNotNullParameter(seasonNumbers, "seasonNumbers");
        Intrinsics.checkNotNullParameter(episodes, "episodes");
        Intrinsics.checkNotNullParameter(watchStates, "watchStates");
        this.isLoading = isLoading;
        this.error = error;
        this.seriesInfo = seriesInfo;
        this.seasonNumbers = seasonNumbers;
        this.selectedSeason = selectedSeason;
        this.episodes = episodes;
        this.watchStates = watchStates;
        // These assignments copy the references, so seasons is the seasonNumbers list and progress
        // is the watchStates map, not copies of them.
        this.seasons = seasonNumbers;
        this.progress = watchStates;
    }

    /** {@link #copy} under the name the season chip click calls (the same mask rule). */
    public static SeriesDetailState copy$default(SeriesDetailState state, boolean isLoading, String error, SeriesInfoDto seriesInfo, List seasonNumbers, String selectedSeason, List episodes, LinkedHashMap watchStates, int mask) {
        return copy(state, isLoading, error, seriesInfo, seasonNumbers, selectedSeason, episodes, watchStates, mask);
    }

    // Each bit of mask keeps the corresponding field from the given state instead of the argument.
    public static SeriesDetailState copy(SeriesDetailState state, boolean isLoading, String error, SeriesInfoDto seriesInfo, List seasonNumbers, String selectedSeason, List episodes, LinkedHashMap watchStates, int mask) {
        // Mask bits run 1, 2, 4 up to 64 in constructor order. For example, mask 124
        // (4+8+16+32+64) keeps seriesInfo, seasonNumbers, selectedSeason, episodes and watchStates
        // from state and takes only isLoading and error from the arguments.
        return new SeriesDetailState(
                (mask & 1) != 0 ? state.isLoading : isLoading,
                (mask & 2) != 0 ? state.error : error,
                (mask & 4) != 0 ? state.seriesInfo : seriesInfo,
                (mask & 8) != 0 ? state.seasonNumbers : seasonNumbers,
                (mask & 16) != 0 ? state.selectedSeason : selectedSeason,
                (mask & 32) != 0 ? state.episodes : episodes,
                (mask & 64) != 0 ? state.watchStates : watchStates);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SeriesDetailState)) {
            return false;
        }
        SeriesDetailState seriesDetailState = (SeriesDetailState) obj;
        // areEqual makes each comparison null-safe, so two states with a null error or null
        // seriesInfo still compare equal.
        return this.isLoading == seriesDetailState.isLoading && Intrinsics.areEqual(this.error, seriesDetailState.error) && Intrinsics.areEqual(this.seriesInfo, seriesDetailState.seriesInfo) && Intrinsics.areEqual(this.seasonNumbers, seriesDetailState.seasonNumbers) && Intrinsics.areEqual(this.selectedSeason, seriesDetailState.selectedSeason) && Intrinsics.areEqual(this.episodes, seriesDetailState.episodes) && Intrinsics.areEqual(this.watchStates, seriesDetailState.watchStates);
    }

    public final int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false. Each later field
        // is folded in with a multiplier of 31, and a null field adds 0.
        int result = (this.isLoading ? 1231 : 1237) * 31;
        String error = this.error;
        int hashCode = (result + (error == null ? 0 : error.hashCode())) * 31;
        SeriesInfoDto seriesInfoDto = this.seriesInfo;
        int seasonsHash = ((hashCode + (seriesInfoDto == null ? 0 : seriesInfoDto.hashCode())) * 31 + this.seasonNumbers.hashCode()) * 31;
        String selectedSeason = this.selectedSeason;
        // watchStates is added last without a further multiplication, after episodes.
        return this.watchStates.hashCode() + ((seasonsHash + (selectedSeason != null ? selectedSeason.hashCode() : 0)) * 31 + this.episodes.hashCode()) * 31;
    }

    public final String toString() {
        // The printed text starts with "State(" and leaves out the seasons and progress aliases.
        return "State(isLoading=" + this.isLoading + ", error=" + this.error + ", seriesInfo=" + this.seriesInfo + ", seasonNumbers=" + this.seasonNumbers + ", selectedSeason=" + this.selectedSeason + ", episodes=" + this.episodes + ", watchStates=" + this.watchStates + ")";
    }
}
