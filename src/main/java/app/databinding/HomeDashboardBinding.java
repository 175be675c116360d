/*
 * Binds the home dashboard: it finds the layout's views once, attaches three cached
 * HomeClickListener objects to clickable sections, and keeps the title view updated from the view
 * model's active-vehicle StateFlow. Setters and flow changes only OR bits into dirtyFlags under a
 * lock and then request a rebind. executeBindings then takes and clears those bits and redoes only
 * the work their masks select. Bit 0x1 marks a flow emission, 0x2 new handlers, 0x4 a new view
 * model and 0x8 a full invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewTreeLifecycleOwner;

import launcher.CoroutineLauncher;
import app.ui.binding.VehicleCountUpdater;

import com.syleno.enduser.ui.screens.home.HomeHandlers;
import com.syleno.enduser.ui.screens.home.HomeViewModel;
import com.syleno.mantelematics.R;

public final class HomeDashboardBinding extends HomeBinding {
    /**
     * Ids of views with no binding expression, mapped to their slots in the mapBindings array;
     * slots 0 to 4 are found through tags instead.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.layout_active_vehicle, 5);
        viewIdMap.put(R.id.img_map_marker, 6);
        viewIdMap.put(R.id.txt_connect_vehicle, 7);
        viewIdMap.put(R.id.txt_trips, 8);
        viewIdMap.put(R.id.trips_vertical_line, 9);
        viewIdMap.put(R.id.layout_vehicle_list, 10);
        viewIdMap.put(R.id.txt_vehicle_list, 11);
        viewIdMap.put(R.id.line_vehicle_list, 12);
        viewIdMap.put(R.id.reportView, 13);
        viewIdMap.put(R.id.txt_reports, 14);
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces that with 0x8. The
     * methods read and write it under synchronized(this).
     */
    public long dirtyFlags = -1;
    public final LinearLayoutCompat tripsLayout;
    public final LinearLayoutCompat reportsLayout;
    /**
     * Each listener is created on the first pass that has handlers, kept in its field and reused;
     * every such pass repoints it at the current handlers.
     */
    public HomeClickListener tripsHandler;
    public HomeClickListener activeVehicleHandler;
    public HomeClickListener reportHandler;
    
    public HomeDashboardBinding(final View container) {
        this(container, ViewDataBinding.mapBindings(container, 15, null, viewIdMap));
    }
    
    // The layout's views are looked up once and handed to the base binding.
    private HomeDashboardBinding(final View container, Object[] bindings) {
        super(null, container, (LinearLayoutCompat) bindings[0], (LinearLayoutCompat) bindings[2], (AppCompatTextView) bindings[1]);
        AppCompatImageView viewImgMapMarker = (AppCompatImageView) bindings[6];
        LinearLayoutCompat layoutActiveVehicle = (LinearLayoutCompat) bindings[5];
        LinearLayoutCompat layoutVehicleList = (LinearLayoutCompat) bindings[10];
        View viewLineVehicleList = (View) bindings[12];
        LinearLayoutCompat reportview = (LinearLayoutCompat) bindings[13];
        View viewTripsVerticalLine = (View) bindings[9];
        AppCompatTextView viewTxtConnectVehicle = (AppCompatTextView) bindings[7];
        AppCompatTextView viewTxtReports = (AppCompatTextView) bindings[14];
        AppCompatTextView viewTxtTrips = (AppCompatTextView) bindings[8];
        AppCompatTextView viewTxtVehicleList = (AppCompatTextView) bindings[11];
        // Clears the placeholder tags that let mapBindings find the bound views.
        leftContainer.setTag(null);
        rightContainer.setTag(null);
        tripsLayout = (LinearLayoutCompat) bindings[3];
        tripsLayout.setTag(null);
        reportsLayout = (LinearLayoutCompat) bindings[4];
        reportsLayout.setTag(null);
        titleView.setTag(null);
        container.setTag(R.id.dataBinding, this);
        // Requests the first pass, so the views are bound without any setter being called.
        invalidateAll();
    }
    
    @Override
    public final void setHandlers(final HomeHandlers Handlers) {
        this.handlers = Handlers;
        synchronized(this) {
                dirtyFlags |= 0x2;
        }
        notifyPropertyChanged(10);
        requestRebind();
    }
    
    @Override
    public final void setViewModel(final HomeViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
                // Bit 0x4 lies under mask 0xd only, so a new view model touches the flow work but
                // not the listeners.
                dirtyFlags |= 0x4;
        }
        notifyPropertyChanged(30);
        requestRebind();
    }
    
    @Override
    public final void executeBindings() {
        // Snapshot and clear in one locked step, so a change made during the pass sets fresh bits
        // for a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        HomeHandlers handlers = this.handlers;
        HomeViewModel viewModel = this.viewModel;
        kotlinx.coroutines.flow.StateFlow viewModelTxtActiveVehicles = null;
        HomeClickListener androidViewViewOnClickListener2 = null;
        HomeClickListener handlersOnReports = null;
        HomeClickListener handlersOnActiveVehicle = null;
        // Example: setHandlers on a fresh binding gives 0x8 | 0x2 = 0xa, which matches this mask
        // and, through 0x8, also mask 0xd. With null handlers the listener locals stay null.
        long longDirtyFlags = dirtyFlags & 0xa;
        if(longDirtyFlags != 0) {
            if(handlers != null) {
                handlersOnReports = tripsHandler;
                if(handlersOnReports == null) {
                    handlersOnReports = new HomeClickListener(18);
                    tripsHandler = handlersOnReports;
                }
                handlersOnReports.handlers = (handlers);
                androidViewViewOnClickListener2 = activeVehicleHandler;
                if(androidViewViewOnClickListener2 == null) {
                    androidViewViewOnClickListener2 = new HomeClickListener(16);
                    activeVehicleHandler = androidViewViewOnClickListener2;
                }
                androidViewViewOnClickListener2.handlers = (handlers);
                handlersOnActiveVehicle = reportHandler;
                if(handlersOnActiveVehicle == null) {
                    handlersOnActiveVehicle = new HomeClickListener(17);
                    reportHandler = handlersOnActiveVehicle;
                }
                handlersOnActiveVehicle.handlers = (handlers);
            }
        }
        // A flow emission sets only 0x1: it matches 0xd but not 0xa, so the listeners are left
        // alone while the flow is re-registered.
        if((0xd & dirtyFlags) != 0) {
            if(viewModel != null) {
                viewModelTxtActiveVehicles = viewModel.getTxtActiveVehicles();
            }
            // Registers the flow as local field 0 so its emissions reach onFieldChange; a null
            // flow drops the earlier registration.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelTxtActiveVehicles);
            if(viewModelTxtActiveVehicles != null) {
                Integer viewModelTxtActiveVehiclesValue = (Integer) viewModelTxtActiveVehicles.getValue();
            }
        }
        if((0xa & dirtyFlags) != 0) {
            // Null locals, which come from null handlers, remove any listeners set by an earlier
            // pass.
            this.rightContainer.setOnClickListener(androidViewViewOnClickListener2);
            this.tripsLayout.setOnClickListener(handlersOnActiveVehicle);
            this.reportsLayout.setOnClickListener(handlersOnReports);
        }
        if((0xd & dirtyFlags) != 0) {
            AppCompatTextView view = titleView;
            androidx.lifecycle.LifecycleOwner owner = ViewTreeLifecycleOwner.get(view);
            // Needs a lifecycle owner on the view tree; without one, or without a flow, nothing is
            // launched in this pass.
            if ((owner != null) && (viewModelTxtActiveVehicles != null)) {
                CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(owner), null, null, new VehicleCountUpdater(view, viewModelTxtActiveVehicles, null));
            }
        }
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing: 0x8 alone is enough because both masks in
                // executeBindings contain it.
                dirtyFlags = 0x8;
        }
        requestRebind();
    }
    
    @Override
    public final boolean setVariable(Object variable) {
        return false;
    }
    
    
    // Local field 0 is the view model's active-vehicle count flow.
    @Override
    public final boolean onFieldChange(final int localFieldId, final int fieldId, final Object object) {
        if (localFieldId != 0) {
            return false;
        }
        kotlinx.coroutines.flow.StateFlow viewModelTxtActiveVehicles = (kotlinx.coroutines.flow.StateFlow) object;
        // fieldId 0 sets bit 0x1 and returns true, so the binding is scheduled for a rebind; other
        // field ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
}
