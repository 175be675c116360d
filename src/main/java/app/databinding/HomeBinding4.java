/*
 * Binds the home screen to a HomeViewModel and a HomeHandlers object, and drives an included
 * slider top menu binding. The setters and the LiveData change callbacks set bits in dirtyFlags
 * and request a rebind. executeBindings snapshots and clears the bits, then for each bit that is
 * set it re-observes the matching LiveData and applies alpha or visibility to one service view,
 * reattaches click listeners when handlers change, and finishes by executing the slider binding.
 * Bits 0x1 to 0x80 are per-field changes, 0x100 is handlers, 0x200 is the view model and 0x400 is
 * a full invalidation, which every guarded branch includes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.format.AlphaBindingAdapters;
import app.common.ViewBindingsKt;
import androidx.databinding.ViewDataBinding;

import com.syleno.enduser.ui.screens.home.HomeHandlers;
import com.syleno.enduser.ui.screens.home.HomeViewModel;
import com.syleno.mantelematics.R;
import com.google.android.material.tabs.TabLayout;

public final class HomeBinding4 extends HomeFragmentBinding {

    /**
     * Describes the one include: the layout_slider_top_menu inside the root (index 0) is placed
     * into array slot 8 as a binding.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewsWithIds;
    /**
     * These four listeners are cached across passes and only their handlers field is replaced, so
     * a new HomeHandlers reuses the same listener objects.
     */
    public HomeClickListener mHandlersMaintenanceViewAndroidViewViewOnClickListener;
    public HomeClickListener mHandlersTiresViewAndroidViewViewOnClickListener;
    public HomeClickListener mHandlersServiceViewAndroidViewViewOnClickListener;
    public HomeClickListener mHandlersInsuranceViewAndroidViewViewOnClickListener;
    public long dirtyFlags;

    public HomeBinding4(final View root) {
        // The array has thirteen slots; viewsWithIds fills slots 9 to 12 by id and includedLayouts
        // fills slot 8 with the slider binding, while slots 0 to 7 have no id entry here.
        this(null, root, ViewDataBinding.mapBindings(root, 13, HomeBinding4.includedLayouts, HomeBinding4.viewsWithIds));
    }

    HomeBinding4(final Object bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, (RecyclerView) bindings[4], (RecyclerView) bindings[10], (AppCompatTextView) bindings[6], (View) bindings[2], (AppCompatTextView) bindings[7], (TabLayout) bindings[11], (TabLayout) bindings[12], (AppCompatTextView) bindings[3], (View) bindings[1], (HomeBinding) bindings[8], (AppCompatTextView) bindings[5]);
        dirtyFlags = -1L;
        final View lineDivider = (View) bindings[9];
        tvServiceName.setTag(null);
        mainLayoutHomeOilChange.setTag(null);
        tvServiceInfo.setTag(null);
        mainLayoutHomeRotationTire.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        tvServiceEvery.setTag(null);
        mainLayoutHomeGeneralMaintenance.setTag(null);
        // Linking the slider back to this binding lets its rebind requests go through this one, so
        // both execute in the same pass.
        sliderTopMenu.mContainingBinding = this;
        super.tvVehicleServiceInfo.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void setHandlers(final HomeHandlers handlers) {
        super.handlers = handlers;
        synchronized (this) {
            // 0x100 is only in mask 0x500, so a new handlers object refreshes the click listeners
            // and the slider's handlers, not the LiveData bindings.
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public final void setViewModel(final HomeViewModel viewModel) {
        super.viewModel = viewModel;
        synchronized (this) {
            // 0x200 is in every LiveData mask (0x6xx), so a new view model re-observes all seven
            // LiveData fields and is also passed to the slider.
            dirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        final long dirtyFlags;
        synchronized (this) {
            // Snapshotting and clearing under the lock means changes arriving during this pass set
            // new bits and schedule another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final HomeHandlers handlers = super.handlers;
        final HomeViewModel viewModel = super.viewModel;
        // 0x500 = handlers (0x100) | full invalidation (0x400); either one refreshes the
        // listeners.
        final long n = dirtyFlags & 0x500L;
        HomeClickListener mHandlersInsuranceViewAndroidViewViewOnClickListener;
        HomeClickListener mHandlersMaintenanceViewAndroidViewViewOnClickListener;
        HomeClickListener mHandlersServiceViewAndroidViewViewOnClickListener;
        HomeClickListener mHandlersTiresViewAndroidViewViewOnClickListener;
        if (n != 0x0L && handlers != null) {
            mHandlersInsuranceViewAndroidViewViewOnClickListener = this.mHandlersInsuranceViewAndroidViewViewOnClickListener;
            // Created on first use with a fixed id and kept for later passes; after that, only the
            // handlers reference is updated.
            if (mHandlersInsuranceViewAndroidViewViewOnClickListener == null) {
                mHandlersInsuranceViewAndroidViewViewOnClickListener = new HomeClickListener(15);
                this.mHandlersInsuranceViewAndroidViewViewOnClickListener = mHandlersInsuranceViewAndroidViewViewOnClickListener;
            }
            mHandlersInsuranceViewAndroidViewViewOnClickListener.handlers = handlers;
            mHandlersMaintenanceViewAndroidViewViewOnClickListener = this.mHandlersMaintenanceViewAndroidViewViewOnClickListener;
            if (mHandlersMaintenanceViewAndroidViewViewOnClickListener == null) {
                mHandlersMaintenanceViewAndroidViewViewOnClickListener = new HomeClickListener(12);
                this.mHandlersMaintenanceViewAndroidViewViewOnClickListener = mHandlersMaintenanceViewAndroidViewViewOnClickListener;
            }
            mHandlersMaintenanceViewAndroidViewViewOnClickListener.handlers = handlers;
            mHandlersServiceViewAndroidViewViewOnClickListener = this.mHandlersServiceViewAndroidViewViewOnClickListener;
            if (mHandlersServiceViewAndroidViewViewOnClickListener == null) {
                mHandlersServiceViewAndroidViewViewOnClickListener = new HomeClickListener(13);
                this.mHandlersServiceViewAndroidViewViewOnClickListener = mHandlersServiceViewAndroidViewViewOnClickListener;
            }
            mHandlersServiceViewAndroidViewViewOnClickListener.handlers = handlers;
            mHandlersTiresViewAndroidViewViewOnClickListener = this.mHandlersTiresViewAndroidViewViewOnClickListener;
            if (mHandlersTiresViewAndroidViewViewOnClickListener == null) {
                mHandlersTiresViewAndroidViewViewOnClickListener = new HomeClickListener(14);
                this.mHandlersTiresViewAndroidViewViewOnClickListener = mHandlersTiresViewAndroidViewViewOnClickListener;
            }
            mHandlersTiresViewAndroidViewViewOnClickListener.handlers = handlers;
        }
        else {
            // Reached when n is zero or handlers is null. With n zero the nulls are never applied;
            // with handlers null, n is set, so every listener below is cleared and those views
            // lose click handling.
            mHandlersServiceViewAndroidViewViewOnClickListener = (mHandlersTiresViewAndroidViewViewOnClickListener = (mHandlersInsuranceViewAndroidViewViewOnClickListener = (mHandlersMaintenanceViewAndroidViewViewOnClickListener = null)));
        }
        androidx.lifecycle.MutableLiveData insuranceAlpha;
        androidx.lifecycle.MutableLiveData maintenanceVisibility;
        androidx.lifecycle.MutableLiveData txtServiceVisibility;
        androidx.lifecycle.MutableLiveData tiresVisibility;
        androidx.lifecycle.MutableLiveData insuranceVisibility;
        androidx.lifecycle.MutableLiveData maintenanceAlpha;
        androidx.lifecycle.MutableLiveData tiresAlpha;
        // 0x6BF covers all seven LiveData bits plus 0x200 and 0x400, but leaves out 0x40 (slider)
        // and 0x100 (handlers), so those two alone skip all LiveData work.
        if ((dirtyFlags & 0x6BFL) != 0x0L) {
            // Each field follows the same pattern, with its own bit plus 0x600 as mask; for
            // example, insuranceAlpha uses 0x1 | 0x600 = 0x601.
            if ((dirtyFlags & 0x601L) != 0x0L) {
                if (viewModel != null) {
                    insuranceAlpha = viewModel.getInsuranceAlpha();
                }
                else {
                    insuranceAlpha = null;
                }
                // Registers local field 0 on this LiveData, so its changes return through
                // onFieldChange case 0 and set bit 0x1; a null LiveData removes the registration.
                this.updateLiveDataRegistration(0, insuranceAlpha);
                if (insuranceAlpha != null) {
                    final Boolean value = (Boolean) insuranceAlpha.getValue();
                }
            }
            else {
                insuranceAlpha = null;
            }
            if ((dirtyFlags & 0x602L) != 0x0L) {
                if (viewModel != null) {
                    tiresAlpha = viewModel.getTiresAlpha();
                }
                else {
                    tiresAlpha = null;
                }
                this.updateLiveDataRegistration(1, tiresAlpha);
                if (tiresAlpha != null) {
                    final Boolean value = (Boolean) tiresAlpha.getValue();
                }
            }
            else {
                tiresAlpha = null;
            }
            if ((dirtyFlags & 0x604L) != 0x0L) {
                if (viewModel != null) {
                    maintenanceAlpha = viewModel.getMaintenanceAlpha();
                }
                else {
                    maintenanceAlpha = null;
                }
                this.updateLiveDataRegistration(2, maintenanceAlpha);
                if (maintenanceAlpha != null) {
                    final Boolean value = (Boolean) maintenanceAlpha.getValue();
                }
            }
            else {
                maintenanceAlpha = null;
            }
            if ((dirtyFlags & 0x608L) != 0x0L) {
                if (viewModel != null) {
                    maintenanceVisibility = viewModel.getMaintenanceVisibility();
                }
                else {
                    maintenanceVisibility = null;
                }
                this.updateLiveDataRegistration(3, maintenanceVisibility);
                if (maintenanceVisibility != null) {
                    final Integer value = (Integer) maintenanceVisibility.getValue();
                }
            }
            else {
                maintenanceVisibility = null;
            }
            if ((dirtyFlags & 0x610L) != 0x0L) {
                if (viewModel != null) {
                    tiresVisibility = viewModel.getTiresVisibility();
                }
                else {
                    tiresVisibility = null;
                }
                this.updateLiveDataRegistration(4, tiresVisibility);
                if (tiresVisibility != null) {
                    final Integer value = (Integer) tiresVisibility.getValue();
                }
            }
            else {
                tiresVisibility = null;
            }
            if ((dirtyFlags & 0x620L) != 0x0L) {
                if (viewModel != null) {
                    insuranceVisibility = viewModel.getInsuranceVisibility();
                }
                else {
                    insuranceVisibility = null;
                }
                this.updateLiveDataRegistration(5, insuranceVisibility);
                if (insuranceVisibility != null) {
                    final Integer value = (Integer) insuranceVisibility.getValue();
                }
            }
            else {
                insuranceVisibility = null;
            }
            if ((dirtyFlags & 0x680L) != 0x0L) {
                if (viewModel != null) {
                    txtServiceVisibility = viewModel.getTxtServiceVisibility();
                }
                else {
                    txtServiceVisibility = null;
                }
                // Field 7 follows field 5 because field id 6 belongs to the slider change, which
                // sets bit 0x40.
                this.updateLiveDataRegistration(7, txtServiceVisibility);
                if (txtServiceVisibility != null) {
                    final Integer value = (Integer) txtServiceVisibility.getValue();
                }
            }
            else {
                txtServiceVisibility = null;
            }
        }
        else {
            // None of the LiveData bits, 0x200 or 0x400 is set here, so these assignments only
            // satisfy definite assignment, and every later branch that would read them is also
            // off.
            txtServiceVisibility = null;
            insuranceVisibility = null;
            tiresAlpha = null;
            insuranceAlpha = null;
            maintenanceAlpha = null;
            maintenanceVisibility = null;
            tiresVisibility = null;
        }
        // One LiveData, txtServiceVisibility, drives the visibility of three text views.
        if ((dirtyFlags & 0x680L) != 0x0L) {
            ViewBindingsKt.bindVisibility(this.tvServiceName, txtServiceVisibility);
            ViewBindingsKt.bindVisibility(this.tvServiceInfo, txtServiceVisibility);
            ViewBindingsKt.bindVisibility(this.tvServiceEvery, txtServiceVisibility);
        }
        // Listeners and slider handlers are applied only when n is set, which also means a null
        // handlers object is pushed to the slider.
        if (n != 0x0L) {
            this.mainLayoutHomeOilChange.setOnClickListener(mHandlersServiceViewAndroidViewViewOnClickListener);
            this.mainLayoutHomeRotationTire.setOnClickListener(mHandlersMaintenanceViewAndroidViewViewOnClickListener);
            this.mainLayoutHomeGeneralMaintenance.setOnClickListener(mHandlersInsuranceViewAndroidViewViewOnClickListener);
            this.sliderTopMenu.setHandlers(handlers);
            this.tvVehicleServiceInfo.setOnClickListener(mHandlersTiresViewAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x601L) != 0x0L) {
            // The adapter receives the LiveData itself, not its value, so the alpha it applies is
            // decided inside AlphaBindingAdapters.
            AlphaBindingAdapters.bindAlpha(this.mainLayoutHomeOilChange, insuranceAlpha);
        }
        if ((dirtyFlags & 0x620L) != 0x0L) {
            ViewBindingsKt.bindVisibility(this.mainLayoutHomeOilChange, insuranceVisibility);
        }
        if ((dirtyFlags & 0x604L) != 0x0L) {
            AlphaBindingAdapters.bindAlpha(this.mainLayoutHomeRotationTire, maintenanceAlpha);
        }
        if ((dirtyFlags & 0x608L) != 0x0L) {
            ViewBindingsKt.bindVisibility(this.mainLayoutHomeRotationTire, maintenanceVisibility);
        }
        // With mask 0x600, the slider receives the view model only on a new view model or a full
        // invalidation, not on individual field changes.
        if ((dirtyFlags & 0x600L) != 0x0L) {
            this.sliderTopMenu.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x602L) != 0x0L) {
            AlphaBindingAdapters.bindAlpha(this.tvVehicleServiceInfo, tiresAlpha);
        }
        if ((dirtyFlags & 0x610L) != 0x0L) {
            ViewBindingsKt.bindVisibility(this.tvVehicleServiceInfo, tiresVisibility);
        }
        // Runs on every pass, so the slider's own pending changes are applied here, including when
        // only bit 0x40 was set.
        ViewDataBinding.executeBindingsOn(this.sliderTopMenu);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // A pending slider makes this binding report pending even when its own dirty bits are
        // clear.
        if (this.sliderTopMenu.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 1024 is 0x400, the bit that every guarded mask in executeBindings includes, and it
            // overwrites the -1 set in the constructor.
            this.dirtyFlags = 1024L;
        }
        // The slider is invalidated as well, so its own bindings are redone in the same pass.
        this.sliderTopMenu.invalidateAll();
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int n, final int n2, final Object o) {
        // The case number is the local field id used when registering; each handler sets its own
        // bit only when the second argument is 0, and returns false otherwise.
        switch (n) {
            default: {
                return false;
            }
            case 7: {
                final androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) o;
                return this.onChangeViewModelTxtServiceVisibility(n2);
            }
            case 6: {
                final HomeBinding binding = (HomeBinding) o;
                return this.onChangeSliderTopMenu(n2);
            }
            case 5: {
                final androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) o;
                return this.onChangeViewModelInsuranceVisibility(n2);
            }
            case 4: {
                final androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) o;
                return this.onChangeViewModelTiresVisibility(n2);
            }
            case 3: {
                final androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) o;
                return this.onChangeViewModelMaintenanceVisibility(n2);
            }
            case 2: {
                final androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) o;
                return this.onChangeViewModelMaintenanceAlpha(n2);
            }
            case 1: {
                final androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) o;
                return this.onChangeViewModelTiresAlpha(n2);
            }
            case 0: {
                return this.onChangeViewModelInsuranceAlpha((androidx.lifecycle.MutableLiveData) o, n2);
            }
        }
    }

    private boolean onChangeViewModelInsuranceAlpha(final androidx.lifecycle.MutableLiveData liveData, final int n) {
        // Returning true makes the base class schedule a rebind.
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeViewModelTiresAlpha(final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeViewModelMaintenanceAlpha(final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeViewModelMaintenanceVisibility(final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeViewModelTiresVisibility(final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeViewModelInsuranceVisibility(final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeSliderTopMenu(final int n) {
        if (n == 0) {
            synchronized (this) {
                // 0x40 appears in no mask of executeBindings, so it only makes hasPendingBindings
                // true and triggers a pass, which still executes the slider.
                this.dirtyFlags |= 0x40L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeViewModelTxtServiceVisibility(final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x80L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(final androidx.lifecycle.LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // Passed on so the included slider binding uses the same lifecycle owner as this one.
        this.sliderTopMenu.setLifecycleOwner(owner);
    }

    @Override
    public final boolean setVariable(final Object o) {
        // Returns false for every variable; handlers and view model are set only through their
        // typed setters.
        return false;
    }

    static {
        (includedLayouts = new ViewDataBinding.IncludedLayouts(13)).setIncludes(0, new String[] { "layout_slider_top_menu" }, new int[] { 8 }, new int[] { R.layout.layout_slider_top_menu });
        (viewsWithIds = new SparseIntArray()).put(R.id.line_divider, 9);
        HomeBinding4.viewsWithIds.put(R.id.home_rv_top_service, 10);
        HomeBinding4.viewsWithIds.put(R.id.page_indicator_top_service, 11);
        HomeBinding4.viewsWithIds.put(R.id.pageindicator_services, 12);
    }
}
