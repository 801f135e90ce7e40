/*
 * Maps each @HiltViewModel class name to a provider that builds that view model on demand.
 * VIEW_MODEL_KEYS lists the names, and getHiltViewModelMap gives one provider per name that calls
 * create() with the name's index into VIEW_MODELS. create() pulls each constructor argument from
 * the singleton component's providers or static repository helpers, and hands the screens that
 * take one this component's SavedStateHandle. One instance serves one view model, so that handle
 * belongs to the single view model built through it.
 */
package app.di;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import api.ApiService;
import api.TmdbApi;

import app.auth.LoginViewModel;
import app.bootstrap.BootstrapViewModel;
import app.browse.BrowseViewModel;
import app.catalog.CategoryFilter;
import app.catalog.ContentLoader;
import app.catchup.CatchUpViewModel;
import app.content.ContentUpdateViewModel;
import app.contentlist.ContentListViewModel;
import app.favorites.FavoritesViewModel;
import app.guide.LiveContentViewModel;
import app.livetv.LiveTvViewModel;
import app.pairing.PairingClient;
import app.radio.tasks.RadioViewModel;
import app.seriesdetail.SeriesDetailViewModel;
import app.sync.BootstrapRepository;
import app.sync.CatalogSync;
import app.sync.CategorySync;
import app.sync.RevisionCounter;
import app.sync.SeriesSyncRepository;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.LazyClassKeyMap;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Provider;

import rating.PersonFilmographyViewModel;

import settings.SettingsStore;

import syvaria.VodDetailViewModel;

/**
 * Hilt's ViewModelCImpl: the @HiltViewModel classes by name (VIEW_MODEL_KEYS, which the activity
 * component hands Hilt's view-model factory) and a provider for each, built from the singleton graph
 * and the view model's SavedStateHandle.
 */
public final class ViewModelCImpl implements ViewModelComponent, GeneratedComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint {
    /**
     * The position of each name is the id create() switches on. For example, index 8 is
     * LiveTvViewModel, which is case 8. A new name needs a case at the same index, or creating it
     * ends in AssertionError.
     */
    private static final String[] VIEW_MODELS = {
        "app.auth.LoginViewModel",
        "app.bootstrap.BootstrapViewModel",
        "app.browse.BrowseViewModel",
        "app.catchup.CatchUpViewModel",
        "app.content.ContentUpdateViewModel",
        "app.contentlist.ContentListViewModel",
        "app.favorites.FavoritesViewModel",
        "app.guide.LiveContentViewModel",
        "app.livetv.LiveTvViewModel",
        "app.radio.tasks.RadioViewModel",
        "app.seriesdetail.SeriesDetailViewModel",
        "rating.PersonFilmographyViewModel",
        "syvaria.VodDetailViewModel",
    };

    /** The view-model keys (class names) Hilt's factory answers for. */
    public static final Map<String, Boolean> VIEW_MODEL_KEYS;

    static {
        // The insertion order of VIEW_MODELS is kept, and every value is TRUE, so the map only
        // serves as a set of keys. Wrapping it as unmodifiable stops callers from changing the
        // shared static map.
        Map<String, Boolean> keys = new LinkedHashMap<>();
        for (String name : VIEW_MODELS) keys.put(name, Boolean.TRUE);
        VIEW_MODEL_KEYS = Collections.unmodifiableMap(keys);
    }

    private final SingletonComponentImpl singleton;
    private final ActivityRetainedComponentImpl activityRetainedComponent;
    private final SavedStateHandle savedStateHandle;
    private final ViewModelLifecycle viewModelLifecycle;

    public ViewModelCImpl(SingletonComponentImpl singleton, ActivityRetainedComponentImpl activityRetainedComponent,
            SavedStateHandle savedStateHandle, ViewModelLifecycle viewModelLifecycle) {
        this.singleton = singleton;
        this.activityRetainedComponent = activityRetainedComponent;
        this.savedStateHandle = savedStateHandle;
        this.viewModelLifecycle = viewModelLifecycle;
    }

    /**
     * Every call builds a fresh provider map. No view model is constructed until a provider's
     * get() runs.
     */
    @Override
    public Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
        Map<String, Provider<ViewModel>> providers = new LinkedHashMap<>();
        for (int i = 0; i < VIEW_MODELS.length; i++) {
            // The lambda needs an effectively final copy of the loop index. Name i's provider then
            // calls create(i): index 0, for example, builds LoginViewModel.
            final int id = i;
            providers.put(VIEW_MODELS[i], () -> create(id));
        }
        // LazyClassKeyMap turns the string class-name keys into the Class-keyed map this method
        // must return.
        return LazyClassKeyMap.of(providers);
    }

    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        // No view model here uses assisted injection, so the assisted map is always empty.
        return Collections.emptyMap();
    }

    private Context context() {
        // The application context comes from the singleton's context module. Case 0 relies on it
        // being the Application.
        return ApplicationContextModule_ProvideContextFactory.provideContext(singleton.applicationContextModule);
    }

    private SettingsStore settings() {
        // Each of these helpers asks the singleton component's provider on every call and casts
        // the result to the type the view-model constructors take. The fields are used under the
        // names they have, for example CategoryFilter comes from settingsRepository.
        return (SettingsStore) singleton.preferenceStore.get();
    }

    private ApiService apiService() {
        return (ApiService) singleton.apiService.get();
    }

    private CategoryFilter categoryFilter() {
        return (CategoryFilter) singleton.settingsRepository.get();
    }

    /** The view model VIEW_MODELS[id] names. */
    private ViewModel create(int id) {
        SingletonComponentImpl s = singleton;
        switch (id) {
            case 0:
                // The cast throws ClassCastException if the module's context is not an
                // Application.
                return new LoginViewModel((Application) context(), apiService(), settings());
            case 1:
                return new BootstrapViewModel((BootstrapRepository) s.accountRepository.get(), settings(), apiService(),
                        (CatalogSync) s.playlistRepository.get(), (PairingClient) s.remoteDataSource.get());
            case 2:
                // Cases 2, 4, 8, 10, 11 and 12 receive this component's SavedStateHandle, so each
                // of those view models reads the arguments saved for its own instance.
                return new BrowseViewModel(savedStateHandle, context(), settings(),
                        SingletonComponentImpl.liveCategoryRepository(s), SingletonComponentImpl.vodCategoryRepository(s),
                        SingletonComponentImpl.seriesCategoryRepository(s), SingletonComponentImpl.liveRepository(s),
                        SingletonComponentImpl.vodRepository(s), SingletonComponentImpl.seriesRepository(s),
                        SingletonComponentImpl.userDataRepository(s), SingletonComponentImpl.reminderRepository(s),
                        categoryFilter(), (SeriesSyncRepository) s.watchlistRepository.get(), (RevisionCounter) s.requestCache.get());
            case 3:
                return new CatchUpViewModel(categoryFilter(), settings(), SingletonComponentImpl.liveCategoryRepository(s),
                        SingletonComponentImpl.liveRepository(s), apiService());
            case 4:
                return new ContentUpdateViewModel(savedStateHandle, (CategorySync) s.contentRepository.get());
            case 5:
                return new ContentListViewModel(categoryFilter(), SingletonComponentImpl.liveRepository(s),
                        SingletonComponentImpl.vodRepository(s), SingletonComponentImpl.seriesRepository(s),
                        (TmdbApi) s.tmdbService.get(), (ContentLoader) s.dataRepository.get());
            case 6:
                return new FavoritesViewModel(SingletonComponentImpl.userDataRepository(s), SingletonComponentImpl.liveRepository(s),
                        SingletonComponentImpl.vodRepository(s), SingletonComponentImpl.seriesRepository(s), categoryFilter());
            case 7:
                return new LiveContentViewModel(settings(), apiService(), categoryFilter(), SingletonComponentImpl.liveRepository(s));
            case 8:
                return new LiveTvViewModel(context(), savedStateHandle, SingletonComponentImpl.liveCategoryRepository(s),
                        SingletonComponentImpl.liveRepository(s), SingletonComponentImpl.userDataRepository(s), categoryFilter(),
                        settings(), apiService());
            case 9:
                return new RadioViewModel(categoryFilter(), SingletonComponentImpl.liveRepository(s));
            case 10:
                // The series screen reads its watch history through the history DAO role of the
                // merged class HistoryBinding (its media_user.db constructor).
                return new SeriesDetailViewModel(savedStateHandle, apiService(), settings(),
                        new app.data.dao.HistoryBinding((com.synolix.nnland.data.local.db.UserDataDatabase_Impl) s.userDataDatabase.get()));
            case 11:
                return new PersonFilmographyViewModel(savedStateHandle, (TmdbApi) s.tmdbService.get(), settings(),
                        SingletonComponentImpl.vodRepository(s), SingletonComponentImpl.seriesRepository(s));
            case 12:
                return new VodDetailViewModel(savedStateHandle, apiService(), settings(), SingletonComponentImpl.reminderRepository(s));
            default:
                // This is reachable only when an id has no case, that is, when VIEW_MODELS has
                // more entries than the switch handles.
                throw new AssertionError(id);
        }
    }
}
