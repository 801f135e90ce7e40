package app.di;

import com.synolix.nnland.NonLandPlayApp;
import com.synolix.nnland.data.local.db.AppDatabase;
import com.synolix.nnland.data.local.db.UserDataDatabase;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import app.data.dao.FavoriteDao;
import app.data.dao.LiveCategoryDao;
import app.data.dao.LiveStreamDao;
import app.data.dao.SeriesCategoryDao;
import app.data.dao.SeriesItemDao;
import app.data.dao.UserHistoryDao;
import app.data.dao.VodCategoryDao;
import app.data.dao.VodStreamDao;
import app.sync.SyncManager;

import java.util.Collections;
import java.util.Set;

import javax.inject.Provider;

import settings.SettingsStore;
import android.app.Activity;
import android.app.Service;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

/**
 * Root component. Every Provider field wraps a ComponentProvider with an id that selects a case in
 * ComponentProvider.get; DoubleCheck makes each binding a singleton.
 */
public final class SingletonComponentImpl extends SingletonComponentBase {

  public final ApplicationContextModule applicationContextModule;
  public final SingletonComponentImpl singletonImpl = this;
  public final Provider settingsStoreProvider;
  public final Provider httpClientProvider;
  public final Provider jsonProvider;
  public final Provider placeholderBaseUrl;
  public final Provider apiServiceProvider;
  public final Provider appDatabase;
  public final Provider dataRepository;
  public final Provider categoryFilterProvider;
  public final Provider contentRepository;
  public final Provider requestCache;
  public final Provider playlistRepository;
  public final Provider loginRepository;
  public final Provider backendBaseUrl;
  public final Provider goplayApiProvider;
  public final Provider userDataDatabaseProvider;
  public final Provider placeholderApi;
  public final Provider weatherRepositoryProvider;
  public final Provider pairingServiceProvider;
  public final Provider tmdbBaseUrl;
  public final Provider tmdbApiProvider;
  public final Provider watchlistRepository;
  public final Provider accountApi;
  public final Provider accountRepository;

  public SingletonComponentImpl(ApplicationContextModule applicationContextModuleParam) {

    this.applicationContextModule = applicationContextModuleParam;
    // Each field must receive the id whose case builds its type. A wrong id returns a different
    // object, which fails at the cast in whatever reads that field.
    this.settingsStoreProvider = DoubleCheck.provider(new ComponentProvider(singletonImpl, 0));

    // Fields are assigned in dependency order, but lookups happen only at get() time, so the order
    // here is not what makes the graph resolve.
    this.httpClientProvider = DoubleCheck.provider(new ComponentProvider(singletonImpl, 4));

    this.jsonProvider = DoubleCheck.provider(new ComponentProvider(singletonImpl, 5));

    this.placeholderBaseUrl = DoubleCheck.provider(new ComponentProvider(singletonImpl, 3));

    this.apiServiceProvider = DoubleCheck.provider(new ComponentProvider(singletonImpl, 2));

    this.appDatabase = DoubleCheck.provider(new ComponentProvider(singletonImpl, 8));

    this.dataRepository = DoubleCheck.provider(new ComponentProvider(singletonImpl, 9));

    this.categoryFilterProvider = DoubleCheck.provider(new ComponentProvider(singletonImpl, 10));

    this.contentRepository = DoubleCheck.provider(new ComponentProvider(singletonImpl, 7));

    this.requestCache = DoubleCheck.provider(new ComponentProvider(singletonImpl, 11));

    this.playlistRepository = DoubleCheck.provider(new ComponentProvider(singletonImpl, 6));

    this.loginRepository = DoubleCheck.provider(new ComponentProvider(singletonImpl, 1));

    this.backendBaseUrl = DoubleCheck.provider(new ComponentProvider(singletonImpl, 13));

    this.goplayApiProvider = DoubleCheck.provider(new ComponentProvider(singletonImpl, 12));

    this.userDataDatabaseProvider = DoubleCheck.provider(new ComponentProvider(singletonImpl, 14));

    this.placeholderApi = DoubleCheck.provider(new ComponentProvider(singletonImpl, 16));

    // Id 15 builds a WeatherRepository from placeholderApi and the preference store.
    this.weatherRepositoryProvider = DoubleCheck.provider(new ComponentProvider(singletonImpl, 15));

    // Id 17 builds a PairingClient from the shared HTTP client and mapper.
    this.pairingServiceProvider = DoubleCheck.provider(new ComponentProvider(singletonImpl, 17));

    this.tmdbBaseUrl = DoubleCheck.provider(new ComponentProvider(singletonImpl, 19));

    this.tmdbApiProvider = DoubleCheck.provider(new ComponentProvider(singletonImpl, 18));

    this.watchlistRepository = DoubleCheck.provider(new ComponentProvider(singletonImpl, 20));

    this.accountApi = DoubleCheck.provider(new ComponentProvider(singletonImpl, 22));

    this.accountRepository = DoubleCheck.provider(new ComponentProvider(singletonImpl, 21));
  }

  /** NonLandPlayApp_GeneratedInjector: sets the App's injected fields. */
  public final void injectNonLandPlayApp(NonLandPlayApp app) {
    app.appComponent = (SettingsStore) settingsStoreProvider.get();
    app.navigator = (SyncManager) loginRepository.get();
  }

  @Override
  public final Set<Boolean> getDisableFragmentGetContextFix() {
    // Always the empty set: the fragment getContext() fix stays on.
    return Collections.emptySet();
  }

  @Override
  public final ActivityRetainedComponentBuilder retainedComponentBuilder() {
    return new ComponentBuilders.ActivityRetainedBuilder(singletonImpl);
  }

  @Override
  public final ServiceComponentBuilder serviceComponentBuilder() {
    // No Hilt service exists; the built component only satisfies the runtime.
    return new ComponentBuilders.NoOpBuilder();
  }

  /**
   * Each static provider fetches its database through the component's provider, takes one DAO from
   * it, and checks the result with checkNotNullFromProvides before returning it.
   */
  public static FavoriteDao userDataRepository(SingletonComponentImpl component) {
    // This DAO comes from the user-data database, not from appDatabase.
    UserDataDatabase db = (UserDataDatabase) component.userDataDatabaseProvider.get();
    return Preconditions.checkNotNullFromProvides(db.favoriteDao());
  }

  public static LiveCategoryDao liveCategoryRepository(SingletonComponentImpl component) {
    AppDatabase db = (AppDatabase) component.appDatabase.get();
    return Preconditions.checkNotNullFromProvides(db.liveCategoryDao());
  }

  public static LiveStreamDao liveRepository(SingletonComponentImpl component) {
    AppDatabase db = (AppDatabase) component.appDatabase.get();
    return Preconditions.checkNotNullFromProvides(db.liveStreamDao());
  }

  public static SeriesCategoryDao seriesCategoryRepository(SingletonComponentImpl component) {
    AppDatabase db = (AppDatabase) component.appDatabase.get();
    return Preconditions.checkNotNullFromProvides(db.seriesCategoryDao());
  }

  public static SeriesItemDao seriesRepository(SingletonComponentImpl component) {
    AppDatabase db = (AppDatabase) component.appDatabase.get();
    return Preconditions.checkNotNullFromProvides(db.seriesItemDao());
  }

  public static UserHistoryDao reminderRepository(SingletonComponentImpl component) {
    // Like userDataRepository, this reads from the user-data database: the watch-history DAO.
    UserDataDatabase db = (UserDataDatabase) component.userDataDatabaseProvider.get();
    return Preconditions.checkNotNullFromProvides(db.historyDao());
  }

  public static VodCategoryDao vodCategoryRepository(SingletonComponentImpl component) {
    AppDatabase db = (AppDatabase) component.appDatabase.get();
    return Preconditions.checkNotNullFromProvides(db.vodCategoryDao());
  }

  public static VodStreamDao vodRepository(SingletonComponentImpl component) {
    AppDatabase db = (AppDatabase) component.appDatabase.get();
    return Preconditions.checkNotNullFromProvides(db.vodStreamDao());
  }
}

/** The component builders of the graph (Hilt's ActivityRetainedCBuilder, ActivityCBuilder, ...). */
final class ComponentBuilders {
  private ComponentBuilders() {}

  public static final class ActivityRetainedBuilder implements ActivityRetainedComponentBuilder {
    private final SingletonComponentImpl singletonComponent;

    public ActivityRetainedBuilder(SingletonComponentImpl singletonComponent) {
      this.singletonComponent = singletonComponent;
    }

    @Override
    public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
      Preconditions.checkNotNull(holder);
      return this;
    }

    @Override
    public ActivityRetainedComponent build() {
      return new ActivityRetainedComponentImpl(singletonComponent);
    }
  }

  public static final class ActivityBuilder implements ActivityComponentBuilder {
    private final SingletonComponentImpl singletonComponent;
    private final ActivityRetainedComponentImpl retainedComponent;

    public ActivityBuilder(SingletonComponentImpl singletonComponent, ActivityRetainedComponentImpl retainedComponent) {
      this.singletonComponent = singletonComponent;
      this.retainedComponent = retainedComponent;
    }

    @Override
    public ActivityComponentBuilder activity(Activity activity) {
      Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public ActivityComponent build() {
      return new ViewModelComponentImpl(singletonComponent, retainedComponent);
    }
  }

  public static final class FragmentBuilder implements FragmentComponentBuilder {
    private final SingletonComponentImpl singletonComponent;
    private final ActivityRetainedComponentImpl retainedComponent;
    private final ViewModelComponentImpl activityComponent;

    public FragmentBuilder(SingletonComponentImpl singletonComponent, ActivityRetainedComponentImpl retainedComponent,
        ViewModelComponentImpl activityComponent) {
      this.singletonComponent = singletonComponent;
      this.retainedComponent = retainedComponent;
      this.activityComponent = activityComponent;
    }

    @Override
    public FragmentComponentBuilder fragment(Fragment fragment) {
      Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public FragmentComponent build() {
      return new ViewWithFragmentComponentImpl(singletonComponent, retainedComponent, activityComponent);
    }
  }

  public static final class ViewModelBuilder implements ViewModelComponentBuilder {
    private final SingletonComponentImpl singletonComponent;
    private SavedStateHandle savedStateHandle;

    public ViewModelBuilder(SingletonComponentImpl singletonComponent) {
      this.singletonComponent = singletonComponent;
    }

    @Override
    public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
      Preconditions.checkNotNull(lifecycle);
      return this;
    }

    @Override
    public ViewModelComponent build() {
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      return new ViewModelCImpl(singletonComponent, savedStateHandle);
    }
  }

  /** Services and views have no injected members: one empty component serves them all. */
  public static final class NoOpBuilder implements ServiceComponentBuilder, ViewComponentBuilder,
      ViewWithFragmentComponentBuilder {
    @Override
    public NoOpBuilder service(Service service) {
      return this;
    }

    @Override
    public NoOpBuilder view(View view) {
      return this;
    }

    @Override
    public ServiceViewComponentImpl build() {
      return new ServiceViewComponentImpl();
    }
  }
}
