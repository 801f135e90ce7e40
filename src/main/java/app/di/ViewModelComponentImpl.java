package app.di;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;

import dagger.internal.LazyClassKeyMap;

import java.util.HashMap;
import java.util.Map;
import app.auth.LoginActivityInjector;
import app.backdrops.CategoriesActivityEntryPoint;
import app.bootstrap.SplashEntryPoint;
import app.browse.ChannelListEntryPoint;
import app.catchup.CatchUpEntryPoint;
import app.contentlist.SearchActivityEntryPoint;
import app.contentupdate.ContentUpdateEntryPoint;
import app.favorites.FavoritesEntryPoint;
import app.guide.GuideEntryPoint;
import app.livetv.PlayStreamEpgEntryPoint;
import app.multiscreen.ActivityEntryPoint;
import app.pairing.PairedDevicesEntryPoint;
import app.pairing.PhonePairingEntryPoint;
import app.pairing.TVPairingEntryPoint;
import app.parental.ParentalControlEntryPoint;
import app.player.PlayerEntryPoint;
import app.radio.tasks.RadioEntryPoint;
import app.rating.PersonFilmographyEntryPoint;
import app.reminder.work.RemindersEntryPoint;
import app.seriesdetail.SeriesDetailEntryPoint;
import app.settings.BackupActivityEntryPoint;
import app.settings.PlayerSettingsEntryPoint;
import app.settings.SettingsActivityEntryPoint;
import app.settings.SpeedTestEntryPoint;
import app.soon.SoonEntryPoint;
import app.tasks.MessagesEntryPoint;
import app.ui.adapters.HideCategoriesEntryPoint;
import syvaria.VodDetailEntryPoint;
import dagger.hilt.internal.GeneratedComponent;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import app.bootstrap.BootstrapViewModel;
import app.pairing.PairingClient;
import app.sync.BootstrapRepository;
import app.sync.CatalogSync;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import java.util.Collections;
import javax.inject.Provider;
import settings.SettingsStore;

/**
 * Activity component (Hilt's ActivityCImpl, despite the name). It keeps both parent components so
 * every builder it hands out is bound to the same singleton and activity-retained graphs.
 */
public final class ViewModelComponentImpl extends ActivityComponentBase implements
        // Every activity's generated injector: ActivityInjector casts the activity component to the
        // screen's entry point.
        CatchUpEntryPoint,
        LoginActivityInjector,
        CategoriesActivityEntryPoint,
        SplashEntryPoint,
        ChannelListEntryPoint,
        SearchActivityEntryPoint,
        ContentUpdateEntryPoint,
        FavoritesEntryPoint,
        GuideEntryPoint,
        PlayStreamEpgEntryPoint,
        ActivityEntryPoint,
        PairedDevicesEntryPoint,
        PhonePairingEntryPoint,
        TVPairingEntryPoint,
        ParentalControlEntryPoint,
        PlayerEntryPoint,
        RadioEntryPoint,
        PersonFilmographyEntryPoint,
        RemindersEntryPoint,
        SeriesDetailEntryPoint,
        BackupActivityEntryPoint,
        PlayerSettingsEntryPoint,
        SettingsActivityEntryPoint,
        SpeedTestEntryPoint,
        SoonEntryPoint,
        MessagesEntryPoint,
        HideCategoriesEntryPoint,
        VodDetailEntryPoint {

  public final ViewModelComponentImpl viewModelComponentImpl = this;
  public final SingletonComponentImpl singletonComponent;
  public final ActivityRetainedComponentImpl activityRetainedComponent;

  public ViewModelComponentImpl(
      SingletonComponentImpl singletonComponent,
      ActivityRetainedComponentImpl activityRetainedComponent) {
    this.singletonComponent = singletonComponent;
    this.activityRetainedComponent = activityRetainedComponent;
  }

  @Override
  public final Map<Class<?>, Boolean> getViewModelKeys() {
    // Every key maps to the same TRUE value, so the map works as a set of the @HiltViewModel
    // classes (by class name, as ViewModelCImpl.VIEW_MODELS lists them); the values carry nothing.
    Map<String, Boolean> keys = new HashMap<>();
    for (String name : ViewModelCImpl.VIEW_MODELS) {
      keys.put(name, Boolean.TRUE);
    }
    return LazyClassKeyMap.of(keys);
  }

  @Override
  public final DefaultViewModelFactories.InternalFactoryFactory
      getHiltInternalFactoryFactory() {
    // This rebuilds the key map on every call. Each factory gets its own ViewModel builder bound
    // to the same two parents.
    return DefaultViewModelFactories_InternalFactoryFactory_Factory
        .newInstance(
            getViewModelKeys(),
            new ComponentBuilders.ViewModelBuilder(singletonComponent));
  }

  @Override
  public final ViewModelComponentBuilder getViewModelComponentBuilder() {
    return new ComponentBuilders.ViewModelBuilder(singletonComponent);
  }

  @Override
  public final FragmentComponentBuilder
      fragmentComponentBuilder() {
    // Fragment builders receive this component as well as both parents, so later lookups can reach
    // all three levels.
    return new ComponentBuilders.FragmentBuilder(singletonComponent, activityRetainedComponent, viewModelComponentImpl);
  }

  @Override
  public final ViewComponentBuilder viewComponentBuilder() {
    return new ComponentBuilders.NoOpBuilder();
  }
}

/**
 * Hilt's ViewModelCImpl: the map of @HiltViewModel providers, built once per view model request.
 * The index of a class name in VIEW_MODELS is its case in {@link ViewModelProviderImpl#get()}.
 */
final class ViewModelCImpl implements ViewModelComponent, GeneratedComponent,
    HiltViewModelFactory.ViewModelFactoriesEntryPoint {

  static final String[] VIEW_MODELS = {
      "app.bootstrap.BootstrapViewModel",
  };

  final SingletonComponentImpl singletonComponent;
  final SavedStateHandle savedStateHandle;

  public ViewModelCImpl(SingletonComponentImpl singletonComponent, SavedStateHandle savedStateHandle) {
    this.singletonComponent = singletonComponent;
    this.savedStateHandle = savedStateHandle;
  }

  @Override
  public Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
    Map<String, Provider<ViewModel>> map = new HashMap<>();
    for (int i = 0; i < VIEW_MODELS.length; i++) {
      map.put(VIEW_MODELS[i], new ViewModelProviderImpl(this, i));
    }
    return LazyClassKeyMap.of(map);
  }

  @Override
  public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
    return Collections.emptyMap();
  }

  static final class ViewModelProviderImpl implements Provider<ViewModel> {
    private final ViewModelCImpl component;
    private final int id;

    ViewModelProviderImpl(ViewModelCImpl component, int id) {
      this.component = component;
      this.id = id;
    }

    @Override
    public ViewModel get() {
      SingletonComponentImpl singleton = component.singletonComponent;
      switch (id) {
        case 0:
          return new BootstrapViewModel(
              (BootstrapRepository) singleton.accountRepository.get(),
              (SettingsStore) singleton.settingsStoreProvider.get(),
              (api.ApiService) singleton.apiServiceProvider.get(),
              (CatalogSync) singleton.playlistRepository.get(),
              (PairingClient) singleton.pairingServiceProvider.get());
        default:
          throw new AssertionError(id);
      }
    }
  }
}
