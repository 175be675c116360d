/*
 * Builds the application's objects on demand. get() switches on the index fixed at construction
 * and runs the matching case. That case fetches its own dependencies through the owning
 * AppComponent's provider fields and modules, so requests chain: asking for one repository can set
 * off the network client, JSON engine and preferences cases. Nothing is kept here, so each get()
 * builds anew, and any sharing comes from how the component wraps its providers.
 */
package app.base;

import android.app.Application;
import android.content.Context;

import dagger.internal.Preconditions;

import androidx.room.Room;

import app.json.ContextAdapterFactory;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.bind.TypeAdapters;

import app.network.auth.AuthHeaderInterceptor;
import app.network.call.JsonRpcApi;
import app.network.interceptor.BaseUrlInterceptor;
import network.progress.ProgressInterceptor;

import app.profiler.JsonRpcRequestFactory;

import app.context.AppContextHolder;

import app.marketing.db.MarketingMigration5To6;

import app.messaging.AppConfig;

import app.devices.SetupDependencies;

import app.preferences.AuthPreferences;

import app.prefs.PreferencesHolder;

import app.remoteconfig2.CountryConfigLoader;

import app.ui.navigation.Navigator;

import app.data.ContactRepositoryImpl;
import app.data.ApiFactoryImpl;
import app.data.ProfileRepositoryImpl;
import app.data.ActivityFeedRepositoryImpl;
import app.data.ObbelorStatusRepositoryImpl;
import app.data.ReportRepositoryImpl;
import app.data.NorleTroRepositoryImpl;
import app.data.RegistrationRepositoryImpl;
import app.data.StartPreventRepositoryImpl;
import app.data.CameraRepositoryImpl;
import app.data.OemRepositoryImpl;
import app.data.CarbonFootprintRepositoryImpl;
import app.data.CampaignRepository;
import app.data.CampaignStore;
import app.data.ServiceAvailabilityRepositoryImpl;
import app.data.LanleNiaRepositoryImpl;
import app.data.CountryRepositoryImpl;
import app.data.DashboardAlertsRepository;
import app.data.FleetRepository;
import app.data.GeofenceRepositoryImpl;
import app.data.LoginRepository;
import app.data.ObbelorRepositoryImpl;
import app.data.ProductServiceRepositoryImpl;
import app.data.FeedRepositoryImpl;
import app.data.PreferencesRepositoryImpl;
import app.data.SurveyRepositoryImpl;
import app.data.TourRepositoryImpl;
import app.data.HomeRepositoryImpl;
import app.data.TripPolylineMapper;

import app.obbelor.ApplicationModule;

import com.syleno.enduser.persistency.database.SylenoDatabase;
import com.google.gson.reflect.TypeToken;

import ct.utils.strings.StringRef;

import okhttp3.OkHttpClient;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dagger.internal.Provider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.LongSerializationPolicy;
import com.google.gson.ToNumberPolicy;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.Excluder;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import runtime.Checks;

/**
 * Pairs a component with one index. Creating it does no work; everything happens in get().
 */
public final class ServiceProvider implements Provider {
    /**
     * Read on every get() and never replaced, so every request made through this provider sees the
     * same component.
     */
    public final AppComponent owner;
    /**
     * Chooses the case in get(). AppComponent passes 0 when it builds one directly.
     */
    public final int providerIndex;

    public ServiceProvider(AppComponent owner, int providerIndex) {
        this.owner = owner;
        this.providerIndex = providerIndex;
    }

    /**
     * Dependencies are fetched through the component's Provider fields at call time, so a cycle
     * between cases would keep calling back into get(). The cases shown form no cycle: 7 depends
     * on 8 and 9, 8 depends on 2, and 2, 3 and 9 depend on no other index.
     */
    @Override
    public final Object get() {
        AppComponent component = owner;
        int switchingId = providerIndex;
        // The index is checked only here. A value with no case falls through to an AssertionError
        // whose message is the number itself, for example 39.
        switch (switchingId) {
            case 0: {
                // Needs no dependency. AppComponent caches this result with SingleCheck.
                return new NavigationClickListener();
            }
            case 1: {
                // Index 1 backs navigatorProvider.
                AuthPreferences preferenceManager = (AuthPreferences) component.preferenceManagerProvider.get();
                // Goes through the component field for index 2 rather than running case 2
                // directly, so whatever caching the component put on that field applies.
                return new Navigator(preferenceManager);
            }
            case 2: {
                // Each case that needs a Context reads it from the context module at call time.
                // Dagger's check throws NullPointerException if it is null instead of passing null
                // on.
                Context context = component.appContextModule.context;
                Preconditions.checkNotNullFromProvides(context);
                // Every other case casts this object to AuthPreferences. If it were not one, those
                // casts would throw ClassCastException.
                return PreferencesHolder.create(context);
            }
            case 3: {
                Context context = component.appContextModule.context;
                Preconditions.checkNotNullFromProvides(context);
                // Room uses AppV2Database as the database file name. A different name would open a
                // new, empty database and leave the old file where it is.
                var builder = Room.databaseBuilder(context, SylenoDatabase.class, "AppV2Database");
                // The 5 to 6 step is the only migration registered.
                builder.addMigrations(MarketingMigration5To6.instance);
                // For any version change with no registered path, Room drops and recreates the
                // tables instead of failing to open. Stored rows are then lost: an upgrade from 4
                // to 6, for example, has no 4 to 5 step and so loses its data.
                builder.fallbackToDestructiveMigration();
                // Each call builds a new database object. Whether one instance is shared depends
                // on what the component's field for index 3 caches.
                return builder.build();
            }
            case 4: {
                var appModule = component.appModule;
                // The Application comes from the context module through ApplicationModule. Cases
                // 14 and 30 get theirs the same way.
                Application application = ApplicationModule.provideApplication(component.appContextModule);
                // getClass() throws NullPointerException when the module field is null, so a
                // missing module fails here and not later. The result is discarded, and the same
                // line recurs in most cases below.
                appModule.getClass();
                return new AppConfig(application);
            }
            case 5: {
                var module = component.hiltModule;
                Context context = component.appContextModule.context;
                Preconditions.checkNotNullFromProvides(context);
                // Index 5 depends only on the Context and index 2. Case 13 in turn reads index 5.
                AuthPreferences preferenceManager = (AuthPreferences) component.preferenceManagerProvider.get();
                module.getClass();
                Checks.checkParameter("preferenceManager", preferenceManager);
                return new CountryConfigLoader(context, preferenceManager);
            }
            case 6: {
                var module = component.hiltModule;
                // Requesting index 7 here also runs cases 8, 9 and 2 unless the component's
                // providers cache them, so the first repository request can build the whole
                // network stack.
                JsonRpcApi generalServiceCall = (JsonRpcApi) component.generalServiceCallProvider.get();
                AuthPreferences preferenceManager = (AuthPreferences) component.preferenceManagerProvider.get();
                module.getClass();
                Checks.checkParameter("generalServiceCall", generalServiceCall);
                Checks.checkParameter("preferenceManager", preferenceManager);
                return new ActivityFeedRepositoryImpl(generalServiceCall, preferenceManager);
            }
            case 7: {
                // okHttpClientProvider and gsonProvider are indices 8 and 9. Building the
                // API therefore also goes through both of those cases.
                OkHttpClient okHttpClient = (OkHttpClient) component.okHttpClientProvider.get();
                Gson adapters = (Gson) component.gsonProvider.get();
                var profileCache = JsonRpcRequestFactory.profilerCache;
                Checks.checkParameter("okHttpClient", okHttpClient);
                Checks.checkParameter("adapters", adapters);

                // Retrofit rejects a base URL that does not end in a slash. The call adapter
                // factory shapes what each JsonRpcApi method returns, and the converter reads and
                // writes bodies with the Gson from index 9.
                var engine = new Retrofit.Builder()
                        .baseUrl("https://api.example/")
                        .addCallAdapterFactory(JsonRpcRequestFactory.profilerStore)
                        .addConverterFactory(GsonConverterFactory.create(adapters))
                        .client(okHttpClient)
                        .build();

                // create() returns a proxy implementing JsonRpcApi. Retrofit throws
                // IllegalArgumentException here if JsonRpcApi is not an interface.
                Object create = engine.create(JsonRpcApi.class);

                Checks.checkExpression("Builder()\n            .b\u2026lServiceCall::class.java)", create);
                return (JsonRpcApi) create;
            }
            // Builds the OkHttp client that case 7 hands to Retrofit. Its only dependency is the
            // preferences, which both interceptors below receive.
            case 8: {
                AuthPreferences preferenceManager = (AuthPreferences) component.preferenceManagerProvider.get();
                var profileCache = JsonRpcRequestFactory.profilerCache;
                Checks.checkParameter("preferenceManager", preferenceManager);
                OkHttpClient.Builder builder = new OkHttpClient.Builder();
                TimeUnit unit = TimeUnit.SECONDS;
                Checks.checkParameter("unit", unit);
                // A connection attempt gives up after 60 seconds, and a read that waits for data
                // gives up after 90 seconds. Both fail the call with a timeout IOException.
                builder.connectTimeout(60L, unit);
                builder.readTimeout(90L, unit);
                List connectionSpecs = JsonRpcRequestFactory.connectionSpecs;
                Checks.checkParameter("connectionSpecs", connectionSpecs);
                // connectionSpecs() clears the route database only when the new spec list differs
                // from the builder's current one. An equal list keeps it.
                builder.connectionSpecs(connectionSpecs);
                // Application interceptors run once per call, in the order added.
                // BaseUrlInterceptor sees each request first and passes its result down the chain
                // to AuthHeaderInterceptor, so swapping the two lines changes which request the
                // second one sees.
                List interceptors = builder.interceptors();
                profileCache = JsonRpcRequestFactory.profilerCache;
                // Both interceptors get the same preferences object from this call, and
                // BaseUrlInterceptor also gets the profiler cache.
                interceptors.add(new BaseUrlInterceptor(profileCache, preferenceManager));
                interceptors.add(new AuthHeaderInterceptor(preferenceManager));
                // Network interceptors run after the application interceptors above, once for each
                // network exchange, including redirects and retries.
                builder.networkInterceptors().add(new ProgressInterceptor());
                return builder.build();
            }
            case 9: {
                // The Context is needed only for the StringRef adapter holder below. This case
                // reads no other provider.
                Context context = component.appContextModule.context;
                Preconditions.checkNotNullFromProvides(context);
                var profileCache = JsonRpcRequestFactory.profilerCache;
                Excluder excluder = Excluder.DEFAULT;
                // The policies passed to the builder below are Gson's defaults. Longs are written
                // as JSON numbers and field names are kept as declared. A number read into an
                // Object field becomes a Double (3 becomes 3.0), and one read into a Number field
                // stays lazily parsed.
                var longSerializationPolicy = LongSerializationPolicy.DEFAULT;

                var fieldNamingPolicy = FieldNamingPolicy.IDENTITY;
                HashMap instanceCreators = new HashMap<>();
                ArrayList factories = new ArrayList<>();
                ArrayList hierarchyFactories = new ArrayList<>();

                var objectToNumberStrategy = ToNumberPolicy.DOUBLE;
                var numberToNumberStrategy = ToNumberPolicy.LAZILY_PARSED_NUMBER;

                LinkedList runtimeObjectFilters = new LinkedList<>();

                // Wraps the Context and is handed to the factory below as the StringRef adapter,
                // which is why this case needs a Context.
                AppContextHolder stringRefAdapter = new AppContextHolder(context);
                TypeToken token = TypeToken.get(StringRef.class);
                // For a plain Class token, getType() and getRawType() are the same Class, so
                // matchRawType is true for StringRef.
                boolean matchRawType = token.getType() == token.getRawType();

                // Added first, so after Gson reverses the list it is asked after any factory added
                // later.
                factories.add(new ContextAdapterFactory(stringRefAdapter, token, matchRawType));

                // registered a second time when the adapter is also a plain value adapter
                if ((Object) stringRefAdapter instanceof TypeAdapter) {
                    TypeToken adapterToken = TypeToken.get(StringRef.class);
                    TypeAdapter valueAdapter = (TypeAdapter) (Object) stringRefAdapter;
                    TypeAdapterFactory defaultFactory = TypeAdapters.JSON_ELEMENT_FACTORY;
                    // This second factory exists only when the holder is also a TypeAdapter, and
                    // it then sits after the first one in the list.
                    factories.add(TypeAdapters.newFactory(adapterToken, valueAdapter));
                }

                int factoryCount = factories.size();
                // With no hierarchy factories and one factory, capacity is 0 + 1 + 3 = 4.
                int capacity = hierarchyFactories.size() + factoryCount + 3;
                ArrayList allFactories = new ArrayList<>(capacity);
                allFactories.addAll(factories);
                Collections.reverse(allFactories);
                ArrayList reversedHierarchyFactories = new ArrayList<>(hierarchyFactories);
                Collections.reverse(reversedHierarchyFactories);
                allFactories.addAll(reversedHierarchyFactories);
                boolean serializeNulls = false;

                HashMap map = new HashMap<>(instanceCreators);
                List factoriesToBeAdded = new ArrayList<>(factories);
                List hierarchyFactoriesToBeAdded = new ArrayList<>(hierarchyFactories);
                ArrayList runtimeObjectFiltersToBeAdded = new ArrayList<>(runtimeObjectFilters);

                // Gson's full constructor is not public: the builder makes the same Gson (default
                // excluder, no instance creators, HTML escaping on) and reverses the factories the
                // same way.
                GsonBuilder gsonBuilder = new GsonBuilder().setFieldNamingPolicy(fieldNamingPolicy).setLongSerializationPolicy(longSerializationPolicy).setObjectToNumberStrategy(objectToNumberStrategy).setNumberToNumberStrategy(numberToNumberStrategy);
                // Factories are registered in list order, and GsonBuilder.create() reverses them.
                // With two entries, the one built by TypeAdapters.newFactory is therefore asked
                // first for StringRef.
                factoriesToBeAdded.forEach(factory -> gsonBuilder.registerTypeAdapterFactory((TypeAdapterFactory) factory));
                // Null fields are left out of the output because serializeNulls is not set on the
                // builder. The returned Gson can be shared across threads.
                return gsonBuilder.create();
            }
            case 10: {
                var module = component.hiltModule;
                // Same pair of dependencies as most repository cases that follow: the API from
                // index 7 and the preferences from index 2.
                JsonRpcApi generalServiceCall = (JsonRpcApi) component.generalServiceCallProvider.get();
                AuthPreferences preferenceManager = (AuthPreferences) component.preferenceManagerProvider.get();
                module.getClass();
                Checks.checkParameter("generalServiceCall", generalServiceCall);
                Checks.checkParameter("preferenceManager", preferenceManager);
                return new SetupDependencies(generalServiceCall, preferenceManager);
            }
            case 11: {
                var module = component.hiltModule;
                // Like cases 17, 28, 29 and 36, this case also passes the Context. The constructor
                // takes the API before the preferences, which is the reverse of the order they are
                // fetched in.
                Context context = component.appContextModule.context;
                Preconditions.checkNotNullFromProvides(context);
                AuthPreferences preferenceManager = (AuthPreferences) component.preferenceManagerProvider.get();
                JsonRpcApi generalServiceCall = (JsonRpcApi) component.generalServiceCallProvider.get();
                module.getClass();
                Checks.checkParameter("preferenceManager", preferenceManager);
                Checks.checkParameter("generalServiceCall", generalServiceCall);
                return new FleetRepository(context, generalServiceCall, preferenceManager);
            }
            case 12: {
                var module = component.hiltModule;
                JsonRpcApi generalServiceCall = (JsonRpcApi) component.generalServiceCallProvider.get();
                AuthPreferences preferenceManager = (AuthPreferences) component.preferenceManagerProvider.get();
                module.getClass();
                Checks.checkParameter("generalServiceCall", generalServiceCall);
                Checks.checkParameter("preferenceManager", preferenceManager);
                return new ApiFactoryImpl(generalServiceCall, preferenceManager);
            }
            case 13: {
                var module = component.hiltModule;
                AuthPreferences preferenceManager = (AuthPreferences) component.preferenceManagerProvider.get();
                // Reads index 5, so this request also runs case 5, which needs the Context and
                // index 2.
                CountryConfigLoader remoteConfig = (CountryConfigLoader) component.remoteConfigProvider.get();
                module.getClass();
                Checks.checkParameter("preferenceManager", preferenceManager);
                Checks.checkParameter("remoteConfig", remoteConfig);
                return new CountryRepositoryImpl(preferenceManager, remoteConfig);
            }
            case 14: {
                var module = component.hiltModule;
                // Gets the Application rather than a plain Context, as cases 4 and 30 do.
                Application application = ApplicationModule.provideApplication(component.appContextModule);
                JsonRpcApi generalServiceCall = (JsonRpcApi) component.generalServiceCallProvider.get();
                AuthPreferences preferenceManager = (AuthPreferences) component.preferenceManagerProvider.get();
                module.getClass();
                Checks.checkParameter("generalServiceCall", generalServiceCall);
                Checks.checkParameter("preferenceManager", preferenceManager);
                return new OemRepositoryImpl(application, generalServiceCall, preferenceManager);
            }
            case 15: {
                var module = component.hiltModule;
                JsonRpcApi generalServiceCall = (JsonRpcApi) component.generalServiceCallProvider.get();
                AuthPreferences preferenceManager = (AuthPreferences) component.preferenceManagerProvider.get();
                module.getClass();
                Checks.checkParameter("generalServiceCall", generalServiceCall);
                Checks.checkParameter("preferenceManager", preferenceManager);
                return new DashboardAlertsRepository(generalServiceCall, preferenceManager);
            }
            case 16: {
                var module = component.hiltModule;
                JsonRpcApi generalServiceCall = (JsonRpcApi) component.generalServiceCallProvider.get();
                AuthPreferences preferenceManager = (AuthPreferences) component.preferenceManagerProvider.get();
                module.getClass();
                Checks.checkParameter("generalServiceCall", generalServiceCall);
                Checks.checkParameter("preferenceManager", preferenceManager);
                return new ContactRepositoryImpl(generalServiceCall, preferenceManager);
            }
            case 17: {
                var module = component.hiltModule;
                Context context = component.appContextModule.context;
                Preconditions.checkNotNullFromProvides(context);
                JsonRpcApi generalServiceCall = (JsonRpcApi) component.generalServiceCallProvider.get();
                AuthPreferences preferenceManager = (AuthPreferences) component.preferenceManagerProvider.get();
                module.getClass();
                Checks.checkParameter("generalServiceCall", generalServiceCall);
                Checks.checkParameter("preferenceManager", preferenceManager);
                return new TripPolylineMapper(context, generalServiceCall, preferenceManager);
            }
            case 18: {
                var module = component.hiltModule;
                JsonRpcApi generalServiceCall = (JsonRpcApi) component.generalServiceCallProvider.get();
                AuthPreferences preferenceManager = (AuthPreferences) component.preferenceManagerProvider.get();
                module.getClass();
                Checks.checkParameter("generalServiceCall", generalServiceCall);
                Checks.checkParameter("preferenceManager", preferenceManager);
                return new RegistrationRepositoryImpl(generalServiceCall, preferenceManager);
            }
            case 19: {
                var module = component.hiltModule;
                JsonRpcApi generalServiceCall = (JsonRpcApi) component.generalServiceCallProvider.get();
                AuthPreferences preferenceManager = (AuthPreferences) component.preferenceManagerProvider.get();
                module.getClass();
                Checks.checkParameter("generalServiceCall", generalServiceCall);
                Checks.checkParameter("preferenceManager", preferenceManager);
                return new GeofenceRepositoryImpl(generalServiceCall, preferenceManager);
            }
            case 20: {
                var module = component.hiltModule;
                JsonRpcApi generalServiceCall = (JsonRpcApi) component.generalServiceCallProvider.get();
                AuthPreferences preferenceManager = (AuthPreferences) component.preferenceManagerProvider.get();
                module.getClass();
                Checks.checkParameter("generalServiceCall", generalServiceCall);
                Checks.checkParameter("preferenceManager", preferenceManager);
                return new NorleTroRepositoryImpl(generalServiceCall, preferenceManager);
            }
            case 21: {
                var module = component.hiltModule;
                JsonRpcApi generalServiceCall = (JsonRpcApi) component.generalServiceCallProvider.get();
                AuthPreferences preferenceManager = (AuthPreferences) component.preferenceManagerProvider.get();
                module.getClass();
                Checks.checkParameter("generalServiceCall", generalServiceCall);
                Checks.checkParameter("preferenceManager", preferenceManager);
                return new HomeRepositoryImpl(generalServiceCall, preferenceManager);
            }
            case 22: {
                var module = component.hiltModule;
                JsonRpcApi generalServiceCall = (JsonRpcApi) component.generalServiceCallProvider.get();
                AuthPreferences preferenceManager = (AuthPreferences) component.preferenceManagerProvider.get();
                module.getClass();
                Checks.checkParameter("generalServiceCall", generalServiceCall);
                Checks.checkParameter("preferenceManager", preferenceManager);
                return new SurveyRepositoryImpl(generalServiceCall, preferenceManager);
            }
            case 23: {
                var module = component.hiltModule;
                JsonRpcApi generalServiceCall = (JsonRpcApi) component.generalServiceCallProvider.get();
                AuthPreferences preferenceManager = (AuthPreferences) component.preferenceManagerProvider.get();
                module.getClass();
                Checks.checkParameter("generalServiceCall", generalServiceCall);
                Checks.checkParameter("preferenceManager", preferenceManager);
                return new FeedRepositoryImpl(generalServiceCall, preferenceManager);
            }
            case 24: {
                var module = component.hiltModule;
                JsonRpcApi generalServiceCall = (JsonRpcApi) component.generalServiceCallProvider.get();
                AuthPreferences preferenceManager = (AuthPreferences) component.preferenceManagerProvider.get();
                module.getClass();
                Checks.checkParameter("generalServiceCall", generalServiceCall);
                Checks.checkParameter("preferenceManager", preferenceManager);
                return new ProductServiceRepositoryImpl(generalServiceCall, preferenceManager);
            }
            case 25: {
                var module = component.hiltModule;
                JsonRpcApi generalServiceCall = (JsonRpcApi) component.generalServiceCallProvider.get();
                AuthPreferences preferenceManager = (AuthPreferences) component.preferenceManagerProvider.get();
                // One of two cases that read index 3. The first marketing request can therefore
                // open the database.
                SylenoDatabase database = (SylenoDatabase) component.sylenoDatabaseProvider.get();
                module.getClass();
                Checks.checkParameter("generalServiceCall", generalServiceCall);
                Checks.checkParameter("preferenceManager", preferenceManager);
                Checks.checkParameter("db", database);
                // The constructor takes the database between the API and the preferences, not in
                // the order they are fetched.
                return new CampaignStore(generalServiceCall, database, preferenceManager);
            }
            case 26: {
                var module = component.hiltModule;
                JsonRpcApi generalServiceCall = (JsonRpcApi) component.generalServiceCallProvider.get();
                AuthPreferences preferenceManager = (AuthPreferences) component.preferenceManagerProvider.get();
                module.getClass();
                Checks.checkParameter("generalServiceCall", generalServiceCall);
                Checks.checkParameter("preferenceManager", preferenceManager);
                return new ObbelorRepositoryImpl(generalServiceCall, preferenceManager);
            }
            case 27: {
                var module = component.hiltModule;
                JsonRpcApi generalServiceCall = (JsonRpcApi) component.generalServiceCallProvider.get();
                AuthPreferences preferenceManager = (AuthPreferences) component.preferenceManagerProvider.get();
                module.getClass();
                Checks.checkParameter("generalServiceCall", generalServiceCall);
                Checks.checkParameter("preferenceManager", preferenceManager);
                return new ObbelorStatusRepositoryImpl(generalServiceCall, preferenceManager);
            }
            case 28: {
                var module = component.hiltModule;
                Context context = component.appContextModule.context;
                Preconditions.checkNotNullFromProvides(context);
                JsonRpcApi generalServiceCall = (JsonRpcApi) component.generalServiceCallProvider.get();
                AuthPreferences preferenceManager = (AuthPreferences) component.preferenceManagerProvider.get();
                // Index 25 itself reads 7, 2 and 3. Together with 4, 3 and 7 read here, a first
                // login request runs cases 2, 3, 4, 7, 8, 9 and 25, and without caching on the
                // component's providers, index 7 is built twice: once directly and once inside
                // case 25.
                CampaignRepository marketingRepository = (CampaignRepository) component.marketingRepositoryProvider.get();
                AppConfig appNotificationManager = (AppConfig) component.appNotificationManagerProvider.get();
                SylenoDatabase database = (SylenoDatabase) component.sylenoDatabaseProvider.get();
                module.getClass();
                Checks.checkParameter("generalServiceCall", generalServiceCall);
                Checks.checkParameter("preferenceManager", preferenceManager);
                Checks.checkParameter("marketingRepository", marketingRepository);
                Checks.checkParameter("appNotificationManager", appNotificationManager);
                Checks.checkParameter("database", database);
                // The constructor order (Context, API, notification object, database, preferences,
                // marketing) differs from the fetch order above.
                return new LoginRepository(context, generalServiceCall, appNotificationManager, database, preferenceManager, marketingRepository);
            }
            case 29: {
                var module = component.hiltModule;
                Context context = component.appContextModule.context;
                Preconditions.checkNotNullFromProvides(context);
                AuthPreferences preferenceManager = (AuthPreferences) component.preferenceManagerProvider.get();
                JsonRpcApi generalServiceCall = (JsonRpcApi) component.generalServiceCallProvider.get();
                module.getClass();
                Checks.checkParameter("preferenceManager", preferenceManager);
                Checks.checkParameter("generalServiceCall", generalServiceCall);
                return new LanleNiaRepositoryImpl(context, generalServiceCall, preferenceManager);
            }
            case 30: {
                var module = component.hiltModule;
                // Gets the Application through ApplicationModule, as case 14 does.
                Application application = ApplicationModule.provideApplication(component.appContextModule);
                AuthPreferences preferenceManager = (AuthPreferences) component.preferenceManagerProvider.get();
                JsonRpcApi generalServiceCall = (JsonRpcApi) component.generalServiceCallProvider.get();
                module.getClass();
                Checks.checkParameter("preferenceManager", preferenceManager);
                Checks.checkParameter("generalServiceCall", generalServiceCall);
                return new CarbonFootprintRepositoryImpl(application, generalServiceCall, preferenceManager);
            }
            case 31: {
                var module = component.hiltModule;
                JsonRpcApi generalServiceCall = (JsonRpcApi) component.generalServiceCallProvider.get();
                AuthPreferences preferenceManager = (AuthPreferences) component.preferenceManagerProvider.get();
                module.getClass();
                Checks.checkParameter("generalServiceCall", generalServiceCall);
                Checks.checkParameter("preferenceManager", preferenceManager);
                return new ProfileRepositoryImpl(generalServiceCall, preferenceManager);
            }
            case 32: {
                var module = component.hiltModule;
                JsonRpcApi generalServiceCall = (JsonRpcApi) component.generalServiceCallProvider.get();
                AuthPreferences preferenceManager = (AuthPreferences) component.preferenceManagerProvider.get();
                module.getClass();
                Checks.checkParameter("generalServiceCall", generalServiceCall);
                Checks.checkParameter("preferenceManager", preferenceManager);
                return new ReportRepositoryImpl(generalServiceCall, preferenceManager);
            }
            case 33: {
                var module = component.hiltModule;
                JsonRpcApi generalServiceCall = (JsonRpcApi) component.generalServiceCallProvider.get();
                AuthPreferences preferenceManager = (AuthPreferences) component.preferenceManagerProvider.get();
                module.getClass();
                Checks.checkParameter("generalServiceCall", generalServiceCall);
                Checks.checkParameter("preferenceManager", preferenceManager);
                return new PreferencesRepositoryImpl(generalServiceCall, preferenceManager);
            }
            case 34: {
                var module = component.hiltModule;
                JsonRpcApi generalServiceCall = (JsonRpcApi) component.generalServiceCallProvider.get();
                AuthPreferences preferenceManager = (AuthPreferences) component.preferenceManagerProvider.get();
                module.getClass();
                Checks.checkParameter("generalServiceCall", generalServiceCall);
                Checks.checkParameter("preferenceManager", preferenceManager);
                return new StartPreventRepositoryImpl(generalServiceCall, preferenceManager);
            }
            case 35: {
                var module = component.hiltModule;
                JsonRpcApi generalServiceCall = (JsonRpcApi) component.generalServiceCallProvider.get();
                AuthPreferences preferenceManager = (AuthPreferences) component.preferenceManagerProvider.get();
                module.getClass();
                Checks.checkParameter("generalServiceCall", generalServiceCall);
                Checks.checkParameter("preferenceManager", preferenceManager);
                return new TourRepositoryImpl(generalServiceCall, preferenceManager);
            }
            case 36: {
                var module = component.hiltModule;
                Context context = component.appContextModule.context;
                Preconditions.checkNotNullFromProvides(context);
                JsonRpcApi generalServiceCall = (JsonRpcApi) component.generalServiceCallProvider.get();
                AuthPreferences preferenceManager = (AuthPreferences) component.preferenceManagerProvider.get();
                module.getClass();
                Checks.checkParameter("generalServiceCall", generalServiceCall);
                Checks.checkParameter("preferenceManager", preferenceManager);
                // The Context is passed first, as in cases 11, 17, 28 and 29.
                return new ServiceAvailabilityRepositoryImpl(context, generalServiceCall, preferenceManager);
            }
            case 37: {
                var module = component.hiltModule;
                JsonRpcApi generalServiceCall = (JsonRpcApi) component.generalServiceCallProvider.get();
                AuthPreferences preferenceManager = (AuthPreferences) component.preferenceManagerProvider.get();
                module.getClass();
                Checks.checkParameter("generalServiceCall", generalServiceCall);
                Checks.checkParameter("preferenceManager", preferenceManager);
                return new CameraRepositoryImpl(generalServiceCall, preferenceManager);
            }
            case 38: {
                // The alert settings repository SettingsViewModel injects (index 23 is the
                // feed repository).
                JsonRpcApi generalServiceCall = (JsonRpcApi) component.generalServiceCallProvider.get();
                // Unlike the other repository cases, this one reads no module, so only the two
                // provider values are checked.
                AuthPreferences preferenceManager = (AuthPreferences) component.preferenceManagerProvider.get();
                Checks.checkParameter("generalServiceCall", generalServiceCall);
                Checks.checkParameter("preferenceManager", preferenceManager);
                // Named with its full package because there is no import for it.
                return new repository.SettingsRepositoryImpl(generalServiceCall, preferenceManager);
            }
        }
        // This is reached only for an index with no case. AppComponent uses 0 to 38, so a new
        // binding needs both a case here and a matching index there.
        throw new AssertionError(switchingId);
    }
}
