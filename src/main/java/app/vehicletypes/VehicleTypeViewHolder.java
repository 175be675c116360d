/*
 * Binds one VehicleTypeVM to a list row. It fetches the data binding already attached to the row
 * view, passes the item to it, and sends taps on the row root to the shared three-argument click
 * callback.
 */
package app.vehicletypes;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.holder.BindingViewHolder;
import app.common.MapUtils2;
import app.databinding.RadioOptionBinding3;
import app.databinding.VehicleTypeItemBinding;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function3;

public final class VehicleTypeViewHolder extends BindingViewHolder {

    public VehicleTypeViewHolder(View view, VehicleTypeAdapter adapter) {
        super(view);
        Intrinsics.checkNotNullParameter(adapter, "adapter");
    }

    @Override
    public final void bind(final int position, Object item, final Function3 clickListener, RecyclerView.Adapter adapter) {
        final VehicleTypeVM vModel = (VehicleTypeVM) item;
        Intrinsics.checkNotNullParameter(vModel, "item");
        Intrinsics.checkNotNullParameter(clickListener, "clickListener");
        RadioOptionBinding3 rBinding = (RadioOptionBinding3) androidx.databinding.DataBindingUtil.getBinding(itemView);
        // If the view has no binding attached, the row gets neither data nor a click listener.
        if (rBinding != null) {
            View root = rBinding.mRoot;
            Intrinsics.checkNotNullExpressionValue(root, "holder.root");
            // The callback receives the position, the item and VEHICLE_CARD as the kind of element
            // tapped.
            MapUtils2.setClickListener(root, () -> clickListener.invoke(position, vModel, VehicleViewType.VEHICLE_CARD));
            VehicleTypeItemBinding itemBinding = (VehicleTypeItemBinding) rBinding;
            itemBinding.setVariable(vModel);
        }

    }
}
