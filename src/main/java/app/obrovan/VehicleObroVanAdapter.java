/*
 * Backs a RecyclerView list that mixes header and vehicle rows. getItemViewType returns a layout
 * resource id per row, onCreateViewHolder inflates that layout into a HeaderViewHolder or
 * VehicleViewHolder, and onBindViewHolder pushes the row's data into the holder's binding.
 * Submitted lists are diffed by VehicleObroVanDiffCallback, so only changed rows are rebound.
 */
package app.obrovan;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.DefaultCallbacks;
import app.clicks.ViewClickListener;
import app.databinding.TextResourceBinding;
import app.databinding.VehicleObroVanItemBinding;
import app.databinding.CameraListItemBinding;

import com.syleno.enduser.data.obrovan.VehicleObroVanItem;
import com.syleno.mantelematics.R;

/**
 * Shows a mixed list of HeaderItem and VehicleItem rows. List changes are diffed with
 * VehicleObroVanDiffCallback.
 */
public final class VehicleObroVanAdapter extends ListAdapter {
    /**
     * Starts as DefaultCallbacks.EMPTY, so a caller that sets nothing still sees a non-null value.
     */
    public kotlin.jvm.functions.Function1 onClick = DefaultCallbacks.EMPTY;

    public VehicleObroVanAdapter() {
        super(new VehicleObroVanDiffCallback());
    }

    /**
     * The layout id doubles as the view type: HeaderItem gives item_header and every other item
     * gives item_live_vision, which onCreateViewHolder relies on.
     */
    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemViewType(int i) {
        ObroVanItem obroVanItem = (ObroVanItem) getItem(i);
        if (obroVanItem instanceof HeaderItem) {
            return R.layout.item_header;
        }
        return R.layout.item_live_vision;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewHolder, "holder");
        // Holder type and item type are both checked; a mismatch, such as a VehicleViewHolder at a
        // header position, leaves the row unbound.
        if (viewHolder instanceof VehicleViewHolder) {
            VehicleViewHolder vehicleViewHolder = (VehicleViewHolder) viewHolder;
            Object item = getItem(i);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(item, "getItem(position)");
            ObroVanItem obroVanItem = (ObroVanItem) item;
            if (obroVanItem instanceof VehicleItem) {
                VehicleObroVanItemBinding binding = vehicleViewHolder.binding;
                final VehicleObroVanItem vehicleObroVanItem = ((VehicleItem) obroVanItem).vehicleObroVanItem;
                // Casting to CameraListItemBinding reaches its fields: the item is stored, dirty
                // bit 1 is set under the binding's lock, property 11 is announced and a rebind is
                // scheduled so the views refresh.
                CameraListItemBinding bindingImpl = (CameraListItemBinding) binding;
                bindingImpl.mItem = vehicleObroVanItem;
                synchronized (bindingImpl) {
                    bindingImpl.mDirtyFlags |= 1L;
                }
                bindingImpl.notifyPropertyChanged(11);
                bindingImpl.requestRebind();
                // A new listener is attached on every bind and carries this row's item, so a
                // recycled view clicks through to its current vehicle.
                binding.mRoot.setOnClickListener(new ViewClickListener(vehicleViewHolder.adapter, 3, vehicleObroVanItem));
            }
        } else if (viewHolder instanceof HeaderViewHolder) {
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) viewHolder;
            Object item2 = getItem(i);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(item2, "getItem(position)");
            ObroVanItem obroVanItem2 = (ObroVanItem) item2;
            if (obroVanItem2 instanceof HeaderItem) {
                // The int title is boxed and handed to the binding as its resource id.
                Integer valueOf = Integer.valueOf(((HeaderItem) obroVanItem2).title);
                headerViewHolder.binding.setResourceId(valueOf);
            }
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Only item_header makes a header holder; any other view type falls through to the vehicle
        // layout.
        if (i == R.layout.item_header) {
            LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
            int i2 = TextResourceBinding.DEFAULT_ID;
            DataBinderMapperImpl dataBinderMapperImpl = DataBindingUtil.sMapper;
            // Inflated without attaching to the parent, because RecyclerView adds the view itself.
            TextResourceBinding textResourceBinding = (TextResourceBinding) ViewDataBinding.inflateInternal(from, R.layout.item_header, viewGroup, false, null);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textResourceBinding, "inflate(\n               …  false\n                )");
            return new HeaderViewHolder(textResourceBinding);
        }
        LayoutInflater from2 = LayoutInflater.from(viewGroup.getContext());
        int i3 = VehicleObroVanItemBinding.DEFAULT;
        DataBinderMapperImpl dataBinderMapperImpl2 = DataBindingUtil.sMapper;
        VehicleObroVanItemBinding vehicleObroVanItemBinding = (VehicleObroVanItemBinding) ViewDataBinding.inflateInternal(from2, R.layout.item_live_vision, viewGroup, false, null);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(vehicleObroVanItemBinding, "inflate(\n               …  false\n                )");
        // The adapter is passed in so the holder's click listener can reach it.
        return new VehicleViewHolder(this, vehicleObroVanItemBinding);
    }
}
