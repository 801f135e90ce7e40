/*
 * Fills the dependency fields of one activity, chosen by an integer index, from a shared singleton
 * component, or else runs AppCompat delegate setup. The constructor fixes the target activity and
 * the index. Method a then casts the target to the class that index expects and returns at once if
 * the activity's injected flag is already set. Otherwise it sets the flag, reaches the singleton
 * component through the activity's generated component, and assigns each field from a provider or
 * a SingletonComponentImpl factory method. Indexes 0 to 27 each name one activity class, and any
 * other index takes the delegate path.
 */
package app.catchup;

import app.ui.common.ThemedActivity;

import app.pairing.GeneratedHiltActivity;
import app.pairing.PairingService;

import app.di.ViewModelComponentImpl;
import app.di.SingletonComponentImpl;

import settings.SettingsStore;

import app.backdrops.CategoriesActivityEntryPoint;

import app.api.GoplayApi;
import api.ApiService;
import api.TmdbApi;

import app.data.dao.MessageDao;
import app.data.dao.ReminderDao;

import app.catalog.CategoryFilter;

import app.sync.WeatherRepository;

import com.synolix.nnland.data.local.db.UserDataDatabase;
import com.synolix.nnland.ui.catchup.CatchUpActivity;
import com.synolix.nnland.ui.categories.CategoriesActivity;
import com.synolix.nnland.ui.categoriesvisibility.HideCategoriesActivity;
import com.synolix.nnland.ui.channellist.ChannelListActivity;
import com.synolix.nnland.ui.contentupdate.ContentUpdateActivity;
import com.synolix.nnland.ui.favorites.FavoritesActivity;
import com.synolix.nnland.ui.guide.GuideActivity;
import com.synolix.nnland.ui.login.LoginActivity;
import com.synolix.nnland.ui.messaging.MessagesActivity;
import com.synolix.nnland.ui.multi.MultiScreenActivity;
import com.synolix.nnland.ui.pairing.PairedDevicesActivity;
import com.synolix.nnland.ui.pairing.PhonePairingActivity;
import com.synolix.nnland.ui.pairing.TVPairingActivity;
import com.synolix.nnland.ui.parental.ParentalControlActivity;
import com.synolix.nnland.ui.player.PlayerActivity;
import com.synolix.nnland.ui.playstream.PlayStreamEpgActivity;
import com.synolix.nnland.ui.radio.RadioActivity;
import com.synolix.nnland.ui.reminder.RemindersActivity;
import com.synolix.nnland.ui.search.SearchActivity;
import com.synolix.nnland.ui.seriesdetail.SeriesDetailActivity;
import com.synolix.nnland.ui.settings.BackupActivity;
import com.synolix.nnland.ui.settings.PlayerSettingsActivity;
import com.synolix.nnland.ui.settings.SettingsActivity;
import com.synolix.nnland.ui.settings.SpeedTestActivity;
import com.synolix.nnland.ui.soon.SoonActivity;
import com.synolix.nnland.ui.splash.SplashActivity;
import com.synolix.nnland.ui.tmdb.PersonFilmographyActivity;
import com.synolix.nnland.ui.voddetail.VodDetailActivity;

import dagger.hilt.internal.UnsafeCasts;

import g3.J;

import app.ui.adapters.HideCategoriesEntryPoint;
import app.browse.ChannelListEntryPoint;
import app.contentupdate.ContentUpdateEntryPoint;
import app.favorites.FavoritesEntryPoint;
import app.guide.GuideEntryPoint;
import app.auth.LoginActivityInjector;
import app.tasks.MessagesEntryPoint;
import app.multiscreen.ActivityEntryPoint;
import app.pairing.PairedDevicesEntryPoint;
import app.pairing.PhonePairingEntryPoint;
import app.pairing.TVPairingEntryPoint;
import app.parental.ParentalControlEntryPoint;
import app.player.PlayerEntryPoint;
import app.livetv.PlayStreamEpgEntryPoint;
import app.radio.tasks.RadioEntryPoint;
import app.reminder.work.RemindersEntryPoint;
import app.contentlist.SearchActivityEntryPoint;
import app.seriesdetail.SeriesDetailEntryPoint;
import app.settings.BackupActivityEntryPoint;
import app.settings.PlayerSettingsEntryPoint;
import app.settings.SettingsActivityEntryPoint;
import app.settings.SpeedTestEntryPoint;
import app.soon.SoonEntryPoint;
import app.bootstrap.SplashEntryPoint;
import app.rating.PersonFilmographyEntryPoint;
import syvaria.VodDetailEntryPoint;
import okhttp3.OkHttpClient;

/**
 * Each instance binds one activity to one branch, and both fields are final, so the branch that a
 * takes cannot change after construction.
 */
public final class ActivityInjector implements d.b_2 {
    /**
     * Branch selector: 0 to 27 inject a specific activity class, and any other value, including a
     * negative one, takes the default delegate branch. For example, index 17 expects a
     * RemindersActivity, so a PlayerActivity passed with 17 throws ClassCastException before any
     * field is set.
     */
    public final int index;
    /**
     * Typed as ThemedActivity so the default branch can call getDelegate and getSavedStateRegistry
     * on it without a cast; the numbered branches cast it down.
     */
    public final ThemedActivity target;

    /**
     * Stores the pair without checking that target matches index, so a mismatch only surfaces when
     * a is called.
     */
    public ActivityInjector(ThemedActivity target, int index) {
        this.index = index;
        this.target = target;
    }

    // Injects the fields of the activity chosen by index once; the default case restores the AppCompat delegate state.
    @Override
    public final void a(c.m_2 ctx) {
        // No branch reads the ctx argument; the outcome depends only on index and target.
        switch (index) {
            case 0: {
                // The cast runs before the flag test, so a wrong target type fails even if
                // injection already happened.
                final CatchUpActivity activity = (CatchUpActivity) target;
                // Once-only guard. The flag is set before any provider is called, so a second call
                // returns at once. If a provider throws, the flag stays true and a later call will
                // not retry the remaining fields.
                if (!activity.injected) {
                    activity.injected = true;
                    // The generated component is cast to this branch's entry point type and then
                    // to ViewModelComponentImpl, whose singletonComponent field holds the
                    // providers used below. A component of any other class throws
                    // ClassCastException at that point.
                    final CatchUpEntryPoint component = (CatchUpEntryPoint) activity.generatedComponent();
                    ((CatchUpActivity) UnsafeCasts.unsafeCast(activity)).settingsStore = (SettingsStore) ((ViewModelComponentImpl) component).singletonComponent.settingsStoreProvider.get();
                }
                return;
            }
            case 1: {
                final CategoriesActivity activity = (CategoriesActivity) target;
                if (!activity.injected) {
                    activity.injected = true;
                    // Seven fields are assigned in this branch, second only to the nine in case
                    // 14.
                    final CategoriesActivityEntryPoint component = (CategoriesActivityEntryPoint) activity.generatedComponent();
                    final CategoriesActivity instance = (CategoriesActivity) UnsafeCasts.unsafeCast(activity);
                    // One singleton reference serves every lookup in this branch, so all fields
                    // come from the same component graph.
                    final SingletonComponentImpl singleton = ((ViewModelComponentImpl) component).singletonComponent;
                    instance.settingsStore = (SettingsStore) singleton.settingsStoreProvider.get();
                    instance.goplayApi = (GoplayApi) singleton.goplayApiProvider.get();
                    SingletonComponentImpl.reminderRepository(singleton);
                    instance.vodRepository = SingletonComponentImpl.vodRepository(singleton);
                    instance.seriesRepository = SingletonComponentImpl.seriesRepository(singleton);
                    SingletonComponentImpl.liveRepository(singleton);
                    // The message DAO has no provider of its own. The database is fetched, passed
                    // to z3.i.e with the label "db", and asked for messageDao, and that DAO is
                    // passed to E.e_2.q before being stored. Case 8 repeats exactly these steps.
                    final UserDataDatabase database = (UserDataDatabase) singleton.userDataDatabaseProvider.get();
                    z3.i.e(database, "db");
                    final MessageDao messageDao = database.messageDao();
                    E.e_2.q(messageDao);
                    instance.messageDao = messageDao;
                    final CategoryFilter categoryFilter = (CategoryFilter) singleton.categoryFilterProvider.get();
                    // Only this branch sets weatherRepository; apiService is also injected by
                    // cases 12 and 14.
                    instance.weatherRepository = (WeatherRepository) singleton.weatherRepositoryProvider.get();
                    instance.apiService = (ApiService) singleton.apiServiceProvider.get();
                }
                return;
            }
            case 2: {
                final HideCategoriesActivity activity = (HideCategoriesActivity) target;
                if (!activity.injected) {
                    activity.injected = true;
                    final HideCategoriesEntryPoint component = (HideCategoriesEntryPoint) activity.generatedComponent();
                    final HideCategoriesActivity instance = (HideCategoriesActivity) UnsafeCasts.unsafeCast(activity);
                    final SingletonComponentImpl singleton = ((ViewModelComponentImpl) component).singletonComponent;
                    // Cases 2 and 13 assign the same five fields from the same sources in the same
                    // order: prefs, the live, VOD and series category repositories, and the
                    // category filter.
                    instance.prefs = (SettingsStore) singleton.settingsStoreProvider.get();
                    // Category repositories come from static factory methods on
                    // SingletonComponentImpl that take the singleton, not from provider fields.
                    instance.liveCategoryRepository = SingletonComponentImpl.liveCategoryRepository(singleton);
                    instance.vodCategoryRepository = SingletonComponentImpl.vodCategoryRepository(singleton);
                    instance.seriesCategoryRepository = SingletonComponentImpl.seriesCategoryRepository(singleton);
                    instance.categoryFilter = (CategoryFilter) singleton.categoryFilterProvider.get();
                }
                return;
            }
            case 3: {
                final ChannelListActivity activity = (ChannelListActivity) target;
                if (!activity.injected) {
                    activity.injected = true;
                    // Single-field branch. Cases 0, 9 and 21 likewise set only a settings store,
                    // under the field name settingsStore or prefs.
                    final ChannelListEntryPoint component = (ChannelListEntryPoint) activity.generatedComponent();
                    ((ChannelListActivity) UnsafeCasts.unsafeCast(activity)).prefs = (SettingsStore) ((ViewModelComponentImpl) component).singletonComponent.settingsStoreProvider.get();
                }
                return;
            }
            case 4: {
                final ContentUpdateActivity activity = (ContentUpdateActivity) target;
                if (!activity.injected) {
                    activity.injected = true;
                    final ContentUpdateEntryPoint component = (ContentUpdateEntryPoint) activity.generatedComponent();
                    final ContentUpdateActivity instance = (ContentUpdateActivity) UnsafeCasts.unsafeCast(activity);
                    // The component is used only for this getClass call, and no field is assigned,
                    // so the branch only sets the flag and performs the generatedComponent lookup.
                    // A null component would throw NullPointerException here. Cases 5, 6, 7, 24,
                    // 25 and 26 have the same shape.
                    component.getClass();
                }
                return;
            }
            case 5: {
                final FavoritesActivity activity = (FavoritesActivity) target;
                if (!activity.injected) {
                    activity.injected = true;
                    final FavoritesEntryPoint component = (FavoritesEntryPoint) activity.generatedComponent();
                    final FavoritesActivity instance = (FavoritesActivity) UnsafeCasts.unsafeCast(activity);
                    // Same field-less shape as case 4.
                    component.getClass();
                }
                return;
            }
            case 6: {
                final GuideActivity activity = (GuideActivity) target;
                if (!activity.injected) {
                    activity.injected = true;
                    final GuideEntryPoint component = (GuideEntryPoint) activity.generatedComponent();
                    final GuideActivity instance = (GuideActivity) UnsafeCasts.unsafeCast(activity);
                    component.getClass();
                }
                return;
            }
            case 7: {
                final LoginActivity activity = (LoginActivity) target;
                if (!activity.injected) {
                    activity.injected = true;
                    // This component is cast to LoginActivityInjector, and the cast fails if the
                    // generated component does not implement that type.
                    final LoginActivityInjector component = (LoginActivityInjector) activity.generatedComponent();
                    final LoginActivity instance = (LoginActivity) UnsafeCasts.unsafeCast(activity);
                    component.getClass();
                }
                return;
            }
            case 8: {
                final MessagesActivity activity = (MessagesActivity) target;
                if (!activity.injected) {
                    activity.injected = true;
                    final MessagesEntryPoint component = (MessagesEntryPoint) activity.generatedComponent();
                    final MessagesActivity instance = (MessagesActivity) UnsafeCasts.unsafeCast(activity);
                    // Same database-to-DAO steps as case 1, with the singleton reached inline
                    // instead of through a local variable.
                    final UserDataDatabase database = (UserDataDatabase) ((ViewModelComponentImpl) component).singletonComponent.userDataDatabaseProvider.get();
                    z3.i.e(database, "db");
                    final MessageDao messageDao = database.messageDao();
                    E.e_2.q(messageDao);
                    instance.messageDao = messageDao;
                }
                return;
            }
            case 9: {
                final MultiScreenActivity activity = (MultiScreenActivity) target;
                if (!activity.injected) {
                    activity.injected = true;
                    final ActivityEntryPoint component = (ActivityEntryPoint) activity.generatedComponent();
                    ((MultiScreenActivity) UnsafeCasts.unsafeCast(activity)).settingsStore = (SettingsStore) ((ViewModelComponentImpl) component).singletonComponent.settingsStoreProvider.get();
                }
                return;
            }
            case 10: {
                final PairedDevicesActivity activity = (PairedDevicesActivity) target;
                if (!activity.injected) {
                    activity.injected = true;
                    final PairedDevicesEntryPoint component = (PairedDevicesEntryPoint) activity.generatedComponent();
                    final PairedDevicesActivity instance = (PairedDevicesActivity) UnsafeCasts.unsafeCast(activity);
                    final SingletonComponentImpl singleton = ((ViewModelComponentImpl) component).singletonComponent;
                    // Case 11 sets these two fields plus json, and case 12 adds apiService to case
                    // 11's three.
                    instance.settingsStore = (SettingsStore) singleton.settingsStoreProvider.get();
                    instance.pairingService = (PairingService) singleton.pairingServiceProvider.get();
                }
                return;
            }
            case 11: {
                // The variable is typed GeneratedHiltActivity while the cast checks for
                // PhonePairingActivity. Reading injected through the wider type means the flag is
                // declared on, or inherited by, GeneratedHiltActivity. Cases 12, 14, 15, 16 and 22
                // follow the same pattern.
                final GeneratedHiltActivity activity = (PhonePairingActivity) target;
                if (!activity.injected) {
                    activity.injected = true;
                    final PhonePairingEntryPoint component = (PhonePairingEntryPoint) activity.generatedComponent();
                    final PhonePairingActivity instance = (PhonePairingActivity) UnsafeCasts.unsafeCast(activity);
                    final SingletonComponentImpl singleton = ((ViewModelComponentImpl) component).singletonComponent;
                    instance.settingsStore = (SettingsStore) singleton.settingsStoreProvider.get();
                    instance.pairingService = (PairingService) singleton.pairingServiceProvider.get();
                    instance.json = (J) singleton.jsonProvider.get();
                }
                return;
            }
            case 12: {
                final GeneratedHiltActivity activity = (TVPairingActivity) target;
                if (!activity.injected) {
                    activity.injected = true;
                    final TVPairingEntryPoint component = (TVPairingEntryPoint) activity.generatedComponent();
                    final TVPairingActivity instance = (TVPairingActivity) UnsafeCasts.unsafeCast(activity);
                    final SingletonComponentImpl singleton = ((ViewModelComponentImpl) component).singletonComponent;
                    instance.settingsStore = (SettingsStore) singleton.settingsStoreProvider.get();
                    instance.apiService = (ApiService) singleton.apiServiceProvider.get();
                    instance.pairingService = (PairingService) singleton.pairingServiceProvider.get();
                    instance.json = (J) singleton.jsonProvider.get();
                }
                return;
            }
            case 13: {
                final ParentalControlActivity activity = (ParentalControlActivity) target;
                if (!activity.injected) {
                    activity.injected = true;
                    final ParentalControlEntryPoint component = (ParentalControlEntryPoint) activity.generatedComponent();
                    final ParentalControlActivity instance = (ParentalControlActivity) UnsafeCasts.unsafeCast(activity);
                    final SingletonComponentImpl singleton = ((ViewModelComponentImpl) component).singletonComponent;
                    instance.prefs = (SettingsStore) singleton.settingsStoreProvider.get();
                    instance.liveCategoryRepository = SingletonComponentImpl.liveCategoryRepository(singleton);
                    instance.vodCategoryRepository = SingletonComponentImpl.vodCategoryRepository(singleton);
                    instance.seriesCategoryRepository = SingletonComponentImpl.seriesCategoryRepository(singleton);
                    instance.categoryFilter = (CategoryFilter) singleton.categoryFilterProvider.get();
                }
                return;
            }
            case 14: {
                final GeneratedHiltActivity activity = (PlayerActivity) target;
                if (!activity.injected) {
                    activity.injected = true;
                    final PlayerEntryPoint component = (PlayerEntryPoint) activity.generatedComponent();
                    final PlayerActivity instance = (PlayerActivity) UnsafeCasts.unsafeCast(activity);
                    // Nine fields are assigned, the most of any branch. Because the flag is
                    // already true, a provider that throws partway through leaves the later fields
                    // unassigned for good.
                    final SingletonComponentImpl singleton = ((ViewModelComponentImpl) component).singletonComponent;
                    instance.settingsStore = (SettingsStore) singleton.settingsStoreProvider.get();
                    instance.liveRepository = SingletonComponentImpl.liveRepository(singleton);
                    SingletonComponentImpl.liveCategoryRepository(singleton);
                    instance.categoryFilter = (CategoryFilter) singleton.categoryFilterProvider.get();
                    // This branch and case 17 store the reminderRepository factory result under
                    // that name. Cases 15, 16, 20 and 22 store the same factory's result as
                    // historyStore or historyDao.
                    instance.reminderRepository = SingletonComponentImpl.reminderRepository(singleton);
                    instance.vodRepository = SingletonComponentImpl.vodRepository(singleton);
                    instance.seriesRepository = SingletonComponentImpl.seriesRepository(singleton);
                    instance.apiService = (ApiService) singleton.apiServiceProvider.get();
                    // Only this branch and cases 19 and 27 set tmdbApi; only this branch and case
                    // 1 set goplayApi.
                    instance.tmdbApi = (TmdbApi) singleton.tmdbApiProvider.get();
                    instance.goplayApi = (GoplayApi) singleton.goplayApiProvider.get();
                }
                return;
            }
            case 15: {
                final GeneratedHiltActivity activity = (PlayStreamEpgActivity) target;
                if (!activity.injected) {
                    activity.injected = true;
                    final PlayStreamEpgEntryPoint component = (PlayStreamEpgEntryPoint) activity.generatedComponent();
                    final PlayStreamEpgActivity instance = (PlayStreamEpgActivity) UnsafeCasts.unsafeCast(activity);
                    final SingletonComponentImpl singleton = ((ViewModelComponentImpl) component).singletonComponent;
                    instance.settingsStore = (SettingsStore) singleton.settingsStoreProvider.get();
                    // As in case 17, reminderDao comes through the user database instead of a
                    // provider, using the same z3.i.e and E.e_2.q steps as the message DAO path.
                    final UserDataDatabase database = (UserDataDatabase) singleton.userDataDatabaseProvider.get();
                    z3.i.e(database, "db");
                    final ReminderDao reminderDao = database.reminderDao();
                    E.e_2.q(reminderDao);
                    instance.reminderDao = reminderDao;
                    instance.liveRepository = SingletonComponentImpl.liveRepository(singleton);
                    // The watch history the screen records a played channel in (the user database's history DAO).
                    instance.historyStore = SingletonComponentImpl.reminderRepository(singleton);
                }
                return;
            }
            case 16: {
                final GeneratedHiltActivity activity = (RadioActivity) target;
                if (!activity.injected) {
                    activity.injected = true;
                    final RadioEntryPoint component = (RadioEntryPoint) activity.generatedComponent();
                    final RadioActivity instance = (RadioActivity) UnsafeCasts.unsafeCast(activity);
                    final SingletonComponentImpl singleton = ((ViewModelComponentImpl) component).singletonComponent;
                    instance.settingsStore = (SettingsStore) singleton.settingsStoreProvider.get();
                    instance.liveRepository = SingletonComponentImpl.liveRepository(singleton);
                    instance.historyDao = SingletonComponentImpl.reminderRepository(singleton);
                }
                return;
            }
            case 17: {
                final RemindersActivity activity = (RemindersActivity) target;
                if (!activity.injected) {
                    activity.injected = true;
                    final RemindersEntryPoint component = (RemindersEntryPoint) activity.generatedComponent();
                    final RemindersActivity instance = (RemindersActivity) UnsafeCasts.unsafeCast(activity);
                    final SingletonComponentImpl singleton = ((ViewModelComponentImpl) component).singletonComponent;
                    // This branch sets both reminderDao, taken from the database, and
                    // reminderRepository, taken from the factory, so the screen receives two
                    // objects reached by different routes.
                    final UserDataDatabase database = (UserDataDatabase) singleton.userDataDatabaseProvider.get();
                    z3.i.e(database, "db");
                    final ReminderDao reminderDao = database.reminderDao();
                    E.e_2.q(reminderDao);
                    instance.reminderDao = reminderDao;
                    instance.reminderRepository = SingletonComponentImpl.reminderRepository(singleton);
                    instance.prefs = (SettingsStore) singleton.settingsStoreProvider.get();
                    // liveStreamDao receives the liveRepository factory result, the same source as
                    // the liveRepository fields in cases 14, 15, 16, 20 and 22.
                    instance.liveStreamDao = SingletonComponentImpl.liveRepository(singleton);
                }
                return;
            }
            case 18: {
                final SearchActivity activity = (SearchActivity) target;
                if (!activity.injected) {
                    activity.injected = true;
                    // SearchActivity receives only userDataRepository; cases 20 and 22 store the
                    // same factory result as favoriteDao.
                    final SearchActivityEntryPoint component = (SearchActivityEntryPoint) activity.generatedComponent();
                    ((SearchActivity) UnsafeCasts.unsafeCast(activity)).userDataRepository = SingletonComponentImpl.userDataRepository(((ViewModelComponentImpl) component).singletonComponent);
                }
                return;
            }
            case 19: {
                final SeriesDetailActivity activity = (SeriesDetailActivity) target;
                if (!activity.injected) {
                    activity.injected = true;
                    final SeriesDetailEntryPoint component = (SeriesDetailEntryPoint) activity.generatedComponent();
                    final SeriesDetailActivity instance = (SeriesDetailActivity) UnsafeCasts.unsafeCast(activity);
                    final SingletonComponentImpl singleton = ((ViewModelComponentImpl) component).singletonComponent;
                    // Cases 19 and 27 assign the same two fields, tmdbApi then settingsStore.
                    instance.tmdbApi = (TmdbApi) singleton.tmdbApiProvider.get();
                    instance.settingsStore = (SettingsStore) singleton.settingsStoreProvider.get();
                }
                return;
            }
            case 20: {
                final BackupActivity activity = (BackupActivity) target;
                if (!activity.injected) {
                    activity.injected = true;
                    final BackupActivityEntryPoint component = (BackupActivityEntryPoint) activity.generatedComponent();
                    final BackupActivity instance = (BackupActivity) UnsafeCasts.unsafeCast(activity);
                    final SingletonComponentImpl singleton = ((ViewModelComponentImpl) component).singletonComponent;
                    // Cases 20 and 22 set the same four fields from the same sources in a
                    // different order. Here the order is prefs, favoriteDao, liveRepository,
                    // historyDao, while case 22 resolves liveRepository before favoriteDao.
                    instance.prefs = (SettingsStore) singleton.settingsStoreProvider.get();
                    instance.favoriteDao = SingletonComponentImpl.userDataRepository(singleton);
                    instance.liveRepository = SingletonComponentImpl.liveRepository(singleton);
                    instance.historyDao = SingletonComponentImpl.reminderRepository(singleton);
                }
                return;
            }
            case 21: {
                final PlayerSettingsActivity activity = (PlayerSettingsActivity) target;
                if (!activity.injected) {
                    activity.injected = true;
                    final PlayerSettingsEntryPoint component = (PlayerSettingsEntryPoint) activity.generatedComponent();
                    ((PlayerSettingsActivity) UnsafeCasts.unsafeCast(activity)).prefs = (SettingsStore) ((ViewModelComponentImpl) component).singletonComponent.settingsStoreProvider.get();
                }
                return;
            }
            case 22: {
                final GeneratedHiltActivity activity = (SettingsActivity) target;
                if (!activity.injected) {
                    activity.injected = true;
                    final SettingsActivityEntryPoint component = (SettingsActivityEntryPoint) activity.generatedComponent();
                    final SettingsActivity instance = (SettingsActivity) UnsafeCasts.unsafeCast(activity);
                    final SingletonComponentImpl singleton = ((ViewModelComponentImpl) component).singletonComponent;
                    instance.prefs = (SettingsStore) singleton.settingsStoreProvider.get();
                    instance.liveRepository = SingletonComponentImpl.liveRepository(singleton);
                    instance.favoriteDao = SingletonComponentImpl.userDataRepository(singleton);
                    instance.historyDao = SingletonComponentImpl.reminderRepository(singleton);
                }
                return;
            }
            case 23: {
                final SpeedTestActivity activity = (SpeedTestActivity) target;
                if (!activity.injected) {
                    activity.injected = true;
                    // This is the only branch that reads httpClientProvider, and it gives the
                    // activity an OkHttpClient and nothing else.
                    final SpeedTestEntryPoint component = (SpeedTestEntryPoint) activity.generatedComponent();
                    ((SpeedTestActivity) UnsafeCasts.unsafeCast(activity)).httpClient = (OkHttpClient) ((ViewModelComponentImpl) component).singletonComponent.httpClientProvider.get();
                }
                return;
            }
            case 24: {
                final SoonActivity activity = (SoonActivity) target;
                if (!activity.injected) {
                    activity.injected = true;
                    final SoonEntryPoint component = (SoonEntryPoint) activity.generatedComponent();
                    final SoonActivity instance = (SoonActivity) UnsafeCasts.unsafeCast(activity);
                    component.getClass();
                }
                return;
            }
            case 25: {
                final SplashActivity activity = (SplashActivity) target;
                if (!activity.injected) {
                    activity.injected = true;
                    final SplashEntryPoint component = (SplashEntryPoint) activity.generatedComponent();
                    final SplashActivity instance = (SplashActivity) UnsafeCasts.unsafeCast(activity);
                    component.getClass();
                }
                return;
            }
            case 26: {
                final PersonFilmographyActivity activity = (PersonFilmographyActivity) target;
                if (!activity.injected) {
                    activity.injected = true;
                    final PersonFilmographyEntryPoint component = (PersonFilmographyEntryPoint) activity.generatedComponent();
                    final PersonFilmographyActivity instance = (PersonFilmographyActivity) UnsafeCasts.unsafeCast(activity);
                    // Last of the field-less branches: as in case 4, the component is fetched and
                    // its class is read, but nothing is assigned.
                    component.getClass();
                }
                return;
            }
            case 27: {
                final VodDetailActivity activity = (VodDetailActivity) target;
                if (!activity.injected) {
                    activity.injected = true;
                    final VodDetailEntryPoint component = (VodDetailEntryPoint) activity.generatedComponent();
                    final VodDetailActivity instance = (VodDetailActivity) UnsafeCasts.unsafeCast(activity);
                    final SingletonComponentImpl singleton = ((ViewModelComponentImpl) component).singletonComponent;
                    // Same pair of fields as case 19.
                    instance.tmdbApi = (TmdbApi) singleton.tmdbApiProvider.get();
                    instance.settingsStore = (SettingsStore) singleton.settingsStoreProvider.get();
                }
                return;
            }
            // Reached for any index outside 0 to 27. Unlike every numbered branch, it has no
            // injected flag, so each call repeats the setup below.
            default: {
                final ThemedActivity activity = target;
                final androidx.appcompat.app.AppCompatDelegate mDelegate = activity.getDelegate();
                // installViewFactory must run before onCreate and before any layout inflation so
                // that AppCompat's inflater factory builds the views. AppCompat skips installing
                // its factory if the inflater already has one.
                mDelegate.installViewFactory();
                // consumeRestoredStateForKey returns the bundle saved under "androidx:appcompat"
                // by a previous instance, or null on a fresh start. It also clears that bundle, so
                // a repeated call gets null. It throws IllegalStateException if called before the
                // registry has been restored.
                final android.os.Bundle state = activity.getSavedStateRegistry().consumeRestoredStateForKey("androidx:appcompat");
                // The delegate's onCreate accepts a null bundle and treats it as having no prior
                // state.
                mDelegate.onCreate(state);
                return;
            }
        }
    }
}
