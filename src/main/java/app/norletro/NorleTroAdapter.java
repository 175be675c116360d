/*
 * Shows header and vehicle rows in a RecyclerView, diffing list updates with ListItemDiffCallback.
 * getItemViewType maps each item to a layout id. onCreateViewHolder inflates that layout with data
 * binding into a HeaderViewHolder or a NorleTroViewHolder. onBindViewHolder then fills the holder
 * from the item at its position. Vehicle rows show a name, a guard switch and an ignition icon,
 * and each bind installs a NorleTroCheckListener that reports user toggles through
 * onNorleTroClick.
 */
package app.norletro;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.syleno.enduser.network.apimodel.NorleTroVehicleModel;
import com.syleno.mantelematics.R;

import androidx.core.content.ContextCompat;

import app.databinding.NorleTroVehicleBinding;
import app.databinding.IgnitionItemBinding;
import app.databinding.TextResourceBinding;

import kotlin.jvm.functions.Function2;


import app.popup.MiscLambdas;
import kotlin.text.StringsKt;

public final class NorleTroAdapter extends ListAdapter {
    /**
     * Receives the row position and vehicle when the user flips a row's switch; it holds
     * MiscLambdas.SLOT_8 until replaced.
     */
    public Function2 onNorleTroClick = MiscLambdas.SLOT_8;

    public NorleTroAdapter() {
        super(new ListItemDiffCallback());
    }

    @Override
    public final int getItemViewType(int n) {
        NorleTroListItem item = (NorleTroListItem) getItem(n);
        // Layout ids double as view types; anything that is not a header gets the vehicle layout,
        // matching the else branch in onCreateViewHolder.
        if (item instanceof HeaderItem)
            return R.layout.item_header;
        if (item instanceof ModelItem)
            return R.layout.item_norletro;

        return R.layout.item_norletro;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof NorleTroViewHolder) {
            NorleTroViewHolder viewHolder = (NorleTroViewHolder) holder;

            Object item = getItem(position);

            NorleTroListItem norleTroListItem = (NorleTroListItem) item;
            // Holder type and item type are checked separately; a mismatched pair binds nothing.
            if (norleTroListItem instanceof ModelItem) {
                ModelItem modelItem = (ModelItem) norleTroListItem;

                NorleTroVehicleBinding binding = viewHolder.binding;

                NorleTroVehicleModel vehicle = modelItem.norleTroVehicleModel;

                // The vehicle is set on the binding, which is then marked dirty, notified with
                // property id 11 and scheduled to rebind, so its layout expressions pick up the
                // new vehicle.
                IgnitionItemBinding ignitionBinding = (IgnitionItemBinding) binding;
                ignitionBinding.vehicle = vehicle;
                synchronized (ignitionBinding) {
                    ignitionBinding.dirtyFlags |= 1;
                }
                ignitionBinding.notifyPropertyChanged(11);
                ignitionBinding.requestRebind();

                // Name rules: with both descriptions non-empty, the client text is followed by the
                // vehicle text with no separator, so "Van" and "Blue" show "VanBlue". With only
                // one non-empty, that one is shown. With both empty, the description_not_found
                // string is shown.
                boolean bl = vehicle.getClientVehicleDesc().length() > 0;

                AppCompatTextView vehicleNameView = binding.vehicleNameView;
                if (bl && vehicle.getVehicleDesc().length() > 0) {
                    vehicleNameView.setText(vehicle.getClientVehicleDesc() + vehicle.getVehicleDesc());
                } else if (vehicle.getVehicleDesc().length() > 0 && vehicle.getClientVehicleDesc().length() == 0) {
                    vehicleNameView.setText(vehicle.getVehicleDesc());
                } else if (vehicle.getClientVehicleDesc().length() > 0 && vehicle.getVehicleDesc().length() == 0) {
                    vehicleNameView.setText(vehicle.getClientVehicleDesc());
                } else {
                    vehicleNameView.setText(vehicleNameView.getContext().getString(R.string.description_not_found));
                }

                // The guard counts as on for any state except exactly "OFF", since the comparison
                // is case-sensitive, so "off" or null also turns the switch on.
                boolean guardOn = !StringsKt.equals(vehicle.getCarGuardState(), "OFF", false);

                SwitchCompat enableSwitch = binding.enableSwitch;
                enableSwitch.setChecked(guardOn);
                // Only the ignition value "2" gives the green key-on icon; anything else, null
                // included, gives the grey key-off icon.
                boolean ignitionOn = StringsKt.equals(vehicle.getOutIgnition(), "2", false);

                AppCompatImageView vehicleIcon = binding.vehicleIcon;

                if (ignitionOn) {
                    vehicleIcon.setImageDrawable(ContextCompat.getDrawable(vehicleIcon.getContext(), R.drawable.ic_key_on));
                    vehicleIcon.setImageTintList(ContextCompat.getColorStateList(vehicleIcon.getContext(), R.color.vehicle_state_green));
                } else {
                    vehicleIcon.setImageDrawable(ContextCompat.getDrawable(vehicleIcon.getContext(), R.drawable.ic_key_off));
                    vehicleIcon.setImageTintList(ContextCompat.getColorStateList(vehicleIcon.getContext(), R.color.vehicle_state_grey));
                }

                // The listener is set after setChecked, so the state applied during binding does
                // not reach this row's new listener.
                enableSwitch.setOnCheckedChangeListener(new NorleTroCheckListener(viewHolder, viewHolder.adapter, vehicle));
            }
        } else if (holder instanceof HeaderViewHolder) {
            HeaderViewHolder viewHolder = (HeaderViewHolder) holder;
            Object item = getItem(position);

            NorleTroListItem norleTroListItem = (NorleTroListItem) item;
            if (norleTroListItem instanceof HeaderItem) {
                HeaderItem headerItem = (HeaderItem) norleTroListItem;
                int resourceId = headerItem.title;
                viewHolder.binding.setResourceId(Integer.valueOf(resourceId));
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // viewType is the layout id from getItemViewType; any value other than item_header yields
        // a vehicle holder.
        if (viewType == R.layout.item_header) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());

            int layoutResId = R.layout.item_header;
            ViewDataBinding viewBinding = DataBindingUtil.inflate(inflater, layoutResId, parent, false);
            TextResourceBinding binding$ = (TextResourceBinding) viewBinding;
            viewHolder = new HeaderViewHolder(binding$);
        } else {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());

            int layoutResId = R.layout.item_norletro;
            ViewDataBinding viewBinding = DataBindingUtil.inflate(inflater, layoutResId, parent, false);
            NorleTroVehicleBinding binding$ = (NorleTroVehicleBinding) viewBinding;
            // The holder keeps the adapter so its check listener can reach onNorleTroClick.
            viewHolder = new NorleTroViewHolder(this, binding$);
        }

        return viewHolder;
    }
}
