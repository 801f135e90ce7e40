/*
 * Holds the application-wide bindings. The constructor gives each provider field an integer id
 * through SwitchingProviderFactory.create, and those ids match the case numbers of
 * ComponentProvider.get (preferenceStore 0, appDatabase 8, and so on). A second set of public
 * provider fields repeats some of these under other names and adds three bindings built from
 * lambdas. Static helpers pull single DAOs out of AppDatabase or UserDataDatabase. The overridden
 * methods inject the application object and hand out the retained-activity and service component
 * builders.
 */
package app.di;

import builders.ActivityRetainedBuilder;

import com.synolix.nnland.data.local.db.AppDatabase;
import com.synolix.nnland.data.local.db.UserDataDatabase;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

import app.data.dao.FavoriteDao;
import app.data.dao.HistoryBinding;
import app.data.dao.LiveCategoryDao;
import app.data.dao.LiveStreamDao;
import app.data.dao.NetworkMonitor;
import app.data.dao.SeriesItemDao;
import app.data.dao.SeriesStyleHolder;
import app.data.dao.VodStreamDao;
import app.data.dao.SeriesCategoryDao;
import app.data.dao.UserHistoryDao;
import app.data.dao.VodCategoryDao;
import app.data.dao.AppMessageDao;
import app.data.dao.ReminderDao;

import com.synolix.nnland.NonLandPlayApp;

import app.api.GoplayApi;
import app.pairing.PairingService;
import app.sync.SyncManager;

import http.HttpClient;

import mapper.JsonMapper;

import settings.SettingsStore;

import com.google.common.collect.ImmutableSet;

import java.util.Set;

import providers.ValueProvider;

import provision.ProvisionChecks;

import services.ServiceBuilder;

import switching.SwitchingProviderFactory;

public final class SingletonComponentImpl extends SingletonComponentBase {

  /**
   * Source of the application Context for cases 0, 8 and 14 of ComponentProvider.get.
   */
  public final ApplicationContextModule applicationContextModule;
  /**
   * Passed as the component to every provider and builder. Field initializers run before the
   * constructor body, so it is already set when the providers are created.
   */
  public final SingletonComponentImpl singletonImpl = this;
  /**
   * Case 0's preferences manager; most repositories read it, and it is injected into the
   * application as a SettingsStore.
   */
  public final ValueProvider preferenceStore;
  public final ValueProvider okHttpClient;
  public final ValueProvider moshi;
  public final ValueProvider placeholderRetrofit;
  public final ValueProvider apiService;
  public final ValueProvider appDatabase;
  public final ValueProvider dataRepository;
  public final ValueProvider settingsRepository;
  public final ValueProvider contentRepository;
  public final ValueProvider requestCache;
  public final ValueProvider playlistRepository;
  /**
   * Case 1; it is injected into the application as a SyncManager.
   */
  public final ValueProvider loginRepository;
  public final ValueProvider backendRetrofit;
  public final ValueProvider backendApi;
  public final ValueProvider userDataDatabase;
  public final ValueProvider placeholderApi;
  /**
   * Holds case 15, the WeatherRepository; remoteDataSource holds case 17, the PairingClient.
   */
  public final ValueProvider streamRepository;
  public final ValueProvider remoteDataSource;
  public final ValueProvider tmdbRetrofit;
  public final ValueProvider tmdbService;
  public final ValueProvider watchlistRepository;
  public final ValueProvider accountApi;
  public final ValueProvider accountRepository;

  public SingletonComponentImpl(ApplicationContextModule applicationContextModuleParam) {

    this.applicationContextModule = applicationContextModuleParam;
    this.preferenceStore = SwitchingProviderFactory.create(singletonImpl, 0);

    this.okHttpClient = SwitchingProviderFactory.create(singletonImpl, 4);

    this.moshi = SwitchingProviderFactory.create(singletonImpl, 5);

    // placeholderRetrofit (3) is what apiService (2) and placeholderApi (16) read; likewise
    // backendRetrofit (13) feeds backendApi (12) and accountApi (22), and tmdbRetrofit (19) feeds
    // tmdbService (18).
    this.placeholderRetrofit = SwitchingProviderFactory.create(singletonImpl, 3);

    this.apiService = SwitchingProviderFactory.create(singletonImpl, 2);

    this.appDatabase = SwitchingProviderFactory.create(singletonImpl, 8);

    this.dataRepository = SwitchingProviderFactory.create(singletonImpl, 9);

    this.settingsRepository = SwitchingProviderFactory.create(singletonImpl, 10);

    this.contentRepository = SwitchingProviderFactory.create(singletonImpl, 7);

    this.requestCache = SwitchingProviderFactory.create(singletonImpl, 11);

    this.playlistRepository = SwitchingProviderFactory.create(singletonImpl, 6);

    this.loginRepository = SwitchingProviderFactory.create(singletonImpl, 1);

    this.backendRetrofit = SwitchingProviderFactory.create(singletonImpl, 13);

    this.backendApi = SwitchingProviderFactory.create(singletonImpl, 12);

    this.userDataDatabase = SwitchingProviderFactory.create(singletonImpl, 14);

    this.placeholderApi = SwitchingProviderFactory.create(singletonImpl, 16);

    this.streamRepository = SwitchingProviderFactory.create(singletonImpl, 15);

    this.remoteDataSource = SwitchingProviderFactory.create(singletonImpl, 17);

    this.tmdbRetrofit = SwitchingProviderFactory.create(singletonImpl, 19);

    this.tmdbService = SwitchingProviderFactory.create(singletonImpl, 18);

    this.watchlistRepository = SwitchingProviderFactory.create(singletonImpl, 20);

    this.accountApi = SwitchingProviderFactory.create(singletonImpl, 22);

    this.accountRepository = SwitchingProviderFactory.create(singletonImpl, 21);

    // The same bindings under the names the activities' injector (ActivityInjector) reads, and the
    // two it needs that no case above builds (the pairing service and the Moshi wrapper g3.J).
    this.settingsStoreProvider = preferenceStore;
    this.apiServiceProvider = apiService;
    this.tmdbApiProvider = tmdbService;
    this.httpClientProvider = okHttpClient;
    this.userDataDatabaseProvider = userDataDatabase;
    // categoryFilterProvider shares the SettingsRepository binding (case 10), and
    // weatherRepositoryProvider shares the WeatherRepository binding (case 15).
    this.categoryFilterProvider = settingsRepository;
    this.weatherRepositoryProvider = streamRepository;
    // Each lambda captures this and reads backendApi, okHttpClient or moshi only when invoked; all
    // three fields are assigned earlier in this constructor, so they are set by then.
    this.goplayApiProvider = providers.CachedProvider.of(() -> GoplayApi.of((api.BackendApi) backendApi.get()));
    this.pairingServiceProvider = providers.CachedProvider.of(
        () -> new PairingService((HttpClient) okHttpClient.get(), ((JsonMapper) moshi.get()).moshi));
    this.jsonProvider = providers.CachedProvider.of(() -> new g3.J(((JsonMapper) moshi.get()).moshi));
  }

  public ValueProvider settingsStoreProvider;
  public ValueProvider apiServiceProvider;
  public ValueProvider tmdbApiProvider;
  public ValueProvider httpClientProvider;
  public ValueProvider userDataDatabaseProvider;
  public ValueProvider categoryFilterProvider;
  public ValueProvider weatherRepositoryProvider;
  public ValueProvider goplayApiProvider;
  public ValueProvider pairingServiceProvider;
  public ValueProvider jsonProvider;

  /** Hilt's NonLandPlayApp_GeneratedInjector: the App's @Inject fields. */
  @Override
  public final void injectNonLandPlayApp(NonLandPlayApp app) {
    // The casts require the objects built by cases 0 and 1 to also be a SettingsStore and a
    // SyncManager; otherwise injection fails with ClassCastException.
    app.appComponent = (SettingsStore) preferenceStore.get();
    app.navigator = (SyncManager) loginRepository.get();
  }

  // The DAO getters under the names ActivityInjector calls them by.
  public static LiveStreamDao liveRepository(SingletonComponentImpl component) {
    // liveRepository, liveCategoryRepository, vodRepository, vodCategoryRepository,
    // seriesRepository and seriesCategoryRepository yield AppDatabase's liveStreamDao,
    // liveCategoryDao, vodStreamDao, vodCategoryDao, seriesItemDao and seriesCategoryDao;
    // userDataRepository and reminderRepository yield UserDataDatabase's favoriteDao and
    // historyDao.
    return providePlaylistDao(component);
  }

  public static LiveCategoryDao liveCategoryRepository(SingletonComponentImpl component) {
    return provideFavoriteDao(component);
  }

  public static VodStreamDao vodRepository(SingletonComponentImpl component) {
    return provideDownloadDao(component);
  }

  public static VodCategoryDao vodCategoryRepository(SingletonComponentImpl component) {
    return provideWatchDao(component);
  }

  public static SeriesItemDao seriesRepository(SingletonComponentImpl component) {
    return provideChannelDao(component);
  }

  public static SeriesCategoryDao seriesCategoryRepository(SingletonComponentImpl component) {
    return provideHistoryDao(component);
  }

  public static FavoriteDao userDataRepository(SingletonComponentImpl component) {
    return provideUserDao(component);
  }

  /** The watch history DAO (the player and home screens' "reminderRepository"). */
  public static UserHistoryDao reminderRepository(SingletonComponentImpl component) {
    return provideUserSessionDao(component);
  }

  @Override
  public final Set getDisableFragmentGetContextFix() {
    return ImmutableSet.of();
  }

  @Override
  public final ActivityRetainedComponentBuilder retainedComponentBuilder() {
    // Each call returns a new ActivityRetainedBuilder bound to this component.
    return new ActivityRetainedBuilder(16, singletonImpl);
  }

  @Override
  public final ServiceComponentBuilder serviceComponentBuilder() {
    // The ServiceBuilder receives no reference to this component.
    return new ServiceBuilder();
  }

  public static FavoriteDao provideUserDao(SingletonComponentImpl component) {
    FavoriteDao dao;
    // Each helper reads the database provider, asks it for one DAO and passes the result through
    // ProvisionChecks.requireProvided before returning it; nothing is stored, so every call
    // repeats the lookup.
    UserDataDatabase db = (UserDataDatabase) component.userDataDatabase.get();
    dao = db.favoriteDao();
    ProvisionChecks.requireProvided(dao);
    return dao;
  }

  public static LiveCategoryDao provideFavoriteDao(SingletonComponentImpl component) {
    LiveCategoryDao liveCategoryDao;
    AppDatabase db = (AppDatabase) component.appDatabase.get();
    liveCategoryDao = db.liveCategoryDao();
    ProvisionChecks.requireProvided(liveCategoryDao);
    return liveCategoryDao;
  }

  public static LiveStreamDao providePlaylistDao(SingletonComponentImpl component) {
    LiveStreamDao liveStreamDao;
    AppDatabase db = (AppDatabase) component.appDatabase.get();
    liveStreamDao = db.liveStreamDao();
    ProvisionChecks.requireProvided(liveStreamDao);
    return liveStreamDao;
  }

  public static SeriesCategoryDao provideHistoryDao(SingletonComponentImpl component) {
    SeriesCategoryDao seriesStyleHolder;
    AppDatabase db = (AppDatabase) component.appDatabase.get();
    seriesStyleHolder = db.seriesCategoryDao();
    ProvisionChecks.requireProvided(seriesStyleHolder);
    return seriesStyleHolder;
  }

  public static SeriesItemDao provideChannelDao(SingletonComponentImpl component) {
    SeriesItemDao seriesItemDao;
    AppDatabase db = (AppDatabase) component.appDatabase.get();
    seriesItemDao = db.seriesItemDao();
    ProvisionChecks.requireProvided(seriesItemDao);
    return seriesItemDao;
  }

  public static UserHistoryDao provideUserSessionDao(SingletonComponentImpl component) {
    UserHistoryDao historyBinding;
    // This helper and provideUserDao are the two that read userDataDatabase (case 14) instead of
    // appDatabase.
    UserDataDatabase db = (UserDataDatabase) component.userDataDatabase.get();
    historyBinding = db.historyDao();
    ProvisionChecks.requireProvided(historyBinding);
    return historyBinding;
  }

  public static VodCategoryDao provideWatchDao(SingletonComponentImpl component) {
    VodCategoryDao networkMonitor;
    AppDatabase db = (AppDatabase) component.appDatabase.get();
    networkMonitor = db.vodCategoryDao();
    ProvisionChecks.requireProvided(networkMonitor);
    return networkMonitor;
  }

  public static VodStreamDao provideDownloadDao(SingletonComponentImpl component) {
    VodStreamDao vodStreamDao;
    AppDatabase db = (AppDatabase) component.appDatabase.get();
    vodStreamDao = db.vodStreamDao();
    ProvisionChecks.requireProvided(vodStreamDao);
    return vodStreamDao;
  }
}
