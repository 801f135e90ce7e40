package app.favorites;

import P4.B_2;

import S4.v_2;
import S4.y_2;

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

    public final y_2 stateFlow;

    public final v_2 uiState;

    public FavoritesViewModel(FavoriteDao repository, LiveStreamDao liveSource, VodStreamDao itemBinding, SeriesItemDao vodSource, CategoryFilter adultFilter) {
        super();
        // Only adultFilter is null-checked; the other dependencies are stored as given.
        Intrinsics.checkNotNullParameter(adultFilter, "adultFilter");

        this.repository = repository;
        this.liveSource = liveSource;
        this.itemBinding = itemBinding;
        this.vodSource = vodSource;
        this.adultFilter = adultFilter;

        // The state starts with three empty lists, so observers have a valid state before any data
        // loads.
        EmptyList emptyList = EmptyList.INSTANCE;

        this.stateFlow = new y_2(new ScreenState(emptyList, emptyList, emptyList));
        this.uiState = new v_2(this.stateFlow);

        // The view model scope passed here is cancelled when the view model is cleared.
        B_2.n(ViewModelKt.getViewModelScope(this), null, new FilterLambda(this, null), 3);
    }
}
