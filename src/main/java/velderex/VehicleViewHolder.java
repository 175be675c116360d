/*
 * Binds one VehicleVM to a vehicle list row. It shows the registration, sets the radio button from
 * the selected flag and routes throttled row clicks to the given listener.
 */
package velderex;

import actions.ItemClickAction;

import app.binding.holder.BindingViewHolder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.common.MapUtils2;

import app.databinding.VehicleItemBindingBase;

import checks.Checks;

public final class VehicleViewHolder extends BindingViewHolder {

    public VehicleViewHolder(View holder, VehicleListAdapter adapter) {
        super(holder);
        // The adapter is only null-checked, not kept.
        Checks.checkParameterNotNull("adapter", adapter);
    }

    @Override
    public final void bind(int position, Object item, kotlin.jvm.functions.Function3 clickListener, RecyclerView.Adapter payload) {
        VehicleVM it = (VehicleVM) item;
        Checks.checkParameterNotNull("item", it);
        Checks.checkParameterNotNull("clickListener", clickListener);
        VehicleItemBindingBase binding = (VehicleItemBindingBase) getBinding$app_manRelease();
        // With no binding, the row is left unbound and gets no click handler.
        if (binding != null) {
            View root = binding.getRoot();
            Checks.checkExpressionNotNull("holder.root", root);
            // The click action captures this position and this item as they are at bind time.
            MapUtils2.onClickThrottle(root, new ItemClickAction(clickListener, position, it, 10));

            String registration = it.vehicle.getRegistration();
            binding.titleView.setText(registration);
            boolean selected = it.selected;
            binding.radioButton.setChecked(selected);
        }
    }
}
