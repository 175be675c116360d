/*
 * Fills a fleet-group card in a RecyclerView with the group's name, unit count, optional
 * description and a formatted count of vehicles with ignition on. It also wires a tap on the card
 * to the adapter's three-argument click callback.
 */
package app.fleet.list;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.holder.TypedBindingViewHolder;

import checks.Checks;

import com.syleno.enduser.data.fleet.FleetGroup;
import com.syleno.mantelematics.R;


import app.databinding.CardLayoutBinding;

import kotlin.jvm.functions.Function3;

import java.util.Arrays;

import android.view.View;

public final class FleetGroupBinder extends TypedBindingViewHolder {

    public FleetGroupBinder(View view) {
        super(view);
    }

    /**
     * item must be a FleetGroup and clickListener non-null; the cast and the check fail otherwise.
     */
    @Override
    public final void bind(int position, Object item, Function3 clickListener, RecyclerView.Adapter holder) {
        FleetGroup group = (FleetGroup) item;
        Checks.checkNotNullParameter("clickListener", clickListener);
        CardLayoutBinding binding = (CardLayoutBinding) this.getBinding$app_manRelease();
        // With no binding the holder is left untouched and keeps whatever the view showed before.
        if (binding != null) {
            String description = group.getDescription();
            // The description view is gone when there is no description
            int visibility = (description != null && description.length() != 0) ? View.VISIBLE : View.GONE;
            AppCompatTextView titleView = binding.titleView;
            titleView.setVisibility(visibility);
            LinearLayoutCompat contentLayout = binding.contentLayout;
            Checks.checkNotNullExpressionValue("holder.layoutParent", contentLayout);
            // The lambda captures this call's position and group, so a tap reports the item most
            // recently bound to this recycled holder.
            contentLayout.setOnClickListener(view -> clickListener.invoke(position, group, FleetGroupClick.CARD));
            String unitsCount = String.valueOf(group.getFleetUnitsCount());
            binding.detailView.setText(unitsCount);
            binding.subtitleView.setText(group.getName());
            titleView.setText(group.getDescription());
            String format = binding.mRoot.getContext().getString(R.string.Active_Vehicles_Count);
            Checks.checkNotNullExpressionValue("holder.root.context.getS\u2026ng.Active_Vehicles_Count)", format);
            // The format resource is filled with one argument, the ignition-on count as a string,
            // and the result goes to countView.
            String activeCount = String.format(format,
                    Arrays.copyOf(new Object[]{String.valueOf(group.getVehicleIgnitionOnCount())}, 1));
            Checks.checkNotNullExpressionValue("format(format, *args)", activeCount);
            binding.countView.setText(activeCount);
        }
    }
}
