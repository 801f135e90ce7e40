/*
 * Holds the favorites screen state. The constructor stores four data-access objects and the
 * adult-content filter, seeds a mutable state flow with three empty lists, and exposes that flow
 * read-only as uiState. It then starts a coroutine in the view-model scope that runs a
 * FavoritesLoader over this instance.
 */
package app.favorites;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.catalog.CategoryFilter;
import app.data.dao.FavoriteDao;
import app.data.dao.LiveStreamDao;
import app.data.dao.SeriesItemDao;
import app.data.dao.VodStreamDao;

import kotlin.collections.EmptyList;

import kotlin.jvm.internal.Intrinsics;

public final class FavoritesViewModel extends ViewModel {

    public final FavoriteDao repository;

    public final LiveStreamDao liveSource;

    public final VodStreamDao itemBinding;

    public final SeriesItemDao vodSource;

    public final CategoryFilter adultFilter;

    public final MutableStateFlow<ScreenState> stateFlow;

    public final StateFlow<ScreenState> uiState;

    public FavoritesViewModel(FavoriteDao repository, LiveStreamDao liveSource, VodStreamDao itemBinding, SeriesItemDao vodSource, CategoryFilter adultFilter) {
        super();
        // Only the filter is null-checked here; the four data-access objects are stored as given.
        Intrinsics.checkNotNullParameter(adultFilter, "adultFilter");

        this.repository = repository;
        this.liveSource = liveSource;
        this.itemBinding = itemBinding;
        this.vodSource = vodSource;
        this.adultFilter = adultFilter;

        EmptyList emptyList = EmptyList.INSTANCE;

        // Empty live, vod and series lists let observers draw an empty screen before loading
        // completes.
        this.stateFlow = StateFlowKt.MutableStateFlow(new ScreenState(emptyList, emptyList, emptyList));
        this.uiState = FlowKt.asStateFlow(this.stateFlow);

        // Launching in the constructor starts loading as soon as the view model exists, and the
        // work is cancelled with viewModelScope when the view model is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new FavoritesLoader(this).load(continuation));
    }
}
