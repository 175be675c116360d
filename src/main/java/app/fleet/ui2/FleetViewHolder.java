/*
 * Binds one SelectedVehicle to a row of the vehicle search list. The row shows the state icon and
 * its tint, the selection and private markers, the registration and a combined description, and
 * gets a click that reports the vehicle as a CARD action.
 */
package app.fleet.ui2;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.syleno.enduser.data.fleet.FleetList;

import app.binding.holder.TypedBindingViewHolder;
import app.databinding.ImageRowBinding;
import app.ui.LayoutUtils;
import kotlin.jvm.functions.Function3;
import checks.Intrinsics;
import android.view.View;

public final class FleetViewHolder extends TypedBindingViewHolder {

    @Override
    public void bind(int position, Object item, Function3 clickListener, RecyclerView.Adapter adapter) {
        SelectedVehicle vehicle = (SelectedVehicle) item;
        Intrinsics.checkNotNullParameter("clickListener", clickListener);
        ImageRowBinding binding = (ImageRowBinding) getBinding$app_manRelease();
        // Nothing is bound when the holder has no binding.
        if (binding != null) {
            FleetList fleetList1 = vehicle.vehicle;
            binding.iconSecond.setImageResource(fleetList1.getStateIcon$app_manRelease());
            AppCompatImageView appCompatImageView = binding.iconSecond;
            Context context = itemView.getContext();
            Intrinsics.checkNotNullExpressionValue("itemView.context", context);
            // The state color string is parsed with Color.parseColor, which throws if the string
            // is not a valid color.
            appCompatImageView.setImageTintList(ColorStateList.valueOf(Color.parseColor(fleetList1.getStateColor$app_manRelease(context))));
            LayoutUtils.setVisibleAnimated(binding.iconFirst, vehicle.selected);
            LayoutUtils.setVisibleAnimated(binding.iconThird, fleetList1.is_private());
            binding.subtitleView.setText(fleetList1.getRegistration());
            String clientDescription = fleetList1.getClientVehicleDescription();
            String vehicleDescription = fleetList1.getVehicleDescription();
            // Joins the two descriptions with a comma when both exist, uses whichever one exists
            // otherwise, or gives empty text. Example: "Van 3" and "Transit" give "Van 3,
            // Transit".
            String description = clientDescription == null
                    ? (vehicleDescription == null ? "" : vehicleDescription)
                    : (vehicleDescription == null ? clientDescription : clientDescription + ", " + vehicleDescription);
            binding.titleView.setText(description);
            // Kind 0 makes the listener pass the bound position and this SelectedVehicle with
            // VehicleSearchAdapterClickAction.CARD.
            binding.contentLayout.setOnClickListener(new ItemClickListener(clickListener, position, vehicle,0));
        }
    }

    public FleetViewHolder(View view) {
        super(view);
    }
}
