/*
 * Handles a vehicle row's guard switch. Every change logs an analytics event, "norletroOn" when
 * checked and "norletroOff" otherwise. Only changes made by a user press are passed to the
 * adapter's onNorleTroClick, together with the row's position and vehicle.
 */
package app.norletro;

import android.content.Context;
import android.widget.CompoundButton;

import com.syleno.enduser.network.apimodel.NorleTroVehicleModel;

import app.databinding.NorleTroVehicleBinding;
import app.util2.AnalyticsTracker;

public final class NorleTroCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final NorleTroViewHolder viewHolder;
    public final NorleTroAdapter adapter;
    public final NorleTroVehicleModel norleTroItem;

    public NorleTroCheckListener(NorleTroViewHolder viewHolder, NorleTroAdapter adapter, NorleTroVehicleModel norleTroItem) {
        this.viewHolder = viewHolder;
        this.adapter = adapter;
        this.norleTroItem = norleTroItem;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        NorleTroViewHolder this_ = viewHolder;

        NorleTroAdapter this_norletro = adapter;
        NorleTroVehicleModel norleTroItem_ = norleTroItem;
        NorleTroVehicleBinding binding$ = this_.binding;
        if (isChecked) {
            Context context = binding$.enableSwitch.getContext();
            AnalyticsTracker.trackEvent(context, "norletroOn", "clicked", null);
        } else {
            Context context = binding$.enableSwitch.getContext();
            AnalyticsTracker.trackEvent(context, "norletroOff", "clicked", null);
        }

        // Only user presses are forwarded, not programmatic setChecked calls
        if (buttonView.isPressed()) {
            // The position is read at click time rather than at bind time, so it reflects moves
            // since binding; it can be RecyclerView.NO_POSITION while the row is being removed.
            this_norletro.onNorleTroClick.invoke(this_.getAbsoluteAdapterPosition(), norleTroItem_);
        }
    }
}
