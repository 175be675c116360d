/*
 * Binds the home screen layout to three inputs (a handlers object, a data helper and a view model)
 * and to an included bottom-sheet binding. Each input and each observed LiveData or StateFlow owns
 * one bit in dirtyFlags, and setters and the onXxxChange callbacks set that bit under the object
 * lock. executeBindings takes a snapshot of the bits and clears them, then reads and re-registers
 * only the sources whose bits are set. It then pushes the results into views and runs the included
 * binding last. The constructor ends in invalidateAll, so the first pass starts from the
 * full-invalidation bit 0x200000, which every mask tested in executeBindings includes. Listener
 * objects and the three spinnerFirst observers are cached in fields and reused across passes.
 */
package app.databinding;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import adapters.TextViewBindingAdapters;
import anim.ArcAnimation;
import base.SpinnerObserver;
import androidx.databinding.ViewDataBinding;
import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBindingKtx;
import androidx.lifecycle.ViewTreeLifecycleOwner;
import app.common.DimensionUtils;
import app.common.ErrorLogger;
import common.ErrorWarn;
import app.common.ViewBindingsKt;
import launcher.CoroutineLauncher;
import app.format.AlphaBindingAdapters;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import app.trips.charts.Disabled;
import app.trips.charts.Loading;
import app.trips.charts.Idle;
import app.trips.charts.Ok;
import app.trips.charts.Failed;
import trips.IndicatorTimeoutTask;
import app.trips.charts.OnState;
import app.trips.charts.TripBtnState;
import views.ViewVisibility;

import kotlinx.coroutines.flow.StateFlow;

import com.syleno.enduser.app.datamodel.DataHelper;
import com.syleno.enduser.data.fleet.FleetVehicleModel;
import com.syleno.enduser.ui.components.views.RefreshSpinnerView;
import com.syleno.enduser.ui.components.views.maps.MapViewSyleno;
import com.syleno.enduser.ui.screens.home.FleetUnitOptions;
import com.syleno.enduser.ui.screens.home.HomeHandlers;
import com.syleno.enduser.ui.screens.home.HomeViewModel;
import com.syleno.enduser.ui.screens.home.UIState;
import com.syleno.enduser.ui.screens.home.homeviewmodel_scopes.HomeViewModelDailyTrip;
import com.syleno.mantelematics.R;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import ct.uicomponents.CheckableRow;
import com.syleno.enduser.ui.components.views.CustomCircle;

import kotlin.NoWhenBranchMatchedException;

public final class HomeBinding3 extends HomeBinding2 {
    /**
     * Include table with 46 binding slots; it has a single include, and the bottom-sheet binding
     * lands in slot 23.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Maps view IDs to slots 24–45 so mapBindings can place views that carry an ID but no binding
     * expression. The constructor casts slots 27, 28, 29, 32, 35, 38, 41, 43 and 44 from this
     * range for the superclass.
     */
    public static final SparseIntArray viewIndexMap;
    /**
     * Click listeners cached by index, 0 to 11. executeBindings creates each one on first need and
     * afterwards only swaps its handlers reference, so views keep the same listener objects across
     * rebinds.
     */
    public HomeClickListener homeListener2;
    public HomeClickListener homeListener11;
    public HomeClickListener homeListener3;
    public HomeClickListener homeListener4;
    public HomeClickListener homeListener5;
    public HomeClickListener homeListener6;
    public HomeClickListener homeListener7;
    public HomeClickListener homeListener8;
    public HomeClickListener homeListener9;
    public HomeClickListener homeListener10;
    public HomeClickListener homeListener0;
    public HomeClickListener homeListener1;
    /**
     * Passed to the text watcher on searchInput during the full-invalidation pass; it is built
     * with this binding and the value 1.
     */
    public final BindingTextUpdater attachStateListener;
    /**
     * One bit per change source. Bits 0x1 through 0x20000 follow the observable id passed to
     * onFieldChange, with id n setting 1 << n (id 8, the fleet observer, sets 0x100). 0x40000 is
     * handlers, 0x80000 is the data helper and 0x200000 is full invalidation. Read and written
     * only inside synchronized(this).
     */
    public long dirtyFlags;
    /**
     * Indexed by the observeSpinner kind: 0 for resetRefreshBtn, 1 for startProgressAnimation, 2
     * for startRefreshBtnAnimation. Each slot holds the LiveData currently observed, and
     * spinnerObservers holds its observer at the same index, so a source can be swapped without
     * leaving the old observer attached.
     */
    private final LiveData[] spinnerSources = new LiveData[3];
    private final SpinnerObserver[] spinnerObservers = new SpinnerObserver[3];

    static {
        ViewDataBinding.IncludedLayouts arr = new ViewDataBinding.IncludedLayouts(46);
        includedLayouts = arr;
        // The view in slot 0 hosts the bottom-sheet layout, and that layout's binding fills slot
        // 23.
        arr.setIncludes(0, new String[]{"home_bottom_sheet"}, new int[]{23}, new int[]{R.layout.home_bottom_sheet});
        SparseIntArray nn = new SparseIntArray();
        viewIndexMap = nn;
        nn.put(R.id.layout_home, 24);
        nn.put(R.id.toolbar_home, 25);
        nn.put(R.id.rightGuideline, 26);
        nn.put(R.id.choice_telematics, 27);
        nn.put(R.id.choice_assets, 28);
        nn.put(R.id.search_filter, 29);
        nn.put(R.id.img_filter_sub, 30);
        nn.put(R.id.llWhiteButtons, 31);
        nn.put(R.id.home_trip_event_popup, 32);
        nn.put(R.id.daily_trip_event_popup_time_container, 33);
        nn.put(R.id.daily_trip_event_popup_time_icon, 34);
        nn.put(R.id.daily_trip_event_popup_time_text, 35);
        nn.put(R.id.daily_trip_event_popup_odometer_container, 36);
        nn.put(R.id.daily_trip_event_popup_odometer_icon, 37);
        nn.put(R.id.daily_trip_event_popup_odometer_text, 38);
        nn.put(R.id.daily_trip_event_popup_speed_container, 39);
        nn.put(R.id.daily_trip_event_popup_speed_icon, 40);
        nn.put(R.id.daily_trip_event_popup_speed_text, 41);
        nn.put(R.id.layout_trip_guideline, 42);
        nn.put(R.id.llWhiteButtonsHorizontal, 43);
        nn.put(R.id.home_autorefresh_warning_container, 44);
        nn.put(R.id.home_autorefresh_warning_text, 45);
    }

    public HomeBinding3(View rootView) {
        // mapBindings walks the view tree once and returns an array of 46 entries indexed by slot,
        // using the include table and the ID map above. The private constructor then casts each
        // needed slot.
        this(rootView, ViewDataBinding.mapBindings(rootView, 46, includedLayouts, viewIndexMap));
    }

    private HomeBinding3(View rootView, Object[] bindings) {
        // The order of these casts must match the superclass parameter list. Slot 23 holds the
        // included bottom-sheet binding, and slot 0, the root CoordinatorLayout, is used below
        // only to clear its tag.
        super(null, rootView,
                (CheckableRow) bindings[6],
                (ChipGroup) bindings[4],
                (Chip) bindings[28],
                (Chip) bindings[27],
                (AppCompatTextView) bindings[38],
                (AppCompatTextView) bindings[41],
                (AppCompatTextView) bindings[35],
                (AppCompatEditText) bindings[2],
                (FloatingActionButton) bindings[12],
                (ConstraintLayout) bindings[44],
                (AppCompatButton) bindings[22],
                (AppCompatButton) bindings[21],
                (HomeFragmentBinding) bindings[23],
                (ConstraintLayout) bindings[32],
                (CheckableRow) bindings[9],
                (CheckableRow) bindings[8],
                (CheckableRow) bindings[7],
                (FrameLayout) bindings[13],
                (FrameLayout) bindings[19],
                (AppCompatImageView) bindings[20],
                (FrameLayout) bindings[15],
                (FrameLayout) bindings[14],
                (FrameLayout) bindings[17],
                (RefreshSpinnerView) bindings[16],
                (RefreshSpinnerView) bindings[18],
                (ConstraintLayout) bindings[43],
                (MapViewSyleno) bindings[1],
                (CheckableRow) bindings[10],
                (RecyclerView) bindings[5],
                (LinearLayout) bindings[29],
                (AppCompatTextView) bindings[11],
                (AppCompatTextView) bindings[3]);

        // Created before any pass runs, because the full-invalidation block of executeBindings
        // hands it to the searchInput text watcher.
        attachStateListener = new BindingTextUpdater(this, 1);
        // Sets every bit, but invalidateAll at the end of the constructor replaces the value with
        // 0x200000 alone.
        dirtyFlags = -1L;

        // mapBindings finds bound views through their layout tags. Once the array is built the
        // tags are cleared, so the rows start from null before executeBindings gives them string
        // tags.
        rowTop.setTag(null);
        chipGroup.setTag(null);
        searchInput.setTag(null);
        fabAdd.setTag(null);
        buttonPrimary.setTag(null);
        buttonSecondary.setTag(null);
        // the included bottom sheet binding reports to this binding
        if (filterBar != null) {
            filterBar.mContainingBinding = this;
        }
        rowOne.setTag(null);
        rowTwo.setTag(null);
        rowThree.setTag(null);
        frameOne.setTag(null);
        frameTwo.setTag(null);
        imageIcon.setTag(null);
        frameFour.setTag(null);
        frameFive.setTag(null);
        frameSix.setTag(null);
        spinnerFirst.setTag(null);
        spinnerSecond.setTag(null);
        mapView.setTag(null);
        rowFour.setTag(null);
        recyclerList.setTag(null);
        labelStart.setTag(null);
        labelEnd.setTag(null);
        ((CoordinatorLayout) bindings[0]).setTag(null);

        // Stores this binding on the root view under the dataBinding id, so code holding only the
        // view can fetch the binding back.
        rootView.setTag(R.id.dataBinding, this);
        // Must run last, after filterBar is linked, because invalidateAll also invalidates the
        // included binding and schedules the first pass.
        invalidateAll();
    }

    @Override
    public final void setDataHelper(DataHelper variable) {
        // The field is written before the dirty bit, so the pass triggered by requestRebind sees
        // the new helper. Bit 0x80000 selects the fleet block and the chip-group visibility (mask
        // 0x280100).
        this.dataHelper = variable;
        synchronized (this) {
            dirtyFlags |= 0x80000L;
        }
        // Notifies property-change callbacks with id 6 for this variable; setHandlers uses id 10
        // the same way.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public final void setHandlers(HomeHandlers variable) {
        // Bit 0x40000 reruns only the listener blocks (mask 0x240000), which refresh every cached
        // listener's handlers and reattach them. When the new value is null the listener locals
        // stay null and the views receive null listeners.
        this.handlers = variable;
        synchronized (this) {
            dirtyFlags |= 0x40000L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    /**
     * Like every onXxxChange callback, it sets its bit only when the index is 0 and returns
     * whether it did. onFieldChange picks the callback by observable id: here id 8 sets 0x100.
     */
    public final boolean onFleetObserverChange(int index) {
        if (index != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x100L;
        }
        return true;
    }

    /**
     * Observable id 1 is routed here and sets 0x2.
     */
    public final boolean onBottomSheetChange(int index) {
        if (index != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        return true;
    }

    /**
     * Id 16 sets 0x10000, which reruns the daily-trip state block and the spinnerSecond rendering
     * (mask 0x310000).
     */
    public final boolean onDailyTripBtnStateChange(int index) {
        if (index != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x10000L;
        }
        return true;
    }

    /**
     * Id 15 sets 0x8000. Several alpha calls take the fab menu state, so this bit appears in masks
     * 0x308020, 0x308080, 0x309000, 0x309400 and 0x3094a0.
     */
    public final boolean onFabMenuStateChange(int index) {
        if (index != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x8000L;
        }
        return true;
    }

    /**
     * Id 3 sets 0x8, which recomputes recyclerList visibility.
     */
    public final boolean onListSearchVisibilityChange(int index) {
        if (index != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        return true;
    }

    /**
     * Id 12 sets 0x1000. Protector visibility feeds the alpha of frameOne, frameTwo, frameFour,
     * frameFive and spinnerFirst, as well as frameFive's view-state observer.
     */
    public final boolean onProtectorVisibilityChange(int index) {
        if (index != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x1000L;
        }
        return true;
    }

    /**
     * Id 7 sets 0x80; the reset button state feeds frameSix's alpha.
     */
    public final boolean onResetBtnStateChange(int index) {
        if (index != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x80L;
        }
        return true;
    }

    /**
     * Id 13 sets 0x2000, which may re-attach the spinnerFirst observer in slot 0.
     */
    public final boolean onResetRefreshBtnChange(int index) {
        if (index != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x2000L;
        }
        return true;
    }

    /**
     * Id 9 sets 0x200, which pushes searchText into searchInput.
     */
    public final boolean onSearchTextChange(int index) {
        if (index != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x200L;
        }
        return true;
    }

    /**
     * Id 4 sets 0x10, which rebinds mapView.
     */
    public final boolean onSetUpMapViewChange(int index) {
        if (index != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        return true;
    }

    /**
     * Id 10 sets 0x400, which drives frameOne's visibility.
     */
    public final boolean onShowVehicleFilterChange(int index) {
        if (index != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x400L;
        }
        return true;
    }

    /**
     * Id 6 sets 0x40, which drives spinnerFirst observer slot 1.
     */
    public final boolean onStartProgressAnimationChange(int index) {
        if (index != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        return true;
    }

    /**
     * Id 17 sets 0x20000, which drives spinnerFirst observer slot 2.
     */
    public final boolean onStartRefreshBtnAnimationChange(int index) {
        if (index != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x20000L;
        }
        return true;
    }

    /**
     * Id 5 sets 0x20, which drives spinnerSecond's alpha.
     */
    public final boolean onTripBtnStateChange(int index) {
        if (index != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        long dirtyAtStart;
        // Snapshot and clear under the lock. A change that arrives while the pass runs sets fresh
        // bits in dirtyFlags for the next pass instead of being lost. Only dirtyAtStart is read
        // after this point.
        synchronized (this) {
            dirtyAtStart = dirtyFlags;
            dirtyFlags = 0L;
        }

        // Each variable is read once, so a setter called mid-pass cannot mix old and new values
        // within this pass.
        HomeHandlers handlersInstance = handlers;
        DataHelper dataHelperInstance = dataHelper;
        HomeViewModel viewModelInstance = viewModel;

        HomeClickListener listener11 = null;
        HomeClickListener listener2 = null;
        HomeClickListener listener3 = null;
        HomeClickListener listener4 = null;
        HomeClickListener listener5 = null;
        HomeClickListener listener6 = null;
        HomeClickListener listener7 = null;
        HomeClickListener listener8 = null;
        HomeClickListener listener9 = null;
        HomeClickListener listener10 = null;
        HomeClickListener listener0 = null;
        HomeClickListener listener1 = null;

        // Runs on handlers changes and on full invalidation, but only when handlers is non-null.
        // Otherwise every listener local stays null and the apply block below clears the click
        // listeners.
        if ((dirtyAtStart & 0x240000L) != 0L && handlersInstance != null) {
            // reuse or create listeners, pass handlers into each
            if (homeListener11 == null) { homeListener11 = new HomeClickListener(11); }
            // The cached listener is kept and only its handlers reference is updated, so views
            // already holding it see the new handlers even before they are reattached.
            homeListener11.handlers = handlersInstance;
            listener11 = homeListener11;

            if (homeListener2 == null) { homeListener2 = new HomeClickListener(2); }
            homeListener2.handlers = handlersInstance;
            listener2 = homeListener2;

            if (homeListener3 == null) { homeListener3 = new HomeClickListener(3); }
            homeListener3.handlers = handlersInstance;
            listener3 = homeListener3;

            if (homeListener4 == null) { homeListener4 = new HomeClickListener(4); }
            homeListener4.handlers = handlersInstance;
            listener4 = homeListener4;

            if (homeListener5 == null) { homeListener5 = new HomeClickListener(5); }
            homeListener5.handlers = handlersInstance;
            listener5 = homeListener5;

            if (homeListener6 == null) { homeListener6 = new HomeClickListener(6); }
            homeListener6.handlers = handlersInstance;
            listener6 = homeListener6;

            if (homeListener7 == null) { homeListener7 = new HomeClickListener(7); }
            homeListener7.handlers = handlersInstance;
            listener7 = homeListener7;

            if (homeListener8 == null) { homeListener8 = new HomeClickListener(8); }
            homeListener8.handlers = handlersInstance;
            listener8 = homeListener8;

            if (homeListener9 == null) { homeListener9 = new HomeClickListener(9); }
            homeListener9.handlers = handlersInstance;
            listener9 = homeListener9;

            if (homeListener10 == null) { homeListener10 = new HomeClickListener(10); }
            homeListener10.handlers = handlersInstance;
            listener10 = homeListener10;

            if (homeListener0 == null) { homeListener0 = new HomeClickListener(0); }
            homeListener0.handlers = handlersInstance;
            listener0 = homeListener0;

            if (homeListener1 == null) { homeListener1 = new HomeClickListener(1); }
            homeListener1.handlers = handlersInstance;
            listener1 = homeListener1;
        }

        // Defaults to 0 (VISIBLE) but is applied only under the same mask that computes it.
        int chipGroupVisibility = 0;
        // Runs on fleet observer changes, data helper changes and full invalidation.
        if ((dirtyAtStart & 0x280100L) != 0L) {
            StateFlow fleetFlow = null;
            if (dataHelperInstance != null) {
                fleetFlow = dataHelperInstance.getFleetObserver();
            }
            // Re-registers id 8 to the current flow, so a new data helper moves the subscription
            // and later emissions arrive through onFleetObserverChange.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 8, fleetFlow);

            FleetVehicleModel vehicleModel = fleetFlow != null ? (FleetVehicleModel) fleetFlow.getValue() : null;
            // Any missing link counts as no assets: a null helper, flow, value or asset list all
            // give true. The chip group therefore stays GONE until the fleet model carries assets.
            boolean noAssets = (vehicleModel != null ? vehicleModel.getAssets() : null) == null;

            if ((dirtyAtStart & 0x280100L) != 0L) {
                dirtyAtStart |= noAssets ? 0x800000L : 0x400000L;
            }

            // the chip group is hidden when the fleet has no assets
            chipGroupVisibility = noAssets ? View.GONE : View.VISIBLE;
        }

        // other variables
        int txtEndSearchVisibilityInt = 0;
        String txtSearchCountValue = null;
        int listSearchVisibilityInt = 0;
        MutableLiveData setUpMapViewLive = null;
        CoroutineScope mapScope = null;
        StateFlow tripBtnStateFlow = null;
        LiveData startProgressLive = null;
        StateFlow resetBtnStateFlow = null;
        String searchTextValue = null;
        TripBtnState dailyTripBtnStateValue = null;
        StateFlow vehicleFilterFlow = null;
        MutableLiveData protectorLive = null;
        int showVehicleFilterInt = 0;
        boolean followMode = false;
        LiveData resetRefreshBtnLive = null;
        int txtSearchCountVisibilityInt = 0;
        StateFlow fabMenuFlow = null;
        LiveData startRefreshBtnLive = null;

        // 0x33fefd covers every view-model-driven bit plus 0x100000 and full invalidation. Bit
        // 0x100 is left out because the fleet block above handles it.
        if ((dirtyAtStart & 0x33fefdL) != 0L) {
            // txtEndSearchVisibility
            if ((dirtyAtStart & 0x300001L) != 0L) {
                // Each sub-block follows the same steps. It fetches the source from the view model
                // if one is set, re-registers it under its id (a null source drops that
                // registration), then reads the current value.
                MutableLiveData endSearchLive = null;
                if (viewModelInstance != null) {
                    endSearchLive = viewModelInstance.getTxtEndSearchVisibility();
                }
                updateLiveDataRegistration(0, endSearchLive);
                Integer endSearchVisibility = endSearchLive != null ? (Integer) endSearchLive.getValue() : null;
                // safeUnbox turns null into 0, so a missing value counts as VISIBLE; any other
                // value, including INVISIBLE (4), collapses to GONE. Example: 8 gives false and so
                // GONE; null gives 0 and so VISIBLE.
                boolean listSearchIsShown = ViewDataBinding.safeUnbox(endSearchVisibility) == 0;
                if ((dirtyAtStart & 0x300001L) != 0L) {
                    dirtyAtStart |= listSearchIsShown ? 0x8000000L : 0x4000000L;
                }
                txtEndSearchVisibilityInt = listSearchIsShown ? View.VISIBLE : View.GONE;
            }

            // txtSearchCount (String)
            if ((dirtyAtStart & 0x300004L) != 0L) {
                MutableLiveData txtSearchCountLive = null;
                if (viewModelInstance != null) {
                    txtSearchCountLive = viewModelInstance.getTxtSearchCount();
                }
                // Registered under id 2; a null source or value leaves the text null for labelEnd.
                updateLiveDataRegistration(2, txtSearchCountLive);
                txtSearchCountValue = txtSearchCountLive != null ? (String) txtSearchCountLive.getValue() : null;
            }

            // listSearchVisibility
            if ((dirtyAtStart & 0x300008L) != 0L) {
                MutableLiveData listVisibilityLive = null;
                if (viewModelInstance != null) {
                    listVisibilityLive = viewModelInstance.getListSearchVisibility();
                }
                updateLiveDataRegistration(3, listVisibilityLive);
                Integer listVis = listVisibilityLive != null ? (Integer) listVisibilityLive.getValue() : null;
                boolean listIsShown = ViewDataBinding.safeUnbox(listVis) == 0;
                if ((dirtyAtStart & 0x300008L) != 0L) {
                    dirtyAtStart |= listIsShown ? 0x20000000L : 0x10000000L;
                }
                listSearchVisibilityInt = listIsShown ? View.VISIBLE : View.GONE;
            }

            // setUpMapView
            if ((dirtyAtStart & 0x300010L) != 0L) {
                if (viewModelInstance != null) {
                    setUpMapViewLive = viewModelInstance.getSetUpMapView();
                    mapScope = viewModelInstance.getScope();
                }
                // The LiveData value is read but not kept. bindMapView later receives the LiveData
                // itself together with the view model's scope, and the scope stays null when no
                // view model is set.
                updateLiveDataRegistration(4, setUpMapViewLive);
                if (setUpMapViewLive != null) {
                    setUpMapViewLive.getValue();
                }
            }

            // tripBtnState
            if ((dirtyAtStart & 0x308020L) != 0L) {
                if (viewModelInstance != null) {
                    tripBtnStateFlow = viewModelInstance.get_tripBtnState();
                }
                // Mask 0x308020 also fires on fab menu changes, because the spinnerSecond alpha
                // call needs this flow alongside the fab flow. The registration is refreshed
                // either way, but the value is read only under 0x300020.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 5, tripBtnStateFlow);
                if ((dirtyAtStart & 0x300020L) != 0L && tripBtnStateFlow != null) {
                    tripBtnStateFlow.getValue();
                }
            }

            // startProgressAnimation
            if ((dirtyAtStart & 0x300040L) != 0L) {
                MutableLiveData startProgress = null;
                if (viewModelInstance != null) {
                    startProgress = viewModelInstance.getStartProgressAnimation();
                }
                updateLiveDataRegistration(6, startProgress);
                if (startProgress != null) {
                    startProgress.getValue();
                }
                // The LiveData object itself, not its value, is kept for observeSpinner slot 1.
                startProgressLive = startProgress;
            }

            // resetBtnState
            if ((dirtyAtStart & 0x308080L) != 0L) {
                if (viewModelInstance != null) {
                    resetBtnStateFlow = viewModelInstance.get_resetBtnState();
                }
                // Same pattern as the trip button flow: the fab bit widens the mask because
                // frameSix's alpha needs both flows.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 7, resetBtnStateFlow);
                if ((dirtyAtStart & 0x300080L) != 0L && resetBtnStateFlow != null) {
                    resetBtnStateFlow.getValue();
                }
            }

            // searchText
            if ((dirtyAtStart & 0x300200L) != 0L) {
                MutableLiveData searchLive = null;
                if (viewModelInstance != null) {
                    searchLive = viewModelInstance.getSearchText();
                }
                updateLiveDataRegistration(9, searchLive);
                searchTextValue = searchLive != null ? (String) searchLive.getValue() : null;
            }

            // dailyTrip -> tripBtnState
            if ((dirtyAtStart & 0x310000L) != 0L) {
                HomeViewModelDailyTrip dailyTrip = null;
                if (viewModelInstance != null) {
                    dailyTrip = viewModelInstance.getDailyTrip();
                }
                StateFlow dailyTripState = null;
                if (dailyTrip != null) {
                    dailyTripState = dailyTrip.getTripBtnState();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 16, dailyTripState);
                // A null view model, daily-trip object or flow leaves the state null. Null matches
                // no branch of the spinnerSecond rendering, so that view is left as it was.
                dailyTripBtnStateValue = dailyTripState != null ? (TripBtnState) dailyTripState.getValue() : null;
            }

            // showVehicleFilter / protectorVisibility
            if ((dirtyAtStart & 0x309400L) != 0L) {
                // Both sources are fetched together because frameOne's alpha needs both. The wider
                // mask 0x309400 also fires on fab menu changes.
                if (viewModelInstance != null) {
                    vehicleFilterFlow = viewModelInstance.getShowVehicleFilter();
                    protectorLive = viewModelInstance.getProtectorVisibility();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 10, vehicleFilterFlow);
                updateLiveDataRegistration(12, protectorLive);
                // A null flow or value unboxes to 0, so frameOne becomes VISIBLE when the filter
                // flag is absent.
                if ((dirtyAtStart & 0x300400L) != 0L) {
                    showVehicleFilterInt = ViewDataBinding.safeUnbox(vehicleFilterFlow != null
                            ? (Integer) vehicleFilterFlow.getValue() : null);
                }
                if ((dirtyAtStart & 0x301000L) != 0L && protectorLive != null) {
                    protectorLive.getValue();
                }
            }

            // uiState
            if ((dirtyAtStart & 0x300800L) != 0L) {
                StateFlow uiStateFlow = null;
                if (viewModelInstance != null) {
                    uiStateFlow = viewModelInstance.getUiState();
                }
                // Only follow mode is taken from the UI state. A null at any step from state to
                // options to flag yields false.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 11, uiStateFlow);
                UIState uiStateValue = uiStateFlow != null ? (UIState) uiStateFlow.getValue() : null;
                FleetUnitOptions fleetUnitOptions = uiStateValue != null ? uiStateValue.getFleetUnitOptions() : null;
                followMode = fleetUnitOptions != null ? fleetUnitOptions.getFollowMode() : false;
            }

            // startRefreshBtnAnimation
            if ((dirtyAtStart & 0x320000L) != 0L) {
                MutableLiveData startRefreshBtn = null;
                if (viewModelInstance != null) {
                    startRefreshBtn = viewModelInstance.getStartRefreshBtnAnimation();
                }
                updateLiveDataRegistration(17, startRefreshBtn);
                if (startRefreshBtn != null) {
                    startRefreshBtn.getValue();
                }
                // Kept for spinnerFirst observer slot 2.
                startRefreshBtnLive = startRefreshBtn;
            }

            // resetRefreshBtn
            if ((dirtyAtStart & 0x302000L) != 0L) {
                MutableLiveData resetRefreshBtn = null;
                if (viewModelInstance != null) {
                    resetRefreshBtn = viewModelInstance.getResetRefreshBtn();
                }
                updateLiveDataRegistration(13, resetRefreshBtn);
                if (resetRefreshBtn != null) {
                    resetRefreshBtn.getValue();
                }
                // Kept for spinnerFirst observer slot 0.
                resetRefreshBtnLive = resetRefreshBtn;
            }

            // txtSearchCountVisibility
            if ((dirtyAtStart & 0x304000L) != 0L) {
                MutableLiveData txtCountVisibilityLive = null;
                if (viewModelInstance != null) {
                    txtCountVisibilityLive = viewModelInstance.getTxtSearchCountVisibility();
                }
                updateLiveDataRegistration(14, txtCountVisibilityLive);
                Integer txtCountVis = txtCountVisibilityLive != null ? (Integer) txtCountVisibilityLive.getValue() : null;
                // Same rule as the other visibility mappings: 0 or null shows labelEnd, and any
                // other value hides it with GONE.
                boolean txtCountIsShown = ViewDataBinding.safeUnbox(txtCountVis) == 0;
                if ((dirtyAtStart & 0x304000L) != 0L) {
                    dirtyAtStart |= txtCountIsShown ? 0x2000000L : 0x1000000L;
                }
                txtSearchCountVisibilityInt = txtCountIsShown ? View.VISIBLE : View.GONE;
            }

            // fabMenuState
            if ((dirtyAtStart & 0x3094a0L) != 0L) {
                // Fetched whenever any consumer of the fab flow is dirty, since the alpha calls
                // below take it as an argument even when only their other source changed.
                if (viewModelInstance != null) {
                    fabMenuFlow = viewModelInstance.getFabMenuState();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 15, fabMenuFlow);
                if ((dirtyAtStart & 0x308000L) != 0L && fabMenuFlow != null) {
                    fabMenuFlow.getValue();
                }
            }
        }

        // apply listeners
        if ((dirtyAtStart & 0x240000L) != 0L) {
            // rowTop and rowOne through rowFour share listener3 and differ only by the string tags
            // set on full invalidation.
            rowTop.setOnClickListener(listener3);
            // Listener indexes for the other views: fabAdd 0, buttonPrimary 2, buttonSecondary 10,
            // frameOne 7, frameTwo 8, frameFour 4, frameFive 5, frameSix 1, spinnerFirst 9,
            // spinnerSecond 11, labelStart 6.
            ViewBindingsKt.bindClickListener(fabAdd, listener0);
            ViewBindingsKt.bindClickListener(buttonPrimary, listener2);
            ViewBindingsKt.bindClickListener(buttonSecondary, listener10);
            // The included binding gets the same handlers, including null.
            filterBar.setHandlers(handlersInstance);
            rowOne.setOnClickListener(listener3);
            rowTwo.setOnClickListener(listener3);
            rowThree.setOnClickListener(listener3);
            // middle frames
            ViewBindingsKt.bindClickListener(frameOne, listener7);
            ViewBindingsKt.bindClickListener(frameTwo, listener8);
            ViewBindingsKt.bindClickListener(frameFour, listener4);
            ViewBindingsKt.bindClickListener(frameFive, listener5);
            ViewBindingsKt.bindClickListener(frameSix, listener1);
            ViewBindingsKt.bindClickListener(spinnerFirst, listener9);
            ViewBindingsKt.bindClickListener(spinnerSecond, listener11);
            rowFour.setOnClickListener(listener3);
            // bottom label start
            ViewBindingsKt.bindClickListener(labelStart, listener6);
        }

        // set tags and bind adapters
        if ((dirtyAtStart & 0x200000L) != 0L) {
            // Tags and the text watcher are set only under bit 0x200000, so they are applied once
            // per invalidateAll rather than on every pass.
            rowTop.setTag("R.id.all_vehicle");
            TextViewBindingAdapters.setTextWatcher(searchInput, null, this.attachStateListener);
            rowOne.setTag("R.id.idle");
            rowTwo.setTag("R.id.ign_off");
            rowThree.setTag("R.id.ign_on");
            rowFour.setTag("R.id.no_signls");
        }

        if ((dirtyAtStart & 0x280100L) != 0L) {
            // GONE when the fleet has no assets, following the rule above.
            chipGroup.setVisibility(chipGroupVisibility);
        }

        if ((dirtyAtStart & 0x300200L) != 0L) {
            TextViewBindingAdapters.setTextIfChanged(searchInput, searchTextValue);
        }

        if ((dirtyAtStart & 0x300000L) != 0L) {
            // Bit 0x100000 or 0x200000 passes the current view model, possibly null, into the
            // included binding before it runs at the end of this method.
            filterBar.setViewModel(viewModelInstance);
        }

        if ((dirtyAtStart & 0x300400L) != 0L) {
            // When both masks match, the visibility is set first and applyAlphaVisibility runs
            // afterwards on the same view.
            frameOne.setVisibility(showVehicleFilterInt);
        }
        if ((dirtyAtStart & 0x309400L) != 0L) {
            AlphaBindingAdapters.applyAlphaVisibility(frameOne, fabMenuFlow, protectorLive, vehicleFilterFlow);
        }

        if ((dirtyAtStart & 0x309000L) != 0L) {
            // These four views take only the fab and protector sources.
            AlphaBindingAdapters.applyAlphaVisibility(frameTwo, fabMenuFlow, protectorLive, null);
            AlphaBindingAdapters.applyAlphaVisibility(frameFour, fabMenuFlow, protectorLive, null);
            AlphaBindingAdapters.applyAlphaVisibility(frameFive, fabMenuFlow, protectorLive, null);
            AlphaBindingAdapters.applyAlphaVisibility(spinnerFirst, fabMenuFlow, protectorLive, null);
        }

        if ((dirtyAtStart & 0x301000L) != 0L) {
            // frameFive also gets the protector LiveData through observeViewState.
            ViewBindingsKt.observeViewState(frameFive, protectorLive);
        }

        if ((dirtyAtStart & 0x308080L) != 0L) {
            // frameSix pairs the fab flow with the reset button state and no protector source.
            AlphaBindingAdapters.applyAlphaVisibility(frameSix, fabMenuFlow, null, resetBtnStateFlow);
        }

        if ((dirtyAtStart & 0x302000L) != 0L) {
            // resetRefreshBtn uses slot 0 of the spinner arrays.
            RefreshSpinnerView rs = spinnerFirst;
            // Each of the three spinnerFirst observers is attached once per LiveData, only if a
            // lifecycle owner can be found from the view and the LiveData is non-null. Otherwise
            // nothing is observed in this pass.
            observeSpinner(rs, resetRefreshBtnLive, 0);
        }

        if ((dirtyAtStart & 0x300040L) != 0L) {
            RefreshSpinnerView rs = spinnerFirst;
            observeSpinner(rs, startProgressLive, 1);
        }

        if ((dirtyAtStart & 0x320000L) != 0L) {
            RefreshSpinnerView rs = spinnerFirst;
            observeSpinner(rs, startRefreshBtnLive, 2);
        }

        // Renders spinnerSecond from the daily-trip button state. Each of the four known states
        // sets the background tint, icon, icon tint, padding and alpha; a null or other state
        // leaves the view unchanged.
        if ((dirtyAtStart & 0x310000L) != 0L) {
            RefreshSpinnerView rs = spinnerSecond;
            TripBtnState state = dailyTripBtnStateValue;
            // Idle and OnState use this regular icon, Disabled uses disabledIconRes, and Loading
            // uses a fixed download drawable.
            int iconRes = rs.getIconRes();
            RefreshSpinnerBinding spinnerBinding = rs.binding;
            // Idle: the regular icon tinted black on white at full alpha, with the indicator
            // hidden and the view enabled.
            if (state instanceof Idle) {
                rs.resetAnimations();
                spinnerBinding.imgIcon.setImageResource(iconRes);
                Context context = rs.getContext();
                ColorStateList tint = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.black));
                AppCompatImageView icon = spinnerBinding.imgIcon;
                icon.setImageTintList(tint);
                icon.setPadding(DimensionUtils.dpToPx(10.0F), DimensionUtils.dpToPx(10.0F),
                        DimensionUtils.dpToPx(10.0F), DimensionUtils.dpToPx(10.0F));
                icon.setAlpha(1.0F);
                spinnerBinding.viewBackground.getBackground()
                        .setTint(ContextCompat.getColor(rs.getContext(), R.color.white));
                ViewVisibility.hide(spinnerBinding.imgIndicator, null);
                rs.setEnabled(true);
            } else if (state instanceof OnState) {
                // OnState: an orange background, a white icon, and a timer arc drawn from the
                // state's start time.
                OnState loading = (OnState) state;
                rs.setEnabled(true);
                spinnerBinding.viewBackground.getBackground()
                        .setTint(ContextCompat.getColor(rs.getContext(), R.color.syleno_orange));
                AppCompatImageView icon = spinnerBinding.imgIcon;
                icon.setImageResource(iconRes);
                icon.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(rs.getContext(), R.color.white)));
                icon.setPadding(DimensionUtils.dpToPx(10.0F), DimensionUtils.dpToPx(10.0F),
                        DimensionUtils.dpToPx(10.0F), DimensionUtils.dpToPx(10.0F));
                icon.setAlpha(1.0F);
                rs.resetAnimations();
                try {
                    // the timer arc runs for 20 seconds from the state's start time
                    CustomCircle circle = spinnerBinding.imgTimerSpinner;
                    ArcAnimation arc = new ArcAnimation(circle, R.color.white);
                    // Worked example: a state started 5000 ms ago gives a duration of 20000 − 5000
                    // = 15000 ms and a sweptAngle of 5000 × 360 / 20000 = 90 degrees.
                    long elapsed = System.currentTimeMillis() - loading.startTime;
                    float sweptAngle;
                    // A start time in the same millisecond or later (elapsed ≤ 0), or 20 s or more
                    // ago, falls to the else branch: zero duration and a full 360-degree arc.
                    if (elapsed > 0L && elapsed < 20000L) {
                        arc.setDuration(20000L - elapsed);
                        sweptAngle = elapsed * 360.0F / 20000L;
                    } else {
                        arc.setDuration(0L);
                        sweptAngle = 360.0F;
                    }
                    arc.sweptAngle = sweptAngle;
                    circle.setVisibility(View.VISIBLE);
                    circle.startAnimation(arc);
                } catch (Exception e) {
                    // A failure while building or starting the arc is logged, and the indicator
                    // handling below still runs.
                    ErrorLogger.log(e);
                }
                // The indicator follows the state's ErrorWarn: null hides it and Ok shows it.
                ErrorWarn indicator = loading.errorWarn;
                AppCompatImageView indicatorView = spinnerBinding.imgIndicator;
                if (indicator != null) {
                    Object shown;
                    if (indicator instanceof Ok) {
                        ViewVisibility.show(indicatorView, null);
                        shown = Unit.INSTANCE;
                    } else {
                        if (!(indicator instanceof Failed)) {
                            // Only Ok and Failed are handled. Any other
                            // ErrorWarn subtype throws here, outside the try block, so the
                            // exception leaves executeBindings.
                            throw new NoWhenBranchMatchedException();
                        }
                        ViewVisibility.show(indicatorView, null);
                        // For Failed, the indicator is shown and a timeout task is launched on the
                        // lifecycle scope of the view's owner. With no owner, shown stays null and
                        // the indicator is hidden again at once.
                        LifecycleOwner owner = ViewTreeLifecycleOwner.get(rs);
                        shown = owner != null
                                ? CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(owner), null, null,
                                        new IndicatorTimeoutTask(indicator, rs, null))
                                : null;
                    }
                    // Reached for Ok with a non-null Unit, so the indicator stays shown; only the
                    // ownerless Failed case hides it here.
                    if (shown == null) {
                        ViewVisibility.hide(indicatorView, null);
                    }
                } else {
                    ViewVisibility.hide(indicatorView, null);
                }
            } else if (state instanceof Loading) {
                // Loading (the first fetch) does not call resetAnimations. It hides the timer arc and shows the
                // rotating progress view instead, and any exception is logged without ending the
                // pass.
                rs.setEnabled(true);
                try {
                    View background = spinnerBinding.viewBackground;
                    View progress = spinnerBinding.viewProgress;
                    AppCompatImageView icon = spinnerBinding.imgIcon;
                    background.getBackground()
                            .setTint(ContextCompat.getColor(rs.getContext(), R.color.syleno_orange));
                    icon.setImageResource(R.drawable.ic_download);
                    icon.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(rs.getContext(), R.color.white)));
                    icon.setPadding(DimensionUtils.dpToPx(12.0F), DimensionUtils.dpToPx(12.0F),
                            DimensionUtils.dpToPx(12.0F), DimensionUtils.dpToPx(12.0F));
                    icon.setAlpha(1.0F);
                    Animation animation = AnimationUtils.loadAnimation(rs.getContext(), R.anim.rotate);
                    animation.setFillAfter(true);
                    animation.setInterpolator(new LinearInterpolator());
                    progress.startAnimation(animation);
                    progress.setVisibility(View.VISIBLE);
                    spinnerBinding.imgTimerSpinner.setVisibility(View.GONE);
                } catch (Exception e) {
                    ErrorLogger.log(e);
                }
            } else if (state instanceof Disabled) {
                rs.resetAnimations();
                spinnerBinding.imgIcon.setImageResource(rs.disabledIconRes);
                Context context = rs.getContext();
                ColorStateList tint = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.black));
                AppCompatImageView icon = spinnerBinding.imgIcon;
                icon.setImageTintList(tint);
                icon.setPadding(DimensionUtils.dpToPx(10.0F), DimensionUtils.dpToPx(10.0F),
                        DimensionUtils.dpToPx(10.0F), DimensionUtils.dpToPx(10.0F));
                icon.setAlpha(0.26F);
                spinnerBinding.viewBackground.getBackground()
                        .setTint(ContextCompat.getColor(rs.getContext(), R.color.white));
                ViewVisibility.hide(spinnerBinding.imgIndicator, null);
                rs.setEnabled(false);
            }
        }

        // Uses the main trip button state flow, not the daily-trip flow that drove the rendering
        // above.
        if ((dirtyAtStart & 0x308020L) != 0L) {
            AlphaBindingAdapters.applyAlphaVisibility(spinnerSecond, fabMenuFlow, null, tripBtnStateFlow);
        }

        if ((dirtyAtStart & 0x300010L) != 0L) {
            // Receives the LiveData and scope, not the value read earlier.
            AlphaBindingAdapters.bindMapView(mapView, setUpMapViewLive, mapScope);
        }

        if ((dirtyAtStart & 0x300008L) != 0L) {
            // VISIBLE only when the list search visibility was 0 or null, otherwise GONE.
            recyclerList.setVisibility(listSearchVisibilityInt);
        }

        if ((dirtyAtStart & 0x300001L) != 0L) {
            labelStart.setVisibility(txtEndSearchVisibilityInt);
        }

        if ((dirtyAtStart & 0x300004L) != 0L) {
            TextViewBindingAdapters.setTextIfChanged(labelEnd, txtSearchCountValue);
        }

        if ((dirtyAtStart & 0x304000L) != 0L) {
            labelEnd.setVisibility(txtSearchCountVisibilityInt);
        }

        if ((dirtyAtStart & 0x300800L) != 0L) {
            AppCompatImageView iv = imageIcon;
            // Follow mode swaps the colors: an orange background with a white icon when on, and
            // white with black when off, which includes the case where no UI state is available.
            if (followMode) {
                iv.getBackground().setTint(ContextCompat.getColor(iv.getContext(), R.color.syleno_orange));
                iv.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(iv.getContext(), R.color.white)));
            } else {
                iv.getBackground().setTint(ContextCompat.getColor(iv.getContext(), R.color.white));
                iv.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(iv.getContext(), R.color.black)));
            }
        }

        // The included binding runs last, after setViewModel and setHandlers above have given it
        // this pass's values.
        executeBindingsOn(filterBar);
    }

    /**
     * Replaces the observer in slot kind only when a lifecycle owner exists and the LiveData is
     * non-null and differs from the one already stored. The same instance on a later pass is left
     * alone.
     */
    private void observeSpinner(RefreshSpinnerView rs, LiveData live, int kind) {
        LifecycleOwner owner = ViewTreeLifecycleOwner.get(rs);
        if (owner != null && live != null && live != spinnerSources[kind]) {
            // The old observer is detached from its old source before the slot is overwritten, so
            // a slot never keeps two observers on spinnerFirst.
            if (spinnerObservers[kind] != null) {
                spinnerSources[kind].removeObserver(spinnerObservers[kind]);
            }
            spinnerObservers[kind] = new SpinnerObserver(rs, kind);
            spinnerSources[kind] = live;
            // Observation is tied to the found owner's lifecycle, so it stops when that owner is
            // destroyed.
            live.observe(owner, spinnerObservers[kind]);
        }
    }

    /**
     * Id 2 sets 0x4, which refreshes labelEnd's text.
     */
    public final boolean onTxtSearchCountChange(int index) {
        if (index != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        return true;
    }

    /**
     * Id 14 sets 0x4000, which drives labelEnd's visibility.
     */
    public final boolean onTxtSearchCountVisibilityChange(int index) {
        if (index != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x4000L;
        }
        return true;
    }

    /**
     * Id 11 sets 0x800, which drives the follow-mode colors of imageIcon.
     */
    public final boolean onUiStateChange(int index) {
        if (index != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x800L;
        }
        return true;
    }

    /**
     * Returns true when this binding has any bit set; otherwise it defers to the included binding,
     * so a pending change in either one counts.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        boolean mergedPending = filterBar.hasPendingBindings();

        return mergedPending;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. Every earlier bit is replaced by the full-invalidation bit,
            // and since every mask in executeBindings includes that bit, no update is skipped.
            dirtyFlags = 0x200000L;
        }
        // The included binding is invalidated too, so its run at the end of executeBindings
        // redraws all of its views.
        filterBar.invalidateAll();
        super.requestRebind();
    }

    /**
     * Dispatches an observable change by the id it was registered under in executeBindings. Ids 0
     * to 17 each map to one bit, and any other id returns false.
     */
    @Override
    public final boolean onFieldChange(int id, int bindingIndex, Object targetObj) {
        switch (id) {
            // Id 0, the end-search visibility source, has no separate callback and sets 0x1 inline
            // under the same index-0 rule.
            case 0: {
                boolean changed = false;
                if (bindingIndex == 0) {
                    synchronized (this) {
                        dirtyFlags |= 1L;
                        changed = true;
                    }
                }
                return changed;
            }
            case 1:
                return onBottomSheetChange(bindingIndex);
            case 2:
                return onTxtSearchCountChange(bindingIndex);
            case 3:
                return onListSearchVisibilityChange(bindingIndex);
            case 4:
                return onSetUpMapViewChange(bindingIndex);
            case 5:
                return onTripBtnStateChange(bindingIndex);
            case 6:
                return onStartProgressAnimationChange(bindingIndex);
            case 7:
                return onResetBtnStateChange(bindingIndex);
            case 8:
                return onFleetObserverChange(bindingIndex);
            case 9:
                return onSearchTextChange(bindingIndex);
            case 10:
                return onShowVehicleFilterChange(bindingIndex);
            case 11:
                return onUiStateChange(bindingIndex);
            case 12:
                return onProtectorVisibilityChange(bindingIndex);
            case 13:
                return onResetRefreshBtnChange(bindingIndex);
            case 14:
                return onTxtSearchCountVisibilityChange(bindingIndex);
            case 15:
                return onFabMenuStateChange(bindingIndex);
            case 16:
                return onDailyTripBtnStateChange(bindingIndex);
            case 17:
                return onStartRefreshBtnAnimationChange(bindingIndex);
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        // Passes the owner to the included binding so its LiveData-driven bindings follow the same
        // lifecycle as this one.
        super.setLifecycleOwner(owner);
        filterBar.setLifecycleOwner(owner);
    }

    /**
     * Accepts no variable through this path and always returns false; variables are stored through
     * the typed setters above.
     */
    @Override
    public final boolean setVariable(Object valueObj) {
        return false;
    }
}
