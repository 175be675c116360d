/*
 * Packs many small, unrelated roles into one class: the int kind names the role, and the two
 * untyped slots, payload and arg, hold that role's collaborators. Each constructor fixes the
 * pairing, for example a KeyPool with a k3_2 for kind 9, an AtomicReference of per-thread values
 * with a lock object for kind 5, and parallel color and stop arrays for kind 6. Most methods cast
 * the slots to the types their role expects, so calling a method on an instance built for another
 * role fails with ClassCastException. Apart from toString, no method checks kind before casting,
 * so callers must use only the methods that match the constructor they used.
 */
package app.bridge;

import api.Registration;
import api.RegistrationKey;
import api.TaskCallbacks;
import app.async.CallableTask;
import collection.CompactMap;
import collections.CollectionsKt;
import common.FeatureFlags;
import app.common.MapUtils2;
import app.common.ValueFormatter;
import concurrent.Cancellable;
import connection.ClientConnection;
import crash.ReportController;
import database.AppDatabase;
import descriptors.ClassNode;
import descriptors.ParentNode;
import factory.ComponentFactory;
import frame.MapStyleSliderBinding;
import futures.CompletionListener;
import header.HeaderReader;
import header.StreamParser;
import internal.Intrinsics;
import io.BitmapSizes;
import app.io.CacheKey;
import lazy.LazyClass;
import lazy.ScopeHolder;
import load.ApiClient;
import location.CallbackStub;
import location.ListenerStub;
import location.LocationClient;
import location.LocationService;
import location.ParcelHelper;
import location.RequestHolder;
import lookup.LookupLocation;
import maps.MapHolder;
import modules.ModuleResolver;
import names.FqName;
import names.Name;
import pool.DecodeOptions;
import pool.KeyPool;
import pool.PoolStrategy;
import pool.SizeKey;
import reflect.ClassRef;
import request.RequestBuilder;
import runtime.RuntimeDefaults;
import scopes.MemberScope;
import signal.CancelListener;
import structure.JavaClass;
import tasks.ApiCallback;
import tasks.ResultHandler;
import tasks.Task;
import threads.ThreadValueMaps;
import threads.ThreadValues;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Parcel;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.syleno.mantelematics.R;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;
import com.google.android.gms.internal.location.zzdb;
import com.google.android.gms.internal.location.zzdd;
import com.google.android.gms.internal.location.zzdf;
import com.google.android.gms.internal.measurement.e3_2;
import com.google.android.gms.internal.measurement.f3_2;
import com.google.android.gms.internal.measurement.k3_2;
import com.google.android.gms.location.LocationRequest;

import j$.util.DesugarCollections;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

import util.CaptureResultEntry;

/**
 * Shared two-slot holder; {@link #kind} selects what {@link #payload} and {@link #arg}
 * hold and which role the instance plays.
 */
public final class StrategyAdapter implements CompletionListener, CancelListener,
        HeaderReader, PoolStrategy, TaskCallbacks, ResultHandler {

    /**
     * Role selector set by every constructor; only toString reads it, and only 9 changes its
     * output.
     */
    public int kind;
    /**
     * Slot type depends on the role, for example a KeyPool for 9, Resources for 15, an int color
     * array for 6, or a LinkedList for 26.
     */
    public Object payload;
    public Object arg;

    /**
     * Stores the arguments in their own slots, unlike the constructor taking kind last, which
     * swaps them.
     */
    public StrategyAdapter(Object payload, int kind, Object arg) {
        this.kind = kind;
        this.payload = payload;
        this.arg = arg;
    }

    /**
     * Creates a cache key from size parameters.
     */
    public static String createKey(int size, int height, Bitmap.Config config) {
        // Puts the size in brackets and then the config, so 100, 50 and ARGB_8888 give "[100x50],
        // ARGB_8888"; a null config prints as "null". Both key methods use this, so a size request
        // and a stored bitmap of that size produce the same text.
        return "[" + size + "x" + height + "], " + config;
    }

    /**
     * Requires payload to be a Cancellable and forwards the cancel to it.
     */
    @Override
    public final void cancel2() {
        ((Cancellable) this.payload).cancel();
    }

    @Override
    public final Bitmap getBitmap(int width, int height, Bitmap.Config config) {
        // Reuses a pooled SizeKey and overwrites all three fields, so nothing from the key's
        // earlier use reaches the lookup in k3_2.
        SizeKey key = (SizeKey) ((KeyPool) this.payload).acquire();
        key.width = width;
        key.height = height;
        key.config = config;
        return (Bitmap) ((k3_2) this.arg).j(key);
    }

    @Override
    public final String getKeyForSize(int width, int height, Bitmap.Config config) {
        return createKey(width, height, config);
    }

    @Override
    public final void put2(Bitmap bitmap) {
        // Files the bitmap under a key built from its own width, height and config, the same
        // fields getBitmap fills, so a later request for that size can find it.
        KeyPool pool = (KeyPool) this.payload;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Bitmap.Config config = bitmap.getConfig();
        SizeKey key = (SizeKey) pool.acquire();
        key.width = width;
        key.height = height;
        key.config = config;
        ((k3_2) this.arg).y(key, bitmap);
    }

    @Override
    public final void acceptVoid(Object result) {
        // Do nothing
    }

    @Override
    public final int getSizeInBytes(Bitmap bitmap) {
        // Sizing is delegated to BitmapSizes, so every size this strategy reports comes from the
        // same measure.
        return BitmapSizes.sizeOf(bitmap);
    }

    @Override
    public final int decode(StreamParser parser) throws IOException {
        // The stream is reset in finally even when parsing throws, so the next parser reads the
        // shared payload stream from its mark again. This relies on the stream supporting reset.
        try {
            return parser.parse((InputStream) this.payload, (DecodeOptions) this.arg);
        } finally {
            ((InputStream) this.payload).reset();
        }
    }

    @Override
    public final String getKeyForBitmap(Bitmap bitmap) {
        return createKey(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
    }

    /**
     * Reads without locking: the AtomicReference yields one consistent ThreadValues snapshot, and
     * indexOf on the caller's thread id gives a negative index, and so null, for a thread with no
     * slot yet.
     */
    public final Object get() {
        ThreadValues values = (ThreadValues) ((AtomicReference) this.payload).get();
        int index = values.indexOf(Thread.currentThread().getId());
        return index >= 0 ? values.slots[index] : null;
    }

    /**
     * Keeps one holder per registration key. The lookup, insert and service call all run under the
     * client's requests lock, so two calls for the same key cannot interleave.
     */
    @Override
    public final void requestLocationUpdates(ClientConnection adapter, Object request) {
        MapStyleSliderBinding slider = (MapStyleSliderBinding) this.payload;
        LocationRequest locationRequest = (LocationRequest) this.arg;
        LocationClient client = (LocationClient) adapter;
        ApiCallback callback = (ApiCallback) request;

        // Dereferences client, so a null connection fails before any state changes.
        client.getClass();
        Registration registration = slider.getRegistration();
        RegistrationKey key = registration.key;

        // With the flag set, a new holder always replaces any earlier one, and the earlier holder
        // is sent along in the request. Without it, an existing holder is updated in place and
        // reused.
        boolean gmsNext = client.hasFeature(FeatureFlags.ENABLED);
        synchronized (client.requests) {
            RequestHolder previous = (RequestHolder) client.requests.getOrDefault(key, null);
            RequestHolder holder;
            // Reuse happens only without the flag; previous is cleared because it has become the
            // active holder.
            if (previous != null && !gmsNext) {
                previous.update(registration);
                holder = previous;
                previous = null;
            } else {
                holder = new RequestHolder(slider);
                client.requests.put(key, holder);
            }

            // Tags the request with the key's class name plus the owner's identity hash, for
            // example Listener@12345678, so two owners of the same class get different tags.
            String keyStr = key.className + "@" + System.identityHashCode(key.owner);

            // The parcel is written as request descriptor, then location request, then callback
            // binder, and sent with code 88. Parcel data must be read in the order it was written.
            if (gmsNext) {
                LocationService service = (LocationService) client.getService();
                zzdb req = new zzdb(2, previous, holder, null, null, keyStr);
                CallbackStub stub = new CallbackStub(null, callback);
                Parcel parcel = service.obtainParcel();
                ParcelHelper.writeParcelable(parcel, req);
                ParcelHelper.writeParcelable(parcel, locationRequest);
                parcel.writeStrongBinder(stub);
                service.transact(parcel, 88);
            } else {
                LocationService service = (LocationService) client.getService();
                RequestBuilder builder = new RequestBuilder(locationRequest);
                // Below API level 30 the work source is dropped from the copied request before it
                // is built.
                if (Build.VERSION.SDK_INT < 30) {
                    builder.workSource = null;
                }
                LocationRequest request1 = builder.build();
                zzdd clientInfo = new zzdd(request1, null, false, false, null, false, false, null, Long.MAX_VALUE);
                ListenerStub stub = new ListenerStub(callback, holder);
                zzdf req = new zzdf(1, clientInfo, null, holder, null, stub, keyStr);
                Parcel parcel = service.obtainParcel();
                ParcelHelper.writeParcelable(parcel, req);
                service.transact(parcel, 59);
            }
        }
    }

    /**
     * Synchronized on this instance, so lookups through the same adapter run one at a time; the
     * search itself belongs to the ApiClient in payload.
     */
    public final synchronized ArrayList getComponents(Class clazz) {
        ApiClient apiClient = (ApiClient) this.payload;
        return apiClient.findComponents(clazz);
    }

    /**
     * Searches only the package name held in arg. getIdentifier returns 0 when no such string
     * exists, and that case returns null instead of calling getString.
     */
    public final String getStringByName(String name) {
        int resId = ((Resources) this.payload).getIdentifier(name, "string", (String) this.arg);
        if (resId == 0) {
            return null;
        }
        return ((Resources) this.payload).getString(resId);
    }

    public final void putList(Class first, Class second, Class third, List list) {
        // Locks the CompactMap object itself, so other code that synchronizes on the same map
        // never sees a half-done put.
        synchronized ((CompactMap) this.arg) {
            ((CompactMap) this.arg).put(new CacheKey(first, second, third), list);
        }
    }

    /**
     * Top-level classes are found through their package: the first package fragment of the parent
     * name supplies a scope that is queried by simple name. Nested classes first resolve their
     * declaring class recursively and then search its inner scope, so a class nested two deep
     * resolves outer, middle, then itself. Any missing link yields null.
     */
    public final ClassNode resolveClassDescriptor(JavaClass mainClass) {
        ClassRef jClass = (ClassRef) mainClass;
        FqName fqName = jClass.fqName();

        ClassRef outerClass = null;
        {
            // getDeclaringClass returns null for top-level, local and anonymous classes, and all
            // of these take the package path.
            Class outerClassObj = jClass.jClass.getDeclaringClass();
            if (outerClassObj != null) {
                outerClass = new ClassRef(outerClassObj);
            }
        }

        if (outerClass == null) {
            ModuleResolver module = (ModuleResolver) this.payload;
            FqName parentFq = fqName.parent();
            Intrinsics.checkNotNullExpressionValue("fqName.parent()", parentFq);

            List packageFragments = module.packageFragments(parentFq);
            // Only the first fragment is consulted; an empty list gives null.
            LazyClass first = (LazyClass) CollectionsKt.firstOrNull(packageFragments);
            if (first != null) {
                Name identifier = Name.identifier(jClass.jClass.getSimpleName());
                ScopeHolder scope = first.lazyData.scope;
                scope.getClass();
                Object classifier = scope.getContributedClassifier(identifier, mainClass);
                return (ClassNode) classifier;
            }

            return null;
        }

        ClassNode outerDescriptor = resolveClassDescriptor(outerClass);
        MemberScope innerScope = null;
        if (outerDescriptor != null) {
            innerScope = outerDescriptor.getInnerScope();
        }

        if (innerScope != null) {
            Name identifier = Name.identifier(jClass.jClass.getSimpleName());
            ParentNode classifier = innerScope.findClassifier(identifier, LookupLocation.FROM_JAVA_LOADER);
            // On the nested path the result is type-checked, and a classifier that is not a
            // ClassNode gives null.
            ClassNode descriptor = !(classifier instanceof ClassNode) ? null : (ClassNode) classifier;
            return descriptor;
        }

        return null;
    }

    /**
     * Writers lock on the object in arg, so two threads adding new slots cannot both start from
     * the same snapshot and lose one insert. An existing slot is overwritten in place; otherwise
     * withValue builds a new snapshot, published through the AtomicReference, which the lock-free
     * get then sees.
     */
    public final void set(Object value) {
        long threadId = Thread.currentThread().getId();

        synchronized (this.arg) {
            ThreadValues values = (ThreadValues) ((AtomicReference) this.payload).get();
            boolean updated;
            int index = values.indexOf(threadId);
            if (index < 0) {
                updated = false;
            } else {
                values.slots[index] = value;
                updated = true;
            }

            if (!updated) {
                ((AtomicReference) this.payload).set(values.withValue(threadId, value));
            }
        }
    }

    /**
     * Fails pending results and callbacks; unless {@code includeAll} is set, only entries
     * whose flag is {@code true} are failed.
     */
    public final void failPending(boolean includeAll, Status status) {
        // Each map is copied under its own lock and the copies are iterated afterwards, so failing
        // entries holds neither lock and is unaffected by later changes to the live maps.
        HashMap results;
        synchronized ((Map) this.payload) {
            results = new HashMap<>((Map) this.payload);
        }
        HashMap callbacks;
        synchronized ((Map) this.arg) {
            callbacks = new HashMap<>((Map) this.arg);
        }
        for (Map.Entry entry : (Set<Map.Entry>) results.entrySet()) {
            // Values act as Boolean flags: with includeAll false, {r1=true, r2=false} fails only
            // r1, while with includeAll true both are failed.
            if (!includeAll && !(Boolean) entry.getValue()) {
                continue;
            }
            ((BasePendingResult) entry.getKey()).d(status);
        }
        // Callbacks follow the same flag rule and receive the status wrapped in an ApiException.
        for (Map.Entry entry : (Set<Map.Entry>) callbacks.entrySet()) {
            if (!includeAll && !(Boolean) entry.getValue()) {
                continue;
            }
            ((ApiCallback) entry.getKey()).fail(new ApiException(status));
        }
    }

    /**
     * Looks up a value by key, using the shared cache first and the content provider otherwise.
     */
    public final Object queryValue() {
        // Under the f3_2 class lock, the first call creates f3_2.e and registers a content
        // observer on f3_2.a; later calls clear the stored maps whenever f3_2.d was set, and reset
        // it to false. A key already present returns its stored value. Otherwise the provider is
        // queried outside the lock.
        k3_2 registry = (k3_2) this.payload;
        String key = (String) this.arg;
        ContentResolver contentResolver = ((Context) registry.y_3).getContentResolver();
        Uri uri = f3_2.a;
        Object version;
        String result;
        synchronized (f3_2.class) {
            if (f3_2.e == null) {
                f3_2.d.set(false);
                f3_2.e = new HashMap<>(16, 1.0F);
                f3_2.j = new Object();
                contentResolver.registerContentObserver(f3_2.a, true, new e3_2(0));
            } else if (f3_2.d.getAndSet(false)) {
                f3_2.e.clear();
                f3_2.f.clear();
                f3_2.g.clear();
                f3_2.h.clear();
                f3_2.i.clear();
                f3_2.j = new Object();
            }
            // This token is passed to f3_2.a along with the answer. Every clear replaces f3_2.j
            // with a new Object, so the token marks which state the read started from.
            version = f3_2.j;
            boolean containsKey = f3_2.e.containsKey(key);
            result = null;
            // A present key returns even when its stored value is null, so known-missing keys skip
            // the provider query.
            if (containsKey) {
                String cached = (String) f3_2.e.get(key);
                if (cached != null) {
                    result = cached;
                }
                return result;
            }
            int length = f3_2.k.length;
        }
        // The key goes in as the only selection argument, and the query runs without the class
        // lock.
        Cursor cursor = contentResolver.query(f3_2.a, null, null, new String[]{key}, null);
        if (cursor != null) {
            String string;
            try {
                // An empty cursor is still passed to f3_2.a, as a null answer, before the method
                // returns null.
                if (!cursor.moveToFirst()) {
                    f3_2.a(version, key, null);
                    return result;
                }
                // The answer comes from column index 1; finally closes the cursor whether or not
                // the read succeeds.
                string = cursor.getString(1);
            } finally {
                cursor.close();
            }
            if (string != null && string.equals(null)) {
                string = null;
            }
            f3_2.a(version, key, string);
            if (string != null) {
                result = string;
            }
            return result;
        }
        return result;
    }

    @Override
    public final Bitmap removeLast() {
        // The choice of which entry to remove belongs to k3_2; the cast requires it to return a
        // Bitmap or null.
        return (Bitmap) ((k3_2) this.arg).z();
    }

    @Override
    public final String toString() {
        // Kind 9 prints its k3_2 under an AttributeStrategy heading; every other kind uses the
        // default Object text.
        switch (kind) {
            case 9: return "AttributeStrategy:\n  " + (k3_2) this.arg;
            default: return super.toString();
        }
    }

    @Override
    public final void close2(Throwable throwable) {
        // The throwable argument is unused. Any failure from close, checked or not, is rethrown
        // unchanged through sneakyThrow.
        try {
            ((CaptureResultEntry) this.payload).close();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final Task onResult(Object settings) {
        Task task;
        // Null settings only log a warning, and the result is still a completed task with a null
        // value, so the chain goes on without sending cached reports.
        if (settings == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings at app startup. Cannot send cached reports", null);
            task = MapUtils2.forResult(null);
        } else {
            // The controller reached through the CallableTask's k3_2 is initialized first, then
            // sends reports on the executor in payload and flushes its cache. The settings value
            // itself is not passed on.
            ReportController.initialize((ReportController) ((k3_2) ((CallableTask) this.arg).arg).X);
            ((ReportController) ((k3_2) ((CallableTask) this.arg).arg).X).reportSender.sendReports(null, (Executor) this.payload);
            ((ReportController) ((k3_2) ((CallableTask) this.arg).arg).X).reportCache.flush(null);
            task = MapUtils2.forResult(null);
        }
        return task;
    }

    /**
     * Swaps the slots: the first argument goes into arg and the second into payload.
     */
    public StrategyAdapter(Object payload, Object arg, int kind) {
        this.kind = kind;
        this.arg = payload;
        this.payload = arg;
    }

    /**
     * Kind 25 pairs the resolver with the default component factory.
     */
    public StrategyAdapter(ModuleResolver resolver) {
        ComponentFactory factory = RuntimeDefaults.DEFAULT_FACTORY;
        this.kind = 25;
        this.payload = resolver;
        this.arg = factory;
    }

    public StrategyAdapter(Context ctx) {
        this.kind = 15;
        // Checks ctx before use. The package name of a known resource is stored, so
        // getStringByName searches that package.
        ValueFormatter.requireNotNull(ctx);
        Resources res = ctx.getResources();
        this.payload = res;
        this.arg = res.getResourcePackageName(R.string.common_google_play_services_unknown_issue);
    }

    public StrategyAdapter(AppDatabase database) {
        // Kind 0 pairs the database with a StatementAdapter built with mode 3 that refers back to
        // this instance.
        this.kind = 0;
        this.payload = database;
        this.arg = new StatementAdapter(this, database, 3);
    }

    public StrategyAdapter(EmptyState state) {
        // Wraps the state in a new ApiClient and then follows the kind 10 setup.
        this(new ApiClient(state));
    }

    public StrategyAdapter(ApiClient apiClient) {
        this.kind = 10;
        this.arg = new com.bumptech.glide.h_2(1);
        this.payload = apiClient;
    }

    public StrategyAdapter(MapHolder mapFragment) {
        this.kind = 23;
        // Kind 23 keeps a synchronized map in arg, so any thread can share it.
        this.arg = DesugarCollections.synchronizedMap(new HashMap<>());
        this.payload = mapFragment;
    }

    public StrategyAdapter(int kind) {
        this.kind = kind;
        // Kinds 12, 20 and 22 leave both slots null, and kind 13 sets only arg; any kind not
        // listed gets a MutableLiveData and a HashMap. Kind 5's lock object is the one set
        // synchronizes on.
        switch (kind) {
            case 5:
                this.payload = new AtomicReference<>(ThreadValueMaps.EMPTY);
                this.arg = new Object();
                return;
            case 9:
                this.payload = new KeyPool(0);
                this.arg = new k3_2(9);
                return;
            case 19:
                this.payload = new Rect();
                this.arg = new Rect();
                return;
            case 11:
                this.payload = new AtomicReference<>();
                this.arg = new CompactMap();
                return;
            case 12:
            case 20:
            case 22:
                return;
            case 13:
                this.arg = new HashMap<>();
                return;
            case 14:
                // Both maps have weak keys, so an entry disappears once its key is otherwise
                // unreachable.
                this.payload = DesugarCollections.synchronizedMap(new WeakHashMap<>());
                this.arg = DesugarCollections.synchronizedMap(new WeakHashMap<>());
                return;
            default:
                this.payload = new MutableLiveData();
                this.arg = new HashMap<>();
                return;
        }
    }

    /**
     * Copies parallel lists into primitive arrays. positions must be at least as long as colors,
     * and neither list may hold null, since each element is unboxed.
     */
    public StrategyAdapter(ArrayList colors, ArrayList positions) {
        this.kind = 6;
        int size = colors.size();
        this.payload = new int[size];
        this.arg = new float[size];
        for (int i = 0; i < size; i++) {
            ((int[]) this.payload)[i] = (Integer) colors.get(i);
            ((float[]) this.arg)[i] = (Float) positions.get(i);
        }
    }

    public StrategyAdapter(int startColor, int endColor) {
        this.kind = 6;
        // Two stops: the start color at 0 and the end color at 1.
        this.payload = new int[]{startColor, endColor};
        this.arg = new float[]{0.0F, 1.0F};
    }

    public StrategyAdapter(int startColor, int centerColor, int endColor) {
        this.kind = 6;
        // Three stops: for example, the center color sits at 0.5, halfway between the ends.
        this.payload = new int[]{startColor, centerColor, endColor};
        this.arg = new float[]{0.0F, 0.5F, 1.0F};
    }

    public StrategyAdapter(org.osmdroid.views.g_2 map) {
        // Kind 26 keeps the map view in arg and starts payload as an empty LinkedList.
        this.kind = 26;
        this.arg = map;
        this.payload = new LinkedList<>();
    }

    public StrategyAdapter(org.osmdroid.views.g_2 map, int ignored) {
        // The int is ignored; this behaves like the one-argument form.
        this(map);
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the type parameter is unchecked, so the original throwable is rethrown as is
        // without a throws clause; the declared RuntimeException return is never reached.
        throw (T) thrown;
    }
}
