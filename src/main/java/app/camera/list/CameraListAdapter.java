/*
 * Shows a list of camera number strings in a RecyclerView. The items live in a
 * CollectionChangeObserver delegate, so every read for the count or a bind goes through it, and
 * every assignment through setItems is reported to this adapter as changes. Rows are inflated once
 * per holder and rebound per position, and each bind attaches a fresh click listener built for
 * that position.
 */
package app.camera.list;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.syleno.enduser.ui.screens.home.adapters.AdapterClickListener;
import com.syleno.mantelematics.R;

import app.databinding.CameraItemBinding;
import app.databinding.TextPairBinding2;

import app.fleet.ui.FleetLambdas;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.reflect.KProperty;

public final class CameraListAdapter extends RecyclerView.Adapter {
    /**
     * Reflection handle for the items property, passed to the delegate's getValue and setValue as
     * Kotlin property delegation requires; index 0 is its only entry.
     */
    public static final KProperty[] DELEGATED_PROPERTIES = {kotlin.jvm.internal.Reflection.mutableProperty1(new kotlin.jvm.internal.MutablePropertyReference1Impl(CameraListAdapter.class, "items", "getItems()Ljava/util/List;", 0))};
    public final CollectionChangeObserver collectionDelegate;
    /**
     * Public and replaceable; it starts as a shared default callback.
     */
    public Function1 onItemClick;

    public CameraListAdapter() {
        List emptyList = java.util.Collections.emptyList();
        // Starts with an empty list, so getItemCount is 0 until setItems is called; type 0 makes
        // the delegate report changes to this adapter.
        this.collectionDelegate = new CollectionChangeObserver(emptyList, 0, this);
        this.onItemClick = FleetLambdas.Companion.getStringCallbackAction();
    }

    /** The camera numbers shown; assigning a list diffs it into the adapter. */
    public final List getItems() {
        return (List) this.collectionDelegate.getValue(this, DELEGATED_PROPERTIES[0]);
    }

    public final void setItems(List items) {
        this.collectionDelegate.setValue(this, DELEGATED_PROPERTIES[0], items);
    }

    @Override
    public final int getItemCount() {
        KProperty property = DELEGATED_PROPERTIES[0];
        return ((List) this.collectionDelegate.getValue(this, property)).size();
    }

    @Override
    public final int getItemViewType(int i) {
        return i;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        CameraItemViewHolder cameraItemViewHolder = (CameraItemViewHolder) holder;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cameraItemViewHolder, "holder");
        KProperty property = DELEGATED_PROPERTIES[0];
        // Rows bind straight from the delegated list, so position i must be below its current size
        // or get throws.
        String str = (String) ((List) this.collectionDelegate.getValue(this, property)).get(i);
        ViewDataBinding binding = cameraItemViewHolder.binding;
        ((CameraItemBinding) binding).text = str;
        // The text field is marked dirty under the binding's monitor, so the next rebind picks up
        // the new value.
        synchronized (binding) {
            ((CameraItemBinding) binding).mDirtyFlags |= 1;
        }
        ((CameraItemBinding) binding).notifyPropertyChanged(11);
        ((CameraItemBinding) binding).requestRebind();
        cameraItemViewHolder.itemView.setOnClickListener(new AdapterClickListener(this, i, 2));
        // Forces the pending rebind now, so a recycled row never shows the previous camera's text
        // for a frame.
        binding.executePendingBindings();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewGroup, "parent");
        int i2 = CameraItemViewHolder.VIEW_TYPE;
        ViewDataBinding d = androidx.databinding.DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.item_camera, viewGroup, false);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(d, "binding");
        return new CameraItemViewHolder((TextPairBinding2) d);
    }
}
