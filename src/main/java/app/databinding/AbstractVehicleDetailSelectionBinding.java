/*
 * Holds a vehicle selection screen's views: an app bar with a nested toolbar binding, a search
 * field, a RecyclerView with a text view for the empty case, a confirm button and the layout
 * around them. It also carries the screen's view model and a VehicleState, which is updated
 * through the abstract setVehicleState.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.vehicledetail.VehicleState;

import com.syleno.enduser.ui.screens.vehicle_detail_selection.VehicleDetailSelectionViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;

public abstract class AbstractVehicleDetailSelectionBinding extends androidx.databinding.ViewDataBinding {

    public final AppBarLayout appBar;

    public final TextInputEditText etSearch;

    public final RecyclerView rvVehicles;

    public final AppCompatTextView rvVehiclesEmptyText;

    /**
     * A nested binding, so the toolbar's own views are reached through tbLayout rather than held
     * here.
     */
    public final ToolbarBinding tbLayout;

    public final AppCompatButton tvConfirm;

    public final ConstraintLayout vehicleDetailLayout;

    public VehicleDetailSelectionViewModel vehicleSelectionViewModel;

    public VehicleState vehicleState;

    public AbstractVehicleDetailSelectionBinding(Object _bindingComponent, View _root,
        AppBarLayout appBar, TextInputEditText etSearch, AppCompatButton tvConfirm,
        RecyclerView rvVehicles, AppCompatTextView rvVehiclesEmptyText,
        ConstraintLayout vehicleDetailLayout, ToolbarBinding tbLayout) {
        super(4, _root, _bindingComponent);
        this.appBar = appBar;
        this.etSearch = etSearch;
        this.tvConfirm = tvConfirm;
        this.rvVehicles = rvVehicles;
        this.rvVehiclesEmptyText = rvVehiclesEmptyText;
        this.vehicleDetailLayout = vehicleDetailLayout;
        this.tbLayout = tbLayout;
    }

    /**
     * Assigning vehicleState directly does not call this method.
     */
    public abstract void setVehicleState(VehicleState vehicleState);

}
