package app.fragments2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.holder.BindingViewHolder;
import app.common.MapUtils2;
import app.country.select.ClickAction;
import app.databinding.LicenseProvinceItemBinding;
import app.databinding.RadioOptionBinding2;

import callbacks.TriFunction;

import checks.Checks;

public final class ProvinceViewHolder extends BindingViewHolder {
    /**
     * The adapter is only null-checked and is not stored.
     */
    public ProvinceViewHolder(View view, ProvinceListAdapter provinceListAdapter) {
        super(view);
        Checks.checkNotNullParameter("adapter", provinceListAdapter);
    }

    @Override
    public final void bind(int i, Object obj, TriFunction clickListener, RecyclerView.ViewHolder viewHolder) {
        ProvinceItem item2 = (ProvinceItem) obj;
        Checks.checkNotNullParameter("item", item2);
        Checks.checkNotNullParameter("clickListener", clickListener);
        RadioOptionBinding2 holder = (RadioOptionBinding2) getBinding$app_manRelease();
        // With no binding, neither the click action nor the model is set.
        if (holder != null) {
            View root = holder.getRoot();
            Checks.checkNotNullExpressionValue("holder.root", root);
            // Clicks pass the listener, the position and the item.
            MapUtils2.setClickAction(root, new ClickAction(clickListener, i, item2, 7));
            // Sets the bound model and schedules a rebind
            LicenseProvinceItemBinding binding = (LicenseProvinceItemBinding) holder;
            binding.mModel = item2;
            // mDirtyFlags is changed while holding the binding's monitor.
            synchronized (binding) {
                binding.mDirtyFlags |= 1L;
            }
            binding.notifyPropertyChanged(11);
            binding.requestRebind();
        }
    }
}
