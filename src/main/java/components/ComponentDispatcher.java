/*
 * Bundles many one-method callbacks into one class: the kind number fixed at construction picks a
 * branch inside whichever interface method is called. Each method reads kind on its own, so one
 * number means unrelated things in different methods; kind 0 returns Boolean.TRUE from transform
 * but the AbtRegistrar component from create. The branches read transport contexts and single long
 * values from the event store database, convert stored work records to WorkStatus objects and
 * build platform components. Others apply the sRGB transfer curves, handle map marker clicks and
 * check quota flags. Apart from kind, the class holds no state.
 */
package components;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.hardware.camera2.TotalCaptureResult;
import android.util.Base64;

import androidx.appcompat.widget.f4_2;
import androidx.appcompat.widget.g3_2;
import androidx.databinding.d_2;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.t_2;
import androidx.databinding.u_2;

import builders.TransportContextBuilder;

import camera.CaptureCallback;
import camera.CapturePipeline;

import capture.CaptureConfig;
import capture.CaptureDefaults;

import collections.IterableSizes;

import color.ColorSpaceTables;
import color.DismissListener;

import com.syleno.enduser.ui.screens.features.feeds.ActivityFeedActivity;
import com.syleno.enduser.ui.screens.features.tour.TourActivity;
import com.syleno.enduser.ui.screens.home.map_scopes.MapViewSylenoDailyTrip;
import com.syleno.enduser.ui.screens.vehiclelist.VehicleHomeActivity;
import com.google.android.datatransport.runtime.synchronization.SynchronizationException;
import com.google.firebase.abt.component.AbtRegistrar;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.messaging.FirebaseMessagingRegistrar;
import com.google.firebase.perf.FirebasePerfRegistrar;
import com.google.firebase.sessions.FirebaseSessionsRegistrar;

import contexts.TransportContext;

import app.map.cluster.ClusterMarkerBuilder;

import app.data.eventstore.DatabaseOperation;
import app.data.eventstore.EventStore;

import executors.SharedExecutor;

import functions.Transformer;

import java.lang.ref.ReferenceQueue;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ScheduledExecutorService;

import navigation.NavigationClickListener;
import navigation.NavigationTab;

import org.osmdroid.views.MapView;
import org.osmdroid.views.g_2;
import org.osmdroid.views.overlay.f_2;

import priority.PriorityMapper;

import quota.QuotaRepository;

import registry.ComponentFactory;
import registry.LazyValue;

import transport.core.Encoding;
import transport.core.ErrorCallback;

import useragent.UserAgentBuilder;
import useragent.VersionEntry;
import useragent.VersionRegistry;

import work.WorkData;
import work.WorkStatus;

import app.bridge.PeriodicSpec;
import workspec.WorkStatusRecord;

// Each value of kind selects one small callback implementation.
public final class ComponentDispatcher implements ComponentFactory, Transformer, CaptureCallback, DismissListener, d_2, g3_2, NavigationClickListener, f_2, ErrorCallback, DatabaseOperation {
    /**
     * Set once in the constructor; a value with no case in a method falls into that method's
     * default branch, for example 29 in transform reads transport-context rows from a cursor.
     */
    public final int kind;

    public ComponentDispatcher(int i) {
        this.kind = i;
    }

    /**
     * Casts obj according to kind, so callers must pass the type that branch expects; kinds
     * without a case here, such as 1 or 29, treat obj as a Cursor.
     */
    @Override
    public Object transform(Object obj) {
        switch (this.kind) {
            case 0:
                Void unused = (Void) obj;
                return Boolean.TRUE;
            case 2:
                // True when any element equals Boolean.TRUE, so an empty list gives false.
                return Boolean.valueOf(((List) obj).contains(Boolean.TRUE));
            case 3:
                TotalCaptureResult totalCaptureResult = (TotalCaptureResult) obj;
                int mode = CapturePipeline.DEFAULT_MODE;
                return Boolean.FALSE;
            case 6:
                List results = (List) obj;
                return null;
            case 7:
                List configs = (List) obj;
                CaptureConfig config = CaptureDefaults.DEFAULT_CONFIG;
                return null;
            case 8:
                Void unused2 = (Void) obj;
                return null;
            case 16:
                List specs = (List) obj;
                String tag = PeriodicSpec.TAG;
                ArrayList arrayList = null;
                // A null list yields null rather than an empty list.
                if (specs != null) {
                    Iterable iterable = (Iterable) specs;
                    // Presizes the result with the count IterableSizes reports for the input, then
                    // adds one WorkStatus per record in input order.
                    arrayList = new ArrayList(IterableSizes.sizeOrDefault(iterable));
                    for (WorkStatusRecord record : (Iterable<WorkStatusRecord>) iterable) {
                        List progress = record.progress;
                        // Only the first progress entry is kept; a record with no progress entries
                        // gets WorkData.EMPTY.
                        WorkData data = !((Collection) progress).isEmpty() ? (WorkData) progress.get(0) : WorkData.EMPTY;
                        // UUID.fromString throws IllegalArgumentException when a stored id is not
                        // a valid UUID string, which aborts the whole conversion.
                        arrayList.add(new WorkStatus(UUID.fromString(record.id), record.state, record.output, record.tags, data, record.runAttemptCount, record.generation));
                    }
                }
                return arrayList;
            case 25:
                SQLiteDatabase database = (SQLiteDatabase) obj;
                Encoding encoding = EventStore.DEFAULT_ENCODING;
                // Selects each transport context that has at least one row in events; distinct
                // collapses the join, so a context with 5 events appears once. The column order
                // (id, backend name, priority, extras) matches the indexes the kind 29 default
                // branch reads.
                return (List) EventStore.readCursor(database.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]), new ComponentDispatcher(29));
            case 26:
                Throwable cause = (Throwable) obj;
                Encoding encoding2 = EventStore.DEFAULT_ENCODING;
                // Wraps the cause in a SynchronizationException and throws it; the kind 28 branch
                // does the same for a lock timeout, so neither branch returns a value.
                throw new SynchronizationException("Timed out while trying to open db.", cause);
            case 27:
                Cursor cursor = (Cursor) obj;
                Encoding encoding3 = EventStore.DEFAULT_ENCODING;
                // Reads the first column of the first row as a long, giving 0 when the cursor has
                // no rows.
                return cursor.moveToNext() ? Long.valueOf(cursor.getLong(0)) : Long.valueOf(0L);
            case 28:
                Throwable cause2 = (Throwable) obj;
                Encoding encoding4 = EventStore.DEFAULT_ENCODING;
                throw new SynchronizationException("Timed out while trying to acquire the lock.", cause2);
            default:
                Cursor cursor2 = (Cursor) obj;
                Encoding encoding5 = EventStore.DEFAULT_ENCODING;
                ArrayList arrayList2 = new ArrayList();
                // Consumes the cursor from its current position to the end, building one
                // TransportContext per row; column 0, the id, is not read.
                while (cursor2.moveToNext()) {
                    TransportContextBuilder builder = TransportContext.builder();
                    builder.setBackendName(cursor2.getString(1));
                    builder.setPriority(PriorityMapper.fromValue(cursor2.getInt(2)));
                    String string = cursor2.getString(3);
                    // Extras are stored as Base64 text and decoded with flag 0 (Base64.DEFAULT); a
                    // SQL NULL stays null instead of becoming an empty array.
                    builder.extras = string == null ? null : Base64.decode(string, 0);
                    arrayList2.add(builder.build());
                }
                return arrayList2;
        }
    }

    @Override
    public u_2 J(ViewDataBinding binding, int i, ReferenceQueue referenceQueue) {
        // Throws before t_2 is constructed when referenceQueue is null.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(referenceQueue, "referenceQueue");
        return new t_2(binding, i, referenceQueue).c;
    }

    @Override
    public Object create(f4_2 container) {
        Object result;
        // Kinds here are numbered independently of transform. Kinds 1 to 3 each return one of
        // three lazily created ScheduledExecutorService instances, and any kind above 9 goes to
        // the sessions registrar.
        switch (this.kind) {
            case 0:
                return AbtRegistrar.a(container);
            case 1:
                LazyValue lazyValue = ExecutorsRegistrar.a;
                result = (ScheduledExecutorService) lazyValue.get();
                break;
            case 2:
                LazyValue lazyValue2 = ExecutorsRegistrar.c;
                result = (ScheduledExecutorService) lazyValue2.get();
                break;
            case 3:
                LazyValue lazyValue3 = ExecutorsRegistrar.b;
                result = (ScheduledExecutorService) lazyValue3.get();
                break;
            case 4:
                LazyValue lazyValue4 = ExecutorsRegistrar.a;
                return SharedExecutor.INSTANCE;
            case 5:
                return TransportRegistrar.a(container);
            case 6:
                return FirebaseInstallationsRegistrar.a(container);
            case 7:
                return FirebaseMessagingRegistrar.a(container);
            case 8:
                return FirebasePerfRegistrar.a(container);
            case 9:
                // Collects every VersionEntry registered in the container and passes the set,
                // together with the shared registry, to UserAgentBuilder.
                Set versions = container.i(VersionEntry.class);
                VersionRegistry registry = VersionRegistry.instance;
                // Double-checked creation: the unlocked check skips locking once the registry
                // exists. The second check under the class lock stops two threads that both saw
                // null from each creating a registry.
                if (registry == null) {
                    synchronized (VersionRegistry.class) {
                        registry = VersionRegistry.instance;
                        if (registry == null) {
                            registry = new VersionRegistry(0);
                            VersionRegistry.instance = registry;
                        }
                    }
                }
                result = new UserAgentBuilder(versions, registry);
                break;
            default:
                return FirebaseSessionsRegistrar.a(container);
        }
        return result;
    }

    @Override
    public double apply(double d) {
        // Kinds 12 and 13 apply the curve to the magnitude and restore the sign with copySign, so
        // -0.5 maps to the negation of what 0.5 maps to; every other kind returns d unchanged.
        switch (this.kind) {
            case 12:
                // sRGB encoding: linear value to gamma-corrected value
                float[] table = ColorSpaceTables.REFERENCE_VALUES;
                double abs = d < 0.0 ? -d : d;
                // Below the threshold the curve is linear, so 0.002 becomes about 0.0258. Above it
                // the power branch applies: 0.5 becomes 0.5^(1/2.4) ≈ 0.7492, minus 0.05213 and
                // divided by 0.94787, giving ≈ 0.7354.
                d = Math.copySign(abs >= 0.0031308049535603718
                        ? (Math.pow(abs, 0.4166666666666667) - 0.05213270142180095) / 0.9478672985781991
                        : abs / 0.07739938080495357, d);
                break;
            case 13:
                // sRGB decoding: gamma-corrected value to linear value
                float[] table2 = ColorSpaceTables.REFERENCE_VALUES;
                double abs2 = d < 0.0 ? -d : d;
                // Inverse of kind 12: 0.5 becomes (0.94787·0.5 + 0.05213)^2.4 = 0.52607^2.4 ≈
                // 0.2140, while 0.02, below 0.04045, becomes 0.02·0.0774 ≈ 0.00155.
                return Math.copySign(abs2 >= 0.04045 ? Math.pow(0.9478672985781991 * abs2 + 0.05213270142180095, 2.4)
                        : 0.07739938080495357 * abs2, d);
            default:
                break;
        }
        return d;
    }

    @Override
    public void onClick(NavigationTab tab, int position) {
        int index = TourActivity.DEFAULT_INDEX;
    }

    @Override
    public boolean g(org.osmdroid.views.overlay.h_2 marker, MapView mapView) {
        // Kinds 19 and 20 hand the click to two different static handlers and return their result;
        // any other kind ignores the marker itself.
        switch (this.kind) {
            case 19:
                return MapViewSylenoDailyTrip.consumeDailyTripMarkerClick(marker, mapView);
            case 20:
                return MapViewSylenoDailyTrip.consumeMarkerClick(marker, mapView);
            default:
                int count = ClusterMarkerBuilder.defaultCount;
                g_2 controller = (g_2) mapView.getController();
                // Passes the current zoom level plus one, with a null second argument, to the
                // controller's g, so a click at zoom 14.0 requests 15.0; the result of that call
                // is returned.
                return controller.g(controller.a.getZoomLevelDouble() + 1.0d, null);
        }
    }

    @Override
    public void onFailure(Exception exception) {
    }

    public boolean isEnabled(QuotaRepository quotaRepository) {
        // Kinds 9 and 10 need only available to be set; every other kind also requires allowed.
        switch (this.kind) {
            case 9:
                return quotaRepository.available;
            case 10:
                return quotaRepository.available;
            default:
                return quotaRepository.allowed && quotaRepository.available;
        }
    }

    @Override
    public void f() {
        switch (this.kind) {
            case 17:
                int index = ActivityFeedActivity.DEFAULT_INDEX;
                return;
            default:
                int index2 = VehicleHomeActivity.DEFAULT_INDEX;
                return;
        }
    }
}
