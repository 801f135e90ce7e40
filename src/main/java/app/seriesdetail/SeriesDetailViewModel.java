/*
 * Holds the detail screen state for one series, whose id is read from the saved "series_id" entry.
 * The constructor starts from a loading state with empty lists and an empty map. An id of zero or
 * below gets the error "invalid_id" with loading cleared; any other id stays loading and a
 * LoadSeriesDetail is handed to B_2.n on the view model scope. In both cases a
 * SeriesEpisodeHistoryFlow built from the history DAO is handed over the same way.
 * buildEpisodeList turns episodesBySeason into an ordered list of pairs.
 */
package app.seriesdetail;

import P4.B_2;

import S4.v_2;
import S4.y_2;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.synolix.nnland.data.remote.dto.EpisodeDto;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import api.ApiService;

import common.SeasonComparator;

import app.data.dao.HistoryBinding;

import kotlin.Pair;
import kotlin.collections.EmptyList;
import m3.EmptyMap;
import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

import kotlin.text.StringsKt;

import settings.SettingsStore;

public final class SeriesDetailViewModel extends ViewModel {
    public final SettingsStore prefs;
    public final v_2 stateFlow;
    public final int seriesId;
    /**
     * The state starts as loading with no error, no series info, empty lists and an empty
     * watch-state map.
     */
    public final y_2<SeriesDetailState> state;
    public final ApiService xtream;
    /**
     * buildEpisodeList reads this map of season key to episode list, which starts empty.
     */
    public Map episodesBySeason;
    /** The state and the episodes per season under the names the season chip click reads. */
    public final y_2 uiState;
    public Map seasonEpisodes = EmptyMap.INSTANCE;

    public SeriesDetailViewModel(SavedStateHandle savedState, ApiService apiService, SettingsStore store, HistoryBinding historyDao) {
        Intrinsics.checkNotNullParameter(savedState, "savedState");
        Intrinsics.checkNotNullParameter(apiService, "xtream");
        Intrinsics.checkNotNullParameter(store, "prefs");
        this.xtream = apiService;
        this.prefs = store;
        Integer id = (Integer) savedState.get("series_id");
        // A missing id becomes -1, so it falls into the invalid-id branch below.
        this.seriesId = (id != null ? id.intValue() : -1 );
        this.state = new y_2(new SeriesDetailState(true, null, null, EmptyList.INSTANCE, null, EmptyList.INSTANCE, EmptyMap.INSTANCE));
        this.stateFlow = new v_2(this.state);
        this.uiState = this.state;
        this.episodesBySeason = EmptyMap.INSTANCE;
        // Mask 124 keeps every field except isLoading and error, so the invalid case sets only
        // isLoading to false and error to "invalid_id".
        if (this.seriesId <= 0) {
            y_2 mutableState = this.state;
            Object value;
            // Retry until the compare-and-set of the new state succeeds.
            do {
                value = mutableState.c();
            } while (!mutableState.b(value, SeriesDetailState.copy((SeriesDetailState) value, false, "invalid_id", null, null, null, null, null, 124)));
        } else {
            y_2 mutableState2 = this.state;
            Object value;
            do {
                value = mutableState2.c();
            } while (!mutableState2.b(value, SeriesDetailState.copy((SeriesDetailState) value, true, null, null, null, null, null, null, 124)));
            B_2.n(ViewModelKt.getViewModelScope(this), null, new LoadSeriesDetail(this, null), 3);
        }
        // This runs whatever the id, including after the invalid-id error.
        B_2.n(ViewModelKt.getViewModelScope(this), null, new SeriesEpisodeHistoryFlow(historyDao, this, null), 3);
    }

    /** The series render's name for {@link #buildEpisodeList()}. */
    public final ArrayList episodeList() {
        return buildEpisodeList();
    }

    // Flattens the episodes of all seasons, sorted by season key, into (season number, episode) pairs.
    public final ArrayList buildEpisodeList() {
        Map episodesBySeason = this.episodesBySeason;
        SeasonComparator cmp = new SeasonComparator(13);
        Intrinsics.checkNotNullParameter(episodesBySeason, "<this>");
        // Putting the entries into a TreeMap orders them by the comparator and leaves the source
        // map as it was.
        TreeMap treeMap = new TreeMap(cmp);
        treeMap.putAll(episodesBySeason);
        ArrayList arrayList = new ArrayList();
        for (Map.Entry entry : (Set<Map.Entry>) treeMap.entrySet()) {
            String seasonName = (String) entry.getKey();
            List seasonEpisodes = (List) entry.getValue();
            Intrinsics.checkNotNull(seasonName);
            // For example, key "2" with episodes [a, b] gives (2, a) and (2, b).
            Integer seasonNumber = StringsKt.toIntOrNull(seasonName);
            // Keys for which toIntOrNull gives null are numbered as season 1, so several such seasons
            // share that number.
            int intValue = seasonNumber != null ? seasonNumber.intValue() : 1;
            Intrinsics.checkNotNull(seasonEpisodes);
            // The list is sized to the season's episode count, with 10 used when the size isn't
            // known.
            ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(seasonEpisodes, 10));
            Iterator it = seasonEpisodes.iterator();
            while (it.hasNext()) {
                arrayList2.add(new Pair(Integer.valueOf(intValue), (EpisodeDto)it.next()));
            }
            CollectionsKt.addAll(arrayList, arrayList2);
        }
        // An empty map gives an empty list; otherwise the pairs follow season order, and within a
        // season they keep the list's order.
        return arrayList;
    }
}
