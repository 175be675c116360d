/*
 * Holds the views of a vehicle search screen (a search input, a close icon, a vehicle list and an
 * included toolbar binding) for subclasses that supply them through the constructor. The view
 * model field is assigned after construction.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.syleno.enduser.ui.screens.product_services.norletro.GetNorleTroVehiclesViewModel;
import com.google.android.material.textfield.TextInputEditText;

public abstract class NorleTroVehiclesBinding extends androidx.databinding.ViewDataBinding {

    public GetNorleTroVehiclesViewModel viewModel;
    public final TextInputEditText searchInput;
    public final AppCompatImageView closeIcon;
    public final RecyclerView vehicleList;
    public final ToolbarLayoutBinding includedToolbar;

    /**
     * Arguments map by position to searchInput, closeIcon, vehicleList and includedToolbar.
     */
    public NorleTroVehiclesBinding(Object bindingComponent, View view, TextInputEditText search,
            AppCompatImageView cross, RecyclerView recyclerView, ToolbarLayoutBinding toolbar) {
        super(2, view, bindingComponent);
        this.searchInput = search;
        this.closeIcon = cross;
        this.vehicleList = recyclerView;
        this.includedToolbar = toolbar;
    }
}
