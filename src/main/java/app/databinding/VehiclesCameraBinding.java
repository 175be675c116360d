/*
 * Holds a search input, a content layout and a vehicle list for a vehicle camera screen, plus a
 * public viewModel field. The parent registers zero observed fields and there is no setter, so
 * assigning viewModel triggers no rebind from this class.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.syleno.enduser.ui.screens.product_services.obrovan.vehicle_camera.VehiclesCameraViewModel;
import com.google.android.material.textfield.TextInputEditText;

public abstract class VehiclesCameraBinding extends androidx.databinding.ViewDataBinding {

  public VehiclesCameraViewModel viewModel;

  public final TextInputEditText searchInput;

  public final ConstraintLayout contentLayout;

  public final RecyclerView vehicleList;

  public VehiclesCameraBinding(Object _bindingComponent, View _root,
        TextInputEditText searchInput, ConstraintLayout contentLayout, RecyclerView vehicleList) {
    super(0, _root, _bindingComponent);
    this.searchInput = searchInput;
    this.contentLayout = contentLayout;
    this.vehicleList = vehicleList;
  }
}
