/*
 * A single menu click listener class serves two menu items, told apart by the index given at
 * construction. Index 0 reloads fleet data through the activity's view model, and any other index
 * clicks the menu button in the activity's tab binding.
 */
package app.fleet.list;

import android.view.MenuItem;

import checks.Checks;

import com.syleno.enduser.ui.screens.vehiclelist.VehicleHomeActivity;

import app.databinding.ViewPagerTabsBinding;

public final class VehicleHomeMenuClickListener implements MenuItem.OnMenuItemClickListener {

    public final int actionIndex;
    public final VehicleHomeActivity activity;

    public VehicleHomeMenuClickListener(VehicleHomeActivity activity, int index) {
        this.actionIndex = index;
        this.activity = activity;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem it) {
        int index = this.actionIndex;
        VehicleHomeActivity activity = this.activity;
        switch(index) {
            case 0: {
                int defaultIndex = VehicleHomeActivity.DEFAULT_INDEX;
                Checks.checkNotNullParameter("this$0", activity);
                Checks.checkNotNullParameter("it", it);
                activity.getViewModel().loadFleetListData(true);
                // Returning true tells the menu the click is consumed, so no further handling
                // runs.
                return true;
            }
            default: {
                int defaultIndex = VehicleHomeActivity.DEFAULT_INDEX;
                Checks.checkNotNullParameter("this$0", activity);
                Checks.checkNotNullParameter("it", it);
                ((ViewPagerTabsBinding)activity.getBinding()).menuButton.performClick();
                return true;
            }
        }
    }

}
