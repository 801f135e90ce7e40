/*
 * Builds each object of the singleton component on request. get() switches on the id fixed at
 * construction, and each case either constructs its object directly or first reads the objects it
 * needs through the component's provider fields. The reads form chains: LoginRepository (id 1)
 * reads playlistRepository (6), whose CategorySync (7) reads apiService (2), which comes from
 * placeholderRetrofit (3), built on okHttpClient (4) and moshi (5). Cases 3, 13 and 19 build
 * service factories that differ in base address and converters, and ids 2, 12, 16, 18 and 22
 * create API interfaces from them.
 */
package app.di;

import android.content.Context;

import api.AccountApi;
import api.ApiService;
import api.BackendApi;
import api.PlaceholderApi;
import api.TmdbApi;

import builder.MapperBuilder;

import com.synolix.nnland.data.local.db.AppDatabase;
import com.synolix.nnland.data.local.db.UserDataDatabase;
import com.synolix.nnland.data.remote.dto.XtreamLenientAdapters;

import app.catalog.ContentLoader;
import content.SettingsRepository;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import rest.FavoriteDao;
import app.data.dao.SeriesLatestEpisodeDao;
import app.data.dao.SeriesItemDao;
import app.data.dao.VodStreamDao;

import database.DatabaseBuilder;

import dbfactory.DatabaseFactory;

import http.HttpClient;
import http.HttpClientBuilder;

import httputil.Durations;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import json.JsonConverterFactory;

import jsonutil.JsonUtil;

import mapper.BridgeMethod;
import mapper.BridgeMethodsFactory;
import mapper.BuiltInFactories;
import mapper.JsonCodec;
import mapper.JsonInput;
import mapper.JsonMapper;
import mapper.JsonOutput;
import mapper.StreamBridgeMethod;
import mapper.ValueBridgeMethod;

import migration.SchemaMigration;

import app.pairing.PairingClient;

import prefs.EncryptedSharedPreferencesManager;

import providers.ValueProvider;

import provision.ProvisionChecks;

import repository.AccountRepository;
import app.sync.CategorySync;
import repository.LoginRepository;
import repository.PlaylistRepository;
import repository.RequestCache;
import repository.WatchlistRepository;
import app.sync.WeatherRepository;

import rest.ApiFactory;

import app.functions.Migrations;
import setup.RequestInterceptor;

import text.PlainTextConverterFactory;

/**
 * component supplies the provider fields the cases read, and id selects the case; both are fixed
 * at construction.
 */
public final class ComponentProvider implements ValueProvider {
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
        switch (id) {
            case 0:
                {
                    // The application Context comes from the component's ApplicationContextModule
                    // through Hilt's generated factory; cases 8 and 14 obtain it the same way for
                    // their databases.
                    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule);
                    return new EncryptedSharedPreferencesManager(context);
                }
            case 1:
                {
                    // Each get() here can build further objects: apiService and playlistRepository
                    // both lead back to okHttpClient and moshi through placeholderRetrofit.
                    EncryptedSharedPreferencesManager preferences = (EncryptedSharedPreferencesManager) component.preferenceStore.get();
                    ApiService apiService = (ApiService) component.apiService.get();
                    PlaylistRepository playlistRepository = (PlaylistRepository) component.playlistRepository.get();
                    return new LoginRepository(preferences, apiService, playlistRepository);
                }
            case 2:
                {
                    // Uses the ApiFactory built in case 3 (placeholderRetrofit); case 16 creates
                    // PlaceholderApi from the same factory.
                    ApiFactory retrofit = (ApiFactory) component.placeholderRetrofit.get();
                    Object service = retrofit.create(ApiService.class);
                    return (ApiService) service;
                }
            case 3:
                {
                    HttpClient client = (HttpClient) component.okHttpClient.get();
                    JsonMapper moshi = (JsonMapper) component.moshi.get();
                    // rest.FavoriteDao, not the app.data.dao class of that name, acts as the
                    // builder here; its build() result is what cases 2 and 16 later read as an
                    // ApiFactory.
                    FavoriteDao retrofitBuilder = new FavoriteDao(27);
                    retrofitBuilder.baseUrl("http://placeholder.local/");
                    // The client read from okHttpClient is the one case 4 configures, with its
                    // timeouts, retry flag and RequestInterceptor.
                    retrofitBuilder.client = client;
                    PlainTextConverterFactory textFactory = new PlainTextConverterFactory(0);
                    // converterFactories is cast to ArrayList so entries can be appended; the
                    // plain-text factory goes in ahead of the JSON factory built on case 5's
                    // mapper, making it the earlier entry of the two, while case 19 adds only the
                    // JSON one.
                    ArrayList converterFactories = (ArrayList) retrofitBuilder.converterFactories;
                    converterFactories.add(textFactory);
                    converterFactories.add(new JsonConverterFactory(moshi));
                    return retrofitBuilder.build();
                }
            case 4:
                {
                    // The timeout values are plain longs with no unit argument, so their unit is
                    // whatever the builder's setters and Durations.checkDuration apply; the call
                    // timeout bypasses a setter and is assigned already checked.
                    HttpClientBuilder clientBuilder = new HttpClientBuilder();
                    clientBuilder.setConnectTimeout(15L);
                    clientBuilder.setReadTimeout(30L);
                    clientBuilder.callTimeout = Durations.checkDuration(30L);
                    clientBuilder.retryOnFailure = true;
                    // RequestInterceptor is the only interceptor this case adds; cases 3, 13, 17
                    // and 19 all take their client from okHttpClient.
                    RequestInterceptor interceptor = new RequestInterceptor(0);
                    clientBuilder.interceptors.add(interceptor);
                    return new HttpClient(clientBuilder);
                }
            case 5:
                {
                    // Builds the JSON mapper. Reflection over XtreamLenientAdapters turns its
                    // annotated methods into to-JSON and from-JSON bridges; both lists are wrapped
                    // in a BridgeMethodsFactory, which is inserted ahead of BuiltInFactories in
                    // the mapper builder's factory list. Each of the following ends in
                    // IllegalArgumentException: a null adapter instance, a method with an
                    // unsupported signature, two methods for the same type and annotations, or a
                    // class with no annotated method at all. The exception propagates to whatever
                    // reads moshi.
                    MapperBuilder mapperBuilder = new MapperBuilder();
                    XtreamLenientAdapters adapters = XtreamLenientAdapters.INSTANCE;
                    if (adapters == null) {
                        throw new IllegalArgumentException("adapter == null");
                    }
                    ArrayList toJsonMethods = new ArrayList<>();
                    ArrayList fromJsonMethods = new ArrayList<>();
                    // Collects the annotated conversion methods of the adapter class and its superclasses
                    for (Class cls = XtreamLenientAdapters.class; cls != Object.class; cls = cls.getSuperclass()) {
                        // getDeclaredMethods covers every access level but not inherited methods,
                        // which is why the outer loop climbs superclasses until Object.
                        for (Method method : cls.getDeclaredMethods()) {
                            boolean annotationPresent = method.isAnnotationPresent(com.squareup.moshi.ToJson.class);
                            Class<Void> voidType = void.class;
                            if (annotationPresent) {
                                // setAccessible(true) is needed because getDeclaredMethods also
                                // returns private methods, which reflection from this class could
                                // not otherwise call.
                                method.setAccessible(true);
                                Type genericReturnType = method.getGenericReturnType();
                                Type[] genericParameterTypes = method.getGenericParameterTypes();
                                Annotation[][] parameterAnnotations = method.getParameterAnnotations();
                                BridgeMethod bridge;
                                toJsonFound: {
                                    // Stream form: at least two parameters, a JsonWriter first and
                                    // a void return, and the loop requires every parameter from
                                    // index 2 on to be a parameterized JsonCodec. For void
                                    // toJson(JsonWriter w, Item v, JsonCodec<Tag> d) the length is
                                    // 3: index 2 passes, index 3 reaches the length, and a
                                    // StreamBridgeMethod is built on parameter 1's type and JSON
                                    // annotations. Any other extra parameter breaks out of the
                                    // loop to the value-form check below.
                                    if (genericParameterTypes.length >= 2 && genericParameterTypes[0] == com.squareup.moshi.JsonWriter.class
                                            && genericReturnType == voidType) {
                                        int length = genericParameterTypes.length;
                                        int index = 2;
                                        while (true) {
                                            if (index >= length) {
                                                Set set = JsonUtil.jsonAnnotations(parameterAnnotations[1]);
                                                Type type = genericParameterTypes[1];
                                                int parameterCount = genericParameterTypes.length;
                                                bridge = new StreamBridgeMethod(type, set, adapters, method, parameterCount, 2, true, 0);
                                                break toJsonFound;
                                            }
                                            Type type = genericParameterTypes[index];
                                            if (!(type instanceof ParameterizedType)
                                                    || ((ParameterizedType) type).getRawType() != JsonCodec.class) {
                                                break;
                                            }
                                            index++;
                                        }
                                    }
                                    // Value form, reached when the stream form did not match: it
                                    // needs exactly one parameter and a non-void return. void
                                    // toJson(JsonWriter w, Item v, int n) therefore fails both
                                    // checks, since it has three parameters, and throws here.
                                    if (genericParameterTypes.length != 1 || genericReturnType == voidType) {
                                        String message = "Unexpected signature for " + method
                                                + ".\n@ToJson method signatures may have one of the following structures:\n    <any access modifier> void toJson(JsonWriter writer, T value) throws <any>;\n    <any access modifier> void toJson(JsonWriter writer, T value, JsonAdapter<any> delegate, <any more delegates>) throws <any>;\n    <any access modifier> R toJson(T value) throws <any>;\n";
                                        throw new IllegalArgumentException(message);
                                    }
                                    // JsonUtil.jsonAnnotations filters the method's own
                                    // annotations (set) and the single parameter's annotations
                                    // (set1) separately; both go into the ValueBridgeMethod.
                                    Set set = JsonUtil.jsonAnnotations(method.getAnnotations());
                                    Set set1 = JsonUtil.jsonAnnotations(parameterAnnotations[0]);
                                    Annotation[] annotations = parameterAnnotations[0];
                                    int length = annotations.length;
                                    int index = 0;
                                    boolean nullable;
                                    // The parameter counts as nullable when any of its annotations
                                    // has the simple name Nullable, from any package; the scan
                                    // stops at the first match, and an unannotated parameter gives
                                    // false.
                                    while (true) {
                                        if (index >= length) {
                                            nullable = false;
                                            break;
                                        }
                                        if (annotations[index].annotationType().getSimpleName().equals("Nullable")) {
                                            nullable = true;
                                            break;
                                        }
                                        index++;
                                    }
                                    Type type = genericParameterTypes[0];
                                    int parameterCount = genericParameterTypes.length;
                                    bridge = new ValueBridgeMethod(type, set1, adapters, method, parameterCount, nullable, genericParameterTypes,
                                            genericReturnType, set1, set, 0);
                                }
                                // A duplicate is any bridge already in the list with the same type
                                // and annotations. The outer loop starts at XtreamLenientAdapters
                                // itself, so in a clash with a superclass method the message names
                                // the subclass method first.
                                BridgeMethod existing = BridgeMethodsFactory.find(toJsonMethods, bridge.type, bridge.annotations);
                                if (existing != null) {
                                    String message = "Conflicting @ToJson methods:\n    " + existing.method + "\n    " + bridge.method;
                                    throw new IllegalArgumentException(message);
                                }
                                toJsonMethods.add(bridge);
                            }
                            // This is a second independent if, so a method carrying both
                            // annotations is registered in both lists.
                            if (method.isAnnotationPresent(com.squareup.moshi.FromJson.class)) {
                                method.setAccessible(true);
                                Type genericReturnType = method.getGenericReturnType();
                                Set set = JsonUtil.jsonAnnotations(method.getAnnotations());
                                Type[] genericParameterTypes = method.getGenericParameterTypes();
                                Annotation[][] parameterAnnotations = method.getParameterAnnotations();
                                BridgeMethod bridge;
                                fromJsonFound: {
                                    // Stream form for reading: a JsonReader first, a non-void
                                    // return, and every later parameter a parameterized JsonCodec
                                    // (checked from index 1). The bridge uses the return type and
                                    // the method's own JSON annotations. For Item
                                    // fromJson(JsonReader r) the length is 1, so the loop ends at
                                    // once and a StreamBridgeMethod is built.
                                    if (genericParameterTypes.length >= 1 && genericParameterTypes[0] == com.squareup.moshi.JsonReader.class
                                            && genericReturnType != voidType) {
                                        int length = genericParameterTypes.length;
                                        int index = 1;
                                        while (true) {
                                            if (index >= length) {
                                                int parameterCount = genericParameterTypes.length;
                                                bridge = new StreamBridgeMethod(genericReturnType, set, adapters, method, parameterCount, 1,
                                                        true, 1);
                                                break fromJsonFound;
                                            }
                                            Type type = genericParameterTypes[index];
                                            if (!(type instanceof ParameterizedType)
                                                    || ((ParameterizedType) type).getRawType() != JsonCodec.class) {
                                                break;
                                            }
                                            index++;
                                        }
                                    }
                                    // Value form: exactly one parameter and a non-void return.
                                    // Unlike the to-JSON side, the ValueBridgeMethod here is built
                                    // on the return type with the method's annotations, and the
                                    // parameter's annotations (set1) are passed along separately.
                                    if (genericParameterTypes.length != 1 || genericReturnType == voidType) {
                                        String message = "Unexpected signature for " + method
                                                + ".\n@FromJson method signatures may have one of the following structures:\n    <any access modifier> R fromJson(JsonReader jsonReader) throws <any>;\n    <any access modifier> R fromJson(JsonReader jsonReader, JsonAdapter<any> delegate, <any more delegates>) throws <any>;\n    <any access modifier> R fromJson(T value) throws <any>;\n";
                                        throw new IllegalArgumentException(message);
                                    }
                                    Set set1 = JsonUtil.jsonAnnotations(parameterAnnotations[0]);
                                    Annotation[] annotations = parameterAnnotations[0];
                                    int length = annotations.length;
                                    int index = 0;
                                    boolean nullable;
                                    while (true) {
                                        if (index >= length) {
                                            nullable = false;
                                            break;
                                        }
                                        if (annotations[index].annotationType().getSimpleName().equals("Nullable")) {
                                            nullable = true;
                                            break;
                                        }
                                        index++;
                                    }
                                    int parameterCount = genericParameterTypes.length;
                                    bridge = new ValueBridgeMethod(genericReturnType, set, adapters, method, parameterCount, nullable,
                                            genericParameterTypes, genericReturnType, set1, set, 1);
                                }
                                BridgeMethod existing = BridgeMethodsFactory.find(fromJsonMethods, bridge.type, bridge.annotations);
                                if (existing != null) {
                                    String message = "Conflicting @FromJson methods:\n    " + existing.method + "\n    " + bridge.method;
                                    throw new IllegalArgumentException(message);
                                }
                                fromJsonMethods.add(bridge);
                            }
                        }
                    }
                    // An adapter class with no annotated method anywhere in its hierarchy is
                    // rejected rather than registered as an empty factory.
                    if (toJsonMethods.isEmpty() && fromJsonMethods.isEmpty()) {
                        String message = "Expected at least one @ToJson or @FromJson method on "
                                .concat(XtreamLenientAdapters.class.getName());
                        throw new IllegalArgumentException(message);
                    }
                    BridgeMethodsFactory methodsFactory = new BridgeMethodsFactory(toJsonMethods, fromJsonMethods);
                    ArrayList factories = mapperBuilder.factories;
                    // lastOffset marks where the next inserted factory goes and is bumped after
                    // each insert, so the bridge factory lands just before BuiltInFactories;
                    // ArrayList.add shifts any entries already at or past that offset behind both.
                    factories.add(mapperBuilder.lastOffset++, methodsFactory);
                    BuiltInFactories builtInFactory = new BuiltInFactories(6);
                    factories.add(mapperBuilder.lastOffset++, builtInFactory);
                    return new JsonMapper(mapperBuilder);
                }
            case 6:
                {
                    // The CategorySync from contentRepository (case 7) itself needs apiService,
                    // appDatabase, dataRepository and settingsRepository, so building one
                    // PlaylistRepository reads through most of the other bindings.
                    CategorySync categorySync = (CategorySync) component.contentRepository.get();
                    AppDatabase database = (AppDatabase) component.appDatabase.get();
                    EncryptedSharedPreferencesManager preferences = (EncryptedSharedPreferencesManager) component.preferenceStore.get();
                    RequestCache requestCache = (RequestCache) component.requestCache.get();
                    return new PlaylistRepository(categorySync, database, preferences, requestCache);
                }
            case 7:
                {
                    ApiService apiService = (ApiService) component.apiService.get();
                    AppDatabase database = (AppDatabase) component.appDatabase.get();
                    ContentLoader contentLoader = (ContentLoader) component.dataRepository.get();
                    SettingsRepository settingsRepository = (SettingsRepository) component.settingsRepository.get();
                    return new CategorySync(apiService, database, contentLoader, settingsRepository);
                }
            case 8:
                {
                    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule);
                    // The AppDatabase file is media.db, and the 7-to-8 schema migration is the
                    // only one registered.
                    DatabaseBuilder databaseBuilder = DatabaseFactory.newBuilder(context, AppDatabase.class, "media.db");
                    SchemaMigration[] migrations = {Migrations.MIGRATION_7_8};
                    // migrationVersions is created on first use; the start version 7 and the end
                    // version 8 both go into that one set, since startVersions and endVersions
                    // refer to the same object.
                    if (databaseBuilder.migrationVersions == null) {
                        databaseBuilder.migrationVersions = new HashSet<>();
                    }
                    HashSet startVersions = databaseBuilder.migrationVersions;
                    startVersions.add(7);
                    HashSet endVersions = databaseBuilder.migrationVersions;
                    endVersions.add(8);
                    SchemaMigration[] migrationsCopy = Arrays.copyOf(migrations, 1);
                    databaseBuilder.migrationContainer.addMigrations(migrationsCopy);
                    databaseBuilder.requireMigration = false;
                    databaseBuilder.allowDestructiveMigrationOnDowngrade = true;
                    return (AppDatabase) databaseBuilder.build();
                }
            case 9:
                {
                    // Both DAOs come from the static helpers, which read appDatabase themselves,
                    // so this case also depends on case 8.
                    VodStreamDao downloadDao = SingletonComponentImpl.provideDownloadDao(component);
                    SeriesItemDao channelDao = SingletonComponentImpl.provideChannelDao(component);
                    return new ContentLoader(downloadDao, channelDao);
                }
            case 10:
                // provideFavoriteDao, provideWatchDao and provideHistoryDao return AppDatabase's
                // liveCategoryDao, vodCategoryDao and seriesCategoryDao, which are passed in that
                // order together with the preferences.
                return new SettingsRepository(SingletonComponentImpl.provideFavoriteDao(component), SingletonComponentImpl.provideWatchDao(component),
                        SingletonComponentImpl.provideHistoryDao(component), (EncryptedSharedPreferencesManager) component.preferenceStore.get());
            case 11:
                return new RequestCache();
            case 12:
                {
                    // Uses the factory from case 13 (backendRetrofit); case 22 creates AccountApi
                    // from the same one.
                    ApiFactory retrofit = (ApiFactory) component.backendRetrofit.get();
                    Object service = retrofit.create(BackendApi.class);
                    return (BackendApi) service;
                }
            case 13:
                {
                    HttpClient client = (HttpClient) component.okHttpClient.get();
                    JsonMapper moshi = (JsonMapper) component.moshi.get();
                    // Same builder steps as case 3; only the base address differs.
                    FavoriteDao retrofitBuilder = new FavoriteDao(27);
                    retrofitBuilder.baseUrl("https://media.example/media-app/");
                    retrofitBuilder.client = client;
                    PlainTextConverterFactory textFactory = new PlainTextConverterFactory(0);
                    ArrayList converterFactories = (ArrayList) retrofitBuilder.converterFactories;
                    converterFactories.add(textFactory);
                    converterFactories.add(new JsonConverterFactory(moshi));
                    return retrofitBuilder.build();
                }
            case 14:
                {
                    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule);
                    // Unlike media.db in case 8, the user-data database gets no migrations or
                    // flags; it backs favoriteDao and historyDao in SingletonComponentImpl.
                    return DatabaseFactory.newBuilder(context, UserDataDatabase.class, "media_user.db").build();
                }
            case 15:
                {
                    // The resulting WeatherRepository is stored in SingletonComponentImpl's
                    // streamRepository field and exposed again there as weatherRepositoryProvider.
                    PlaceholderApi placeholderApi = (PlaceholderApi) component.placeholderApi.get();
                    EncryptedSharedPreferencesManager preferences = (EncryptedSharedPreferencesManager) component.preferenceStore.get();
                    return new WeatherRepository(placeholderApi, preferences);
                }
            case 16:
                {
                    ApiFactory retrofit = (ApiFactory) component.placeholderRetrofit.get();
                    Object service = retrofit.create(PlaceholderApi.class);
                    return (PlaceholderApi) service;
                }
            case 17:
                // PairingClient takes the client and the mapper directly rather than an
                // ApiFactory.
                return new PairingClient((HttpClient) component.okHttpClient.get(), (JsonMapper) component.moshi.get());
            case 18:
                {
                    // Uses case 19's factory, whose only converter is the JSON one.
                    ApiFactory retrofit = (ApiFactory) component.tmdbRetrofit.get();
                    Object service = retrofit.create(TmdbApi.class);
                    return (TmdbApi) service;
                }
            case 19:
                {
                    HttpClient client = (HttpClient) component.okHttpClient.get();
                    JsonMapper moshi = (JsonMapper) component.moshi.get();
                    // Unlike cases 3 and 13, only the JSON converter factory is added here, with
                    // no plain-text one.
                    FavoriteDao retrofitBuilder = new FavoriteDao(27);
                    retrofitBuilder.baseUrl("https://api.themoviedb.org/");
                    retrofitBuilder.client = client;
                    JsonConverterFactory jsonFactory = new JsonConverterFactory(moshi);
                    ((ArrayList) retrofitBuilder.converterFactories).add(jsonFactory);
                    return retrofitBuilder.build();
                }
            case 20:
                {
                    ApiService apiService = (ApiService) component.apiService.get();
                    EncryptedSharedPreferencesManager preferences = (EncryptedSharedPreferencesManager) component.preferenceStore.get();
                    SeriesItemDao channelDao = SingletonComponentImpl.provideChannelDao(component);
                    AppDatabase database = (AppDatabase) component.appDatabase.get();
                    // This DAO is read straight from AppDatabase rather than through a
                    // SingletonComponentImpl helper, so it gets its own
                    // ProvisionChecks.requireProvided call.
                    SeriesLatestEpisodeDao messageDao = database.seriesLatestEpisodeDao();
                    ProvisionChecks.requireProvided(messageDao);
                    return new WatchlistRepository(apiService, preferences, channelDao, messageDao);
                }
            case 21:
                {
                    // accountApi is case 22, which creates AccountApi from backendRetrofit (case
                    // 13).
                    AccountApi accountApi = (AccountApi) component.accountApi.get();
                    EncryptedSharedPreferencesManager preferences = (EncryptedSharedPreferencesManager) component.preferenceStore.get();
                    JsonMapper moshi = (JsonMapper) component.moshi.get();
                    return new AccountRepository(accountApi, preferences, moshi);
                }
            case 22:
                {
                    ApiFactory retrofit = (ApiFactory) component.backendRetrofit.get();
                    Object service = retrofit.create(AccountApi.class);
                    return (AccountApi) service;
                }
            default:
                // Any id other than 0 to 22 fails here, with the id as the AssertionError message.
                throw new AssertionError(id);
        }
    }
}
