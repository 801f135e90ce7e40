package app.di;

import android.content.Context;

import androidx.room.Room;

import api.AccountApi;
import api.ApiService;
import api.BackendApi;
import api.PlaceholderApi;
import api.TmdbApi;

import com.squareup.moshi.Moshi;
import com.synolix.nnland.data.local.db.AppDatabase;
import com.synolix.nnland.data.local.db.UserDataDatabase;
import com.synolix.nnland.data.remote.dto.XtreamLenientAdapters;

import app.catalog.CategoryFilter;
import app.catalog.ContentLoader;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.data.dao.SeriesItemDao;
import app.data.dao.SeriesLatestEpisodeDao;
import app.data.dao.VodStreamDao;

import java.util.concurrent.TimeUnit;

import app.pairing.PairingClient;

import okhttp3.OkHttpClient;

import settings.SettingsStore;

import app.sync.BootstrapRepository;
import app.sync.CatalogSync;
import app.sync.CategorySync;
import app.sync.RevisionCounter;
import app.sync.SeriesSyncRepository;
import app.sync.SyncManager;
import app.sync.WeatherRepository;

import app.functions.Migrations;
import app.functions.RetryFollowUpInterceptor;

/**
 * One class serves every singleton binding (Dagger's SwitchingProvider); the id picks which case
 * builds the value. get() constructs a new object on each call; SingletonComponentImpl wraps each
 * one in DoubleCheck, so every binding is built once.
 */
public final class ComponentProvider implements Provider<Object> {
    public final SingletonComponentImpl component;
    public final int id;

    public ComponentProvider(SingletonComponentImpl component, int id) {
        this.component = component;
        this.id = id;
    }

    @Override
    public final Object get() {
        SingletonComponentImpl component = this.component;
        int id = this.id;
        // Ids must match the ones SingletonComponentImpl passes in. An id with no case throws
        // AssertionError carrying that id.
        switch (id) {
            case 0:
                {
                    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule);
                    return new SettingsStore(context);
                }
            case 1:
                {
                    // Dependencies are read through the component's fields at get() time, not at
                    // construction. That is why it doesn't matter that playlistRepository is
                    // assigned after this provider's field.
                    SettingsStore preferences = (SettingsStore) component.settingsStoreProvider.get();
                    ApiService apiService = (ApiService) component.apiServiceProvider.get();
                    CatalogSync playlistRepository = (CatalogSync) component.playlistRepository.get();
                    return new SyncManager(preferences, apiService, playlistRepository);
                }
            case 2:
                // This service is built on the placeholder base of case 3.
                return ApiService.create((String) component.placeholderBaseUrl.get(), (OkHttpClient) component.httpClientProvider.get(),
                        (Moshi) component.jsonProvider.get());
            case 3:
                // The placeholder base the portal and weather APIs are built on; their calls pass
                // absolute URLs.
                return "http://placeholder.local/";
            case 4:
                // Timeouts are 15 s to connect, 30 s to read and 30 s for the whole call. A single
                // interceptor (kind 0: it records the server's Date header) runs for every request
                // on this shared client.
                return new OkHttpClient.Builder()
                        .connectTimeout(15L, TimeUnit.SECONDS)
                        .readTimeout(30L, TimeUnit.SECONDS)
                        .callTimeout(30L, TimeUnit.SECONDS)
                        .retryOnConnectionFailure(true)
                        .addInterceptor(new RetryFollowUpInterceptor(0))
                        .build();
            case 5:
                // The lenient Xtream adapters come first; the DTOs' generated adapters are found
                // by Moshi itself.
                return new Moshi.Builder().add(XtreamLenientAdapters.INSTANCE).build();
            case 6:
                {
                    // The parts are read through providers. Asking for a PlaylistRepository
                    // therefore also resolves id 7, which itself needs ids 2, 8, 9 and 10.
                    CategorySync categorySync = (CategorySync) component.contentRepository.get();
                    AppDatabase database = (AppDatabase) component.appDatabase.get();
                    SettingsStore preferences = (SettingsStore) component.settingsStoreProvider.get();
                    RevisionCounter requestCache = (RevisionCounter) component.requestCache.get();
                    return new CatalogSync(categorySync, database, preferences, requestCache);
                }
            case 7:
                {
                    ApiService apiService = (ApiService) component.apiServiceProvider.get();
                    AppDatabase database = (AppDatabase) component.appDatabase.get();
                    ContentLoader contentLoader = (ContentLoader) component.dataRepository.get();
                    CategoryFilter settingsRepository = (CategoryFilter) component.categoryFilterProvider.get();
                    return new CategorySync(apiService, database, contentLoader, settingsRepository);
                }
            case 8:
                {
                    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule);
                    // The database file name is "media.db". Changing it points the app at a
                    // different file. Only one migration is registered, from schema 7 to 8; any
                    // other gap, or a downgrade, recreates the database.
                    return Room.databaseBuilder(context, AppDatabase.class, "media.db")
                            .addMigrations(Migrations.MIGRATION_7_8)
                            .fallbackToDestructiveMigration()
                            .build();
                }
            case 9:
                {
                    // The DAOs come from the appDatabase provider through static helpers, so
                    // asking for them also resolves id 8.
                    VodStreamDao downloadDao = SingletonComponentImpl.vodRepository(component);
                    SeriesItemDao channelDao = SingletonComponentImpl.seriesRepository(component);
                    return new ContentLoader(downloadDao, channelDao);
                }
            case 10:
                return new CategoryFilter(SingletonComponentImpl.liveCategoryRepository(component), SingletonComponentImpl.vodCategoryRepository(component),
                        SingletonComponentImpl.seriesCategoryRepository(component), (SettingsStore) component.settingsStoreProvider.get());
            case 11:
                // Needs no dependencies; built once, like every binding here.
                return new RevisionCounter();
            case 12:
                // Backend services are built on the base of case 13.
                return BackendApi.create((String) component.backendBaseUrl.get(), (OkHttpClient) component.httpClientProvider.get(),
                        (Moshi) component.jsonProvider.get());
            case 13:
                return "https://media.example/media-app/";
            case 14:
                {
                    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule);
                    // The user-data database is built with no migrations or extra flags, unlike
                    // "media.db".
                    return Room.databaseBuilder(context, UserDataDatabase.class, "media_user.db").build();
                }
            case 15:
                {
                    PlaceholderApi placeholderApi = (PlaceholderApi) component.placeholderApi.get();
                    SettingsStore preferences = (SettingsStore) component.settingsStoreProvider.get();
                    return new WeatherRepository(placeholderApi, preferences);
                }
            case 16:
                return PlaceholderApi.create((String) component.placeholderBaseUrl.get(), (OkHttpClient) component.httpClientProvider.get(),
                        (Moshi) component.jsonProvider.get());
            case 17:
                // Uses the shared HTTP client and mapper directly, with no REST client builder in
                // between.
                return new PairingClient((OkHttpClient) component.httpClientProvider.get(), (Moshi) component.jsonProvider.get());
            case 18:
                return TmdbApi.create((String) component.tmdbBaseUrl.get(), (OkHttpClient) component.httpClientProvider.get(),
                        (Moshi) component.jsonProvider.get());
            case 19:
                return "https://api.themoviedb.org/";
            case 20:
                {
                    ApiService apiService = (ApiService) component.apiServiceProvider.get();
                    SettingsStore preferences = (SettingsStore) component.settingsStoreProvider.get();
                    SeriesItemDao channelDao = SingletonComponentImpl.seriesRepository(component);
                    AppDatabase database = (AppDatabase) component.appDatabase.get();
                    // The DAO is checked before use, so the repository is never handed the result
                    // unchecked.
                    SeriesLatestEpisodeDao messageDao = Preconditions.checkNotNullFromProvides(database.seriesLatestEpisodeDao());
                    return new SeriesSyncRepository(apiService, preferences, channelDao, messageDao);
                }
            case 21:
                {
                    AccountApi accountApi = (AccountApi) component.accountApi.get();
                    SettingsStore preferences = (SettingsStore) component.settingsStoreProvider.get();
                    Moshi moshi = (Moshi) component.jsonProvider.get();
                    return new BootstrapRepository(accountApi, preferences, moshi);
                }
            case 22:
                // The account API shares the backend base with id 12.
                return AccountApi.create((String) component.backendBaseUrl.get(), (OkHttpClient) component.httpClientProvider.get(),
                        (Moshi) component.jsonProvider.get());
            default:
                throw new AssertionError(id);
        }
    }
}
