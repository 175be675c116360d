/*
 * Resumption state for VehicleDetailSelectionViewModel.fetchMakes. invokeSuspend saves the result,
 * flags the label and calls fetchMakes again with the view model and this continuation.
 */
package app.vehicledetail;

import com.syleno.enduser.ui.screens.vehicle_detail_selection.VehicleDetailSelectionViewModel;

import ej.c_2;

import kotlin.coroutines.Continuation;

public final class LoadVehicleSelectionCountContinuation extends c_2 {
    public int label;
    public Object result;
    public final VehicleDetailSelectionViewModel viewModel;

    public LoadVehicleSelectionCountContinuation(VehicleDetailSelectionViewModel vehicleDetailSelectionViewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = vehicleDetailSelectionViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks the call as a resumption rather than a fresh call.
        this.label |= Integer.MIN_VALUE;
        return VehicleDetailSelectionViewModel.fetchMakes(this.viewModel, this);
    }
}
