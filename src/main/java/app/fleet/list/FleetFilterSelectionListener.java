/*
 * Reacts to a spinner selection by re-sorting the fleet view model's vehicle and asset lists with
 * the selected position as the sort key. It then publishes the sorted lists as a list action on
 * the view model's UI state and redraws the spinner. The activity is the only route to the view
 * model, and the position is also written to the static SelectionState.
 */
package app.fleet.list;

import android.view.View;
import android.widget.AdapterView;

import androidx.lifecycle.MutableLiveData;

import checks.Checks;

import com.syleno.enduser.ui.screens.vehiclelist.FleetListViewModel;
import com.syleno.enduser.ui.screens.vehiclelist.VehicleHomeActivity;

import common.SelectionState;

import app.data.FleetRepository;

import java.util.ArrayList;
import java.util.List;

/**
 * Sorts the fleet lists by the selected spinner item.
 */
public final class FleetFilterSelectionListener implements AdapterView.OnItemSelectedListener {

    public final VehicleHomeActivity activity;
    public final VehicleSpinnerAdapter adapter;

    public FleetFilterSelectionListener(VehicleHomeActivity activity, VehicleSpinnerAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public final void onItemSelected(AdapterView parent, View view, int position, long id) {
        // Stored first because both sort calls below read the index back from SelectionState.
        SelectionState.selectedIndex = position;
        int defaultIndex = VehicleHomeActivity.DEFAULT_INDEX;
        FleetListViewModel viewModel = this.activity.getViewModel();
        Boolean sortOnly = Boolean.TRUE;
        // Each list is replaced on the view model by its sorted result, so later readers of
        // vehicleItems and assetItems see the new order.
        viewModel.vehicleItems = viewModel.sortFleetUnits(SelectionState.selectedIndex, viewModel.vehicleItems);
        viewModel.assetItems = viewModel.sortFleetUnits(SelectionState.selectedIndex, viewModel.assetItems);
        boolean isSortOnly = Checks.areEqual(sortOnly, sortOnly);
        MutableLiveData uiState = viewModel.mutableUiState;
        if (isSortOnly) {
            List vehicles = viewModel.vehicleItems;
            List assets = viewModel.assetItems;
            // setValue delivers to observers at once on the main thread, where spinner callbacks
            // run.
            uiState.setValue(new SortList(vehicles, assets));
        } else {
            List vehicles = viewModel.vehicleItems;
            List assets = viewModel.assetItems;
            String query = viewModel.getSearchQuery();
            Checks.checkNotNullParameter("query", query);
            ArrayList groups = ((FleetRepository) viewModel.mFleetListRepository).searchGroups(query);
            uiState.setValue(new RefreshList(vehicles, assets, groups));
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void onNothingSelected(AdapterView parent) {
    }

}
