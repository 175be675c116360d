package app.vehicletypes;

import android.view.View;

import androidx.recyclerview.widget.q1_2;

import app.binding.holder.BindingViewHolder;
import app.common.MapUtils2;
import app.country.select.ItemClickAction;
import app.databinding.RadioOptionBinding3;
import app.databinding.VehicleTypeItemBinding;

import kotlin.jvm.internal.Intrinsics;

import jj.o_2;

public final class VehicleTypeViewHolder extends BindingViewHolder {

    /**
     * The adapter is only null-checked here and is not kept.
     */
    public VehicleTypeViewHolder(View view, VehicleTypeAdapter adapter) {
        super(view);
        Intrinsics.checkNotNullParameter(adapter, "adapter");
    }

    @Override
    public final void bind(final int position, Object item, final o_2 clickListener, q1_2 adapter) {
        final VehicleTypeVM vModel = (VehicleTypeVM) item;
        Intrinsics.checkNotNullParameter(vModel, "item");
        Intrinsics.checkNotNullParameter(clickListener, "clickListener");
        RadioOptionBinding3 rBinding = (RadioOptionBinding3) this.getBinding$app_manRelease();
        // With no binding, bind does nothing and no click listener is set.
        if (rBinding != null) {
            View root = rBinding.mRoot;
            Intrinsics.checkNotNullExpressionValue(root, "holder.root");
            // The listener captures the position and model from bind time. A later move needs a
            // fresh bind.
            MapUtils2.setClickListener(root, new ItemClickAction(clickListener, position, vModel, 8));
            VehicleTypeItemBinding itemBinding = (VehicleTypeItemBinding) rBinding;
            itemBinding.item = vModel;
            // Bit 0 is raised under the binding's monitor, so concurrent updates to pendingFlags
            // are not lost.
            synchronized (itemBinding) {
                itemBinding.pendingFlags |= 1L;
            }
            itemBinding.notifyPropertyChanged(11);
            itemBinding.requestRebind();
        }

    }
}
