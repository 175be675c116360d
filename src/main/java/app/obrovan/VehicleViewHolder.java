/*
 * Holds a vehicle row's binding together with the adapter that created it; the root view goes to
 * RecyclerView and the adapter reference feeds the row's click listener.
 */
package app.obrovan;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.VehicleObroVanItemBinding;

public final class VehicleViewHolder extends RecyclerView.ViewHolder {
    public final VehicleObroVanAdapter adapter;
    public final VehicleObroVanItemBinding binding;
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public VehicleViewHolder(VehicleObroVanAdapter vehicleObroVanAdapter, VehicleObroVanItemBinding vehicleObroVanItemBinding) {
        super(vehicleObroVanItemBinding.mRoot);
        this.adapter = vehicleObroVanAdapter;
        this.binding = vehicleObroVanItemBinding;
    }
}
