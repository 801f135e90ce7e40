package app.catchup;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.a0_2;

import api.ApiService;

import app.catalog.CategoryFilter;
import app.data.dao.LiveCategoryDao;
import app.data.dao.LiveStreamDao;

import collections.ContentUpdateRow;
import collections.EmptyList;

import coroutines.CoroutineHelpers;

import flows.MutableState;
import flows.ReadonlyStateFlow;

import jvminternal.Intrinsics;

import settings.SettingsStore;

public final class CatchUpViewModel extends a0_2 {
   public final LiveStreamDao categoryRepository;
   public final ApiService xtreamRepository;
   public final SettingsStore prefs;
   public final CategoryFilter adultFilter;
   public final MutableState stateFlow;
   public final ReadonlyStateFlow uiState;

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
      // Starts with no channels, no names, nothing selected and not loading, until InitialLoadTask
      // fills it in.
      CatchUpState initialState = new CatchUpState(
         EmptyList.INSTANCE, ContentUpdateRow.INSTANCE, null, EmptyList.INSTANCE, false
      );
      this.stateFlow = new MutableState(initialState);
      // uiState is a read-only view of the same flow, so only this view model can write state.
      this.uiState = new ReadonlyStateFlow(this.stateFlow);
      // Launched last, so the state flow exists before the task runs.
      CoroutineHelpers.launch(ViewModelKt.getViewModelScope(this), null, new InitialLoadTask(this, null), 3);
   }
}
