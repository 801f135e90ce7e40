/*
 * Owns the catch-up screen's state: a MutableStateFlow of CatchUpState that writers such as the
 * channel-selection callback update by compareAndSet, exposed read-only as uiState. Construction
 * also launches CatchUpStreamLoader in viewModelScope to fill in the empty initial state, and that
 * scope cancels the load when the view model is cleared.
 */
package app.catchup;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModel;

import api.ApiService;

import app.catalog.CategoryFilter;
import app.data.dao.LiveCategoryDao;
import app.data.dao.LiveStreamDao;

import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import settings.SettingsStore;

public final class CatchUpViewModel extends ViewModel {
   public final LiveStreamDao categoryRepository;
   public final ApiService xtreamRepository;
   public final SettingsStore prefs;
   public final CategoryFilter adultFilter;
   /**
    * Written through compareAndSet retry loops in this package, so concurrent writers do not
    * overwrite each other's changes.
    */
   public final MutableStateFlow<CatchUpState> stateFlow;
   /**
    * Read-only view of stateFlow for observers, who cannot use it to change the state.
    */
   public final StateFlow<CatchUpState> uiState;

   public CatchUpViewModel(
      CategoryFilter adultFilter, SettingsStore prefs, LiveCategoryDao liveCategoryDao, LiveStreamDao liveStreamDao, ApiService xtream
   ) {
      super();
      Intrinsics.checkNotNullParameter(liveCategoryDao, "liveCategoryDao");
      Intrinsics.checkNotNullParameter(xtream, "xtream");
      Intrinsics.checkNotNullParameter(prefs, "prefs");
      Intrinsics.checkNotNullParameter(adultFilter, "adultFilter");
      this.categoryRepository = liveStreamDao;
      this.xtreamRepository = xtream;
      this.prefs = prefs;
      this.adultFilter = adultFilter;
      // Starts with no channels, no names, nothing selected and not loading, until CatchUpStreamLoader
      // fills it in.
      CatchUpState initialState = new CatchUpState(
         EmptyList.INSTANCE, MapsKt.emptyMap(), null, EmptyList.INSTANCE, false
      );
      this.stateFlow = StateFlowKt.MutableStateFlow(initialState);
      this.uiState = FlowKt.asStateFlow(this.stateFlow);
      // Launched after stateFlow and uiState are assigned, so everything the loader can reach on
      // this view model is already set.
      BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new CatchUpStreamLoader(this).load(continuation));
   }
}
