/*
 * Binds one day-header row: it shows the header's day as a day-month-year date and sends the row
 * button's clicks to the supplied click listener.
 */
package app.trips2;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.holder.BindingViewHolder;
import app.common.MapUtils2;
import app.databinding.ActionButtonBinding;
import app.datetime.DateFormats;
import actions.ItemClickAction;

import com.syleno.enduser.ui.screens.features.trips.tabs.detail.TripsDayHeaderVM;
import com.google.android.material.button.MaterialButton;

public final class TripsDayHeaderBinder extends BindingViewHolder {
    @Override
    public void bind(int position, Object item, kotlin.jvm.functions.Function3 clickListener, RecyclerView.Adapter payloads) {
        TripsDayHeaderVM vm = (TripsDayHeaderVM) item;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(vm, "item");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(clickListener, "clickListener");
        ActionButtonBinding binding = (ActionButtonBinding) getBinding$app_manRelease();
        // Without a binding the row is left unchanged and no click handler is set.
        if (binding != null) {
            String dayText = vm.getDay().format(DateFormats.dayMonthYear);
            binding.labelView.setText(dayText);
            MaterialButton buttonView = binding.buttonView;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(buttonView, "holder.tripsDayHeaderBtn");
            // The click action carries the listener, this row's position and its view model, so a
            // click reports which header was pressed.
            MapUtils2.setOnClick(buttonView, new ItemClickAction(clickListener, position, vm, 5));
        }
    }

    public TripsDayHeaderBinder(android.view.View view) {
        super(view);
    }
}
