/*
 * Binds the vehicle camera list screen and routes search-field text to its view model. On the pass
 * that invalidateAll() requests, executeBindings() attaches viewModelListener to the search field
 * through BindingAdapters.setTextWatcher. onError() emits the received text on
 * viewModel.refreshTrigger when both are non-null. No variable is accepted, since setVariable()
 * returns false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.syleno.enduser.ui.screens.product_services.obrovan.vehicle_camera.VehiclesCameraViewModel;
import com.syleno.mantelematics.R;
import com.google.android.material.textfield.TextInputEditText;

import app.async.BindingAdapters;
import app.listeners.ErrorCallbackHolder;
import app.listeners.ErrorCallback;

/**
 * Vehicle camera list binding. It implements ErrorCallback so that text from the search field's
 * callback reaches the view model's refreshTrigger.
 */
public final class VehicleCameraBinding extends VehiclesCameraBinding implements ErrorCallback {

    /**
     * Slots 2 to 5 are listed here, while the constructor reads slots 0, 1 and 5.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    public long dirtyFlags = -1L;

    /**
     * The listener is final and set once, so every pass that attaches the watcher passes the same
     * holder.
     */
    public final ErrorCallbackHolder viewModelListener;
    static {
        viewIdMap.put(R.id.search_bar, 2);
        viewIdMap.put(R.id.tv_camera, 3);
        viewIdMap.put(R.id.tv_description_camera, 4);
        viewIdMap.put(R.id.rv_vehicle_list, 5);
    }

    public VehicleCameraBinding(View root) {
        this(root, bindings(root));
    }

    // the views are mapped once and handed over here
    private VehicleCameraBinding(View root, Object[] views) {
        // Slot 1 becomes searchInput, slot 0 the content layout and slot 5 the RecyclerView.
        super(null, root, (TextInputEditText) views[1], (ConstraintLayout) views[0], (RecyclerView) views[5]);
        this.searchInput.setTag(null);
        this.contentLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);

        // Created before invalidateAll(), so the first executeBindings() pass has a listener to attach.
        viewModelListener = new ErrorCallbackHolder(this, 1);

        invalidateAll();
    }

    private static Object[] bindings(View root) {
        return androidx.databinding.ViewDataBinding.mapBindings(root, 6, null, viewIdMap);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x2 is the bit executeBindings() tests, so setting it makes the next pass attach the listener.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only bit 0x2 is tested, and only invalidateAll() sets it, so the watcher is attached on
        // that pass and not on passes without it.
        if ((dirtyFlags & 0x2L) != 0) {
            BindingAdapters.setTextWatcher(this.searchInput, viewModelListener, null);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int index, Object variable) {
        return false;
    }

    @Override
    public final boolean setVariable(Object updatedVariable) {
        return false;
    }

    @Override
    public final void onError(int type, CharSequence text) {
        // The field is read once into a local, so both null checks and the emit see the same view
        // model.
        VehiclesCameraViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            kotlinx.coroutines.flow.MutableSharedFlow refreshTrigger = viewModel.refreshTrigger;
            if (refreshTrigger != null) {
                // tryEmit does not suspend. It returns false when the flow cannot take the value
                // at once, and that result is not used here.
                refreshTrigger.tryEmit(text);
            }
        }
    }
}
