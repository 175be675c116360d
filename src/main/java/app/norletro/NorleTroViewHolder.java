/*
 * Holds a vehicle row's data binding, whose root is the item view, together with the owning
 * adapter that NorleTroCheckListener uses to reach the click callback.
 */
package app.norletro;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.NorleTroVehicleBinding;

public final class NorleTroViewHolder extends RecyclerView.ViewHolder {
    public final NorleTroAdapter adapter;
    public final NorleTroVehicleBinding binding;

    public NorleTroViewHolder(NorleTroAdapter adapter, NorleTroVehicleBinding binding) {
        super(binding.getRoot());

        this.adapter = adapter;
        this.binding = binding;
    }
}
