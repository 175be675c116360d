/*
 * Binds a screen with a search field, a close icon, a recycler view and an included toolbar layout
 * to a GetNorleTroVehiclesViewModel held by the base class. A dirty mask records what needs
 * refreshing: invalidateAll() sets bit 8 and invalidates the toolbar, a change in the view model's
 * isLoading LiveData sets bit 2 through onFieldChange(), and executeBindings() takes and clears
 * the mask under the lock before updating only the affected views. Search text given to onError()
 * goes to the view model's onSearchChanged(). The toolbar binding is executed, invalidated and
 * given the lifecycle owner together with this one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.async.BindingAdapters;
import androidx.databinding.ViewDataBinding;
import app.listeners.ErrorCallback;
import app.listeners.ErrorCallbackHolder;

import com.syleno.enduser.ui.screens.product_services.norletro.GetNorleTroVehiclesViewModel;
import com.syleno.mantelematics.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class NorleTroVehiclesBinding2 extends NorleTroVehiclesBinding implements ErrorCallback {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;

    public static final SparseIntArray viewIdMap;

    public final ErrorCallbackHolder callback;

    public long dirtyFlags;

    static {
        ViewDataBinding.IncludedLayouts multiTaskHolder = new ViewDataBinding.IncludedLayouts(9);
        includedLayouts = multiTaskHolder;
        // Slot 1, the AppBarLayout, contains one include, toolbar_layout, whose binding is placed
        // in slot 4 of the nine-slot array.
        multiTaskHolder.setIncludes(1, new String[]{"toolbar_layout"}, new int[]{4}, new int[]{R.layout.toolbar_layout});
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        // Ids fill slots 5 to 8; slots 2 and 3, the search field and close icon, are not in this
        // map.
        sparseIntArray.put(R.id.search_bar, 5);
        viewIdMap.put(R.id.et_registration_container, 6);
        viewIdMap.put(R.id.tvSelectService, 7);
        viewIdMap.put(R.id.recycleview_norletro, 8);
    }

    public NorleTroVehiclesBinding2(View view) {
        this(view, ViewDataBinding.mapBindings(view, 9, includedLayouts, viewIdMap));
    }

    // The layout tree is mapped once and the found views are handed to the base binding.
    private NorleTroVehiclesBinding2(View view, Object[] bindings) {
        super(null, view, (TextInputEditText) bindings[2], (AppCompatImageView) bindings[3], (RecyclerView) bindings[8], (ToolbarLayoutBinding) bindings[4]);
        this.dirtyFlags = -1;
        this.searchInput.setTag(null);
        this.closeIcon.setTag(null);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        ((AppBarLayout) bindings[1]).setTag(null);
        ViewDataBinding includedBinding = this.includedToolbar;
        if (includedBinding != null) {
            // Linking the include to this binding makes its rebind requests go to this binding
            // instead of being scheduled on their own.
            includedBinding.mContainingBinding = this;
        }
        view.setTag(R.id.dataBinding, this);
        // The callback is created before invalidateAll() marks the binding dirty, so executeBindings() has it when attaching
        // the search listener.
        this.callback = new ErrorCallbackHolder(this, 1);
        invalidateAll();
    }

    /**
     * Only field id 0 counts: it sets bit 2 so the next pass refreshes the close icon; any other
     * id returns false and asks for no rebind.
     */
    public final boolean onModelFieldChanged(int i2) {
        if (i2 != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    @Override
    public final void onError(int i2, CharSequence charSequence) {
        GetNorleTroVehiclesViewModel getNorleTroVehiclesViewModel = this.viewModel;
        // A missing view model drops the text.
        if (getNorleTroVehiclesViewModel != null) {
            getNorleTroVehiclesViewModel.onSearchChanged(charSequence);
        }
    }

    @Override
    public final void executeBindings() {
        boolean z;
        long j2;
        synchronized (this) {
            j2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        GetNorleTroVehiclesViewModel getNorleTroVehiclesViewModel = this.viewModel;
        int i2 = 0;
        // Mask 14 covers bits 2, 4 and 8. After invalidateAll() the flags are 8, so both the listener and
        // visibility run. After an isLoading change alone the flags are 2, so only the close icon
        // updates.
        long j3 = j2 & 14;
        if (j3 != 0) {
            // With no view model the LiveData is null, and registering null on slot 1 drops any
            // observer left from an earlier view model.
            MutableLiveData isLoading = getNorleTroVehiclesViewModel != null ? getNorleTroVehiclesViewModel.isLoading : null;
            updateLiveDataRegistration(1, isLoading);
            // safeUnbox turns a null value into false, so with no view model or no value yet the
            // icon is GONE.
            z = ViewDataBinding.safeUnbox(isLoading != null ? (Boolean) isLoading.getValue() : null);
            if (j3 != 0) {
                if (z) {
                    j2 |= 32;
                } else {
                    j2 |= 16;
                }
            }
            if (!z) {
                // When z is true, i2 keeps 0, which is View.VISIBLE.
                i2 = View.GONE;
            }
        }
        if ((j2 & 8) != 0) {
            // Only a full invalidation (bit 8) attaches the watcher, so isLoading changes do not
            // attach it again.
            BindingAdapters.setTextWatcher(this.searchInput, this.callback, null);
        }
        if ((j2 & 14) != 0) {
            this.closeIcon.setVisibility(i2);
        }
        // The included toolbar runs its own bindings on every pass, whatever bits were set here.
        executeBindingsOn(this.includedToolbar);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.includedToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so bits such as 2 are replaced; 8 lies inside mask 14, so
            // everything reruns anyway.
            this.dirtyFlags = 8;
        }
        this.includedToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i2, int i3, Object obj) {
        if (i2 == 0) {
            // Change in the included toolbar binding.
            if (i3 == 0) {
                synchronized (this) {
                    // Bit 1 lies outside masks 8 and 14, so this change keeps hasPendingBindings()
                    // true until the next pass, which then only runs the toolbar's bindings.
                    this.dirtyFlags |= 1;
                }
                return true;
            }
            return false;
        }
        // Slot 1 is the isLoading value passed to updateLiveDataRegistration(1, ...) in executeBindings(). Only its field 0 sets bit 2.
        if (i2 != 1) {
            return false;
        }
        return onModelFieldChanged(i3);
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // The toolbar gets the same owner so its LiveData observers follow this screen's
        // lifecycle.
        this.includedToolbar.setLifecycleOwner(owner);
    }

    @Override
    public final boolean setVariable(Object obj) {
        return false;
    }
}
