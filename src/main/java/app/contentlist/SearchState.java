/*
 * Holds one snapshot of the search screen: the query text, the live, VOD and series result lists,
 * a ready flag and an isPersonLoading flag. Changes go through copy, which builds a new instance
 * with each field kept or replaced by a bit mask. Equality covers all six fields and compares the
 * lists by content, so two states with equal lists and flags compare equal.
 */
package app.contentlist;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Immutable search snapshot. Only the lists are null-checked; a null query hashes as 0.
 */
public final class SearchState {
    public final boolean isPersonLoading;
    public final List live;
    public final boolean ready;
    public final String query;
    public final List series;
    public final List vod;

    public SearchState(String query, List live, List vod, List series, boolean ready, boolean isPersonLoading) {
        Intrinsics.checkNotNullParameter(live, "live");
        Intrinsics.checkNotNullParameter(vod, "vod");
        Intrinsics.checkNotNullParameter(series, "series");
        this.query = query;
        this.live = live;
        this.vod = vod;
        this.series = series;
        this.ready = ready;
        this.isPersonLoading = isPersonLoading;
    }

    // Each set bit in mask keeps the current value; when bit 0x10 is clear, ready becomes true.
    public static SearchState copy(SearchState searchState, String query, List live, List vod, List series, boolean isPersonLoading, int mask) {
        // Example: mask 62 (0x3E) keeps the lists, ready and isPersonLoading and takes only the
        // new query; mask 0 replaces every field and sets ready to true.
        if ((mask & 1) != 0) {
            query = searchState.query;
        }
        String query2 = query;
        if ((mask & 2) != 0) {
            live = searchState.live;
        }
        List live2 = live;
        if ((mask & 4) != 0) {
            vod = searchState.vod;
        }
        List vod2 = vod;
        if ((mask & 8) != 0) {
            series = searchState.series;
        }
        List series2 = series;
        // There is no ready parameter, so copy can keep ready or force it to true but can never
        // set it to false.
        boolean ready2 = (mask & 16) != 0 ? searchState.ready : true;
        if ((mask & 32) != 0) {
            isPersonLoading = searchState.isPersonLoading;
        }
        // getClass throws NullPointerException for a null searchState, even when mask replaces
        // every field.
        searchState.getClass();
        // These checks run on the merged values, so a null list passed with its mask bit clear
        // fails here.
        Intrinsics.checkNotNullParameter(live2, "live");
        Intrinsics.checkNotNullParameter(vod2, "vod");
        Intrinsics.checkNotNullParameter(series2, "series");
        return new SearchState(query2, live2, vod2, series2, ready2, isPersonLoading);
    }

    /** The same copy under the name the search text watcher calls (the Kotlin default-argument form). */
    public static SearchState copy$default(SearchState searchState, String query, List live, List vod, List series, boolean isPersonLoading, int mask) {
        return copy(searchState, query, live, vod, series, isPersonLoading, mask);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SearchState)) {
            return false;
        }
        SearchState searchState = (SearchState) obj;
        return Intrinsics.areEqual(this.query, searchState.query) && Intrinsics.areEqual(this.live, searchState.live) && Intrinsics.areEqual(this.vod, searchState.vod) && Intrinsics.areEqual(this.series, searchState.series) && this.ready == searchState.ready && this.isPersonLoading == searchState.isPersonLoading;
    }

    public final int hashCode() {
        // The two flags add 1231 for true and 1237 for false, the same values Boolean.hashCode
        // gives.
        return ((n.d_2.b(this.series, n.d_2.b(this.vod, n.d_2.b(this.live, (this.query == null ? 0 : this.query.hashCode()) * 31, 31), 31), 31) + (this.ready ? 1231 : 1237)) * 31) + (this.isPersonLoading ? 1231 : 1237);
    }

    public final String toString() {
        return "State(query=" + this.query + ", live=" + this.live + ", vod=" + this.vod + ", series=" + this.series + ", ready=" + this.ready + ", isPersonLoading=" + this.isPersonLoading + ")";
    }
}
