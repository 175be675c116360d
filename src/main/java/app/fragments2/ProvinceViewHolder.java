/*
 * Binds one ProvinceItem to a recycled row. It finds the data binding already attached to the
 * row's view, wires a tap on the row root to the adapter's click callback, and hands the item to
 * the binding.
 */
package app.fragments2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.holder.BindingViewHolder;
import app.common.MapUtils2;
import app.databinding.LicenseProvinceItemBinding;
import app.databinding.RadioOptionBinding2;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

public final class ProvinceViewHolder extends BindingViewHolder {
    public ProvinceViewHolder(View view, ProvinceListAdapter provinceListAdapter) {
        super(view);
        Intrinsics.checkNotNullParameter(provinceListAdapter, "adapter");
    }

    @Override
    public final void bind(int i, Object obj, Function3 clickListener, RecyclerView.Adapter adapter) {
        ProvinceItem item2 = (ProvinceItem) obj;
        Intrinsics.checkNotNullParameter(item2, "item");
        Intrinsics.checkNotNullParameter(clickListener, "clickListener");
        // If the row has no data binding, nothing is bound or wired; a binding that is found must
        // also be a LicenseProvinceItemBinding, or the later cast throws ClassCastException.
        RadioOptionBinding2 holder = (RadioOptionBinding2) androidx.databinding.DataBindingUtil.getBinding(itemView);
        if (holder != null) {
            View root = holder.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "holder.root");
            // The lambda captures the position given at bind time, so a tap reports that position
            // together with the item and Province_CARD.
            MapUtils2.setClickListener(root, () -> clickListener.invoke(i, item2, ProvinceCardType.Province_CARD));
            // Sets the bound model and schedules a rebind
            LicenseProvinceItemBinding binding = (LicenseProvinceItemBinding) holder;
            binding.setVariable(item2);
        }
    }
}
