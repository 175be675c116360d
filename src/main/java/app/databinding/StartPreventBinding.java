/*
 * Binds a search screen: the input field's listener forwards text into the view model's status
 * flow. The layout also has a list and an included toolbar inside an app bar. A full rebind (bit
 * 4) attaches the listener, and a toolbar change (bit 1) marks this binding dirty. Every pass also
 * runs the toolbar's pending bindings. Invalidation and the lifecycle owner are passed on to the
 * toolbar.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.syleno.enduser.ui.screens.product_services.startprevent.StartPreventViewModel;
import com.syleno.mantelematics.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;

import app.async.BindingAdapters;
import androidx.databinding.ViewDataBinding;
import app.listeners.ErrorCallback;
import app.listeners.ErrorCallbackHolder;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class StartPreventBinding extends StartPreventBindingBase implements ErrorCallback {
    public static final ViewDataBinding.IncludedLayouts INCLUDE_LAYOUTS;
    public static final SparseIntArray VIEW_ID_INDEX;
    /**
     * Forwards the input field's callbacks to onError on this binding; created once in the
     * constructor.
     */
    public final ErrorCallbackHolder clickListener;
    public long mDirtyFlags;

    static {
        // Sized for the layout's eight view slots.
        ViewDataBinding.IncludedLayouts multiTaskHolder = new ViewDataBinding.IncludedLayouts(8);
        INCLUDE_LAYOUTS = multiTaskHolder;
        // The app bar (slot 1) includes toolbar_layout, whose binding goes in slot 3.
        multiTaskHolder.setIncludes(1, new String[]{"toolbar_layout"}, new int[]{3}, new int[]{R.layout.toolbar_layout});
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_ID_INDEX = sparseIntArray;
        // Slots 4 to 7 are found by id; of these, only slot 7, the list, is passed to the
        // superclass.
        sparseIntArray.put(R.id.search_bar, 4);
        sparseIntArray.put(R.id.tvSelectService, 5);
        sparseIntArray.put(R.id.tv_description, 6);
        sparseIntArray.put(R.id.recycleview_obbelor, 7);
    }

    public StartPreventBinding(View view) {
        this(view, ViewDataBinding.mapBindings(view, 8, INCLUDE_LAYOUTS, VIEW_ID_INDEX));
    }

    // Takes the views mapped once by the public constructor.
    private StartPreventBinding(View view, Object[] bindings) {
        // Slot 2, the input field, is found by its layout tag rather than by id.
        super((Object) null, view, (TextInputEditText) bindings[2], (RecyclerView) bindings[7], (ToolbarLayoutBinding) bindings[3]);
        this.mDirtyFlags = -1;
        this.inputField.setTag(null);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        ((AppBarLayout) bindings[1]).setTag(null);
        ToolbarBinding toolbarBinding = this.includedToolbar;
        if (toolbarBinding != null) {
            // Links the toolbar binding back to this one, so its rebind requests go through here.
            toolbarBinding.mContainingBinding = this;
        }
        view.setTag(R.id.dataBinding, this);
        this.clickListener = new ErrorCallbackHolder(this, 1);
        invalidateAll();
    }

    /**
     * The int argument is ignored. The text becomes the new flow value, and nothing happens when
     * there is no view model or flow.
     */
    @Override
    public final void onError(int i, CharSequence charSequence) {
        StartPreventViewModel startPreventViewModel = this.viewModel;
        if (startPreventViewModel != null) {
            MutableStateFlow statusFlow = startPreventViewModel.statusFlow;
            if (statusFlow != null) {
                statusFlow.setValue(charSequence);
            }
        }
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Bit 4 is the flag invalidateAll() sets, so the listener is attached only on a full rebind. The
        // toolbar's bit 1 never triggers it.
        if ((j & 4) != 0) {
            // Hands the holder to the input field's listener adapter, so field callbacks reach
            // onError.
            BindingAdapters.setTextListener(this.inputField, this.clickListener, null);
        }
        // Runs the toolbar's pending bindings after this binding's own step.
        executeBindingsOn(this.includedToolbar);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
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
            this.mDirtyFlags = 4;
        }
        // Invalidates the toolbar too, so both rebind in the same pass.
        this.includedToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, int i2, Object obj) {
        if (i != 0) {
            return false;
        }
        // Slot 0 holds the included toolbar binding.
        return onChangeIncludedToolbar((ToolbarBinding) obj, i2);
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar shares this lifecycle owner, so its observers start and stop with the
        // screen.
        this.includedToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(Object obj) {
        // No variable can be set through the generic path.
        return false;
    }

    private boolean onChangeIncludedToolbar(ToolbarBinding toolbarBinding, int i) {
        // Only a whole-value change (id 0) marks bit 1.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }
}
