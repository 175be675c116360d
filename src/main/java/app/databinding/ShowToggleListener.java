/*
 * Writes a switch's checked state back into the home view model when the switch reports a change,
 * as the reverse half of a two-way binding. One class serves two switches on a MapSettingsBinding.
 * Index 0 copies notificationSwitch into showGeoFences, and any other index copies locationSwitch
 * into showPoi.
 */
package app.databinding;

import androidx.databinding.InverseBindingListener;

import com.syleno.enduser.ui.screens.home.HomeViewModel;

public final class ShowToggleListener implements InverseBindingListener {
    public final MapSettingsBinding binding;
    public final int switchIndex;

    public ShowToggleListener(MapSettingsBinding autoLaunchSettingsBinding, int i) {
        this.switchIndex = i;
        this.binding = autoLaunchSettingsBinding;
    }

    @Override // androidx.databinding.InverseBindingListener
    public final void onChange() {
        // Any index other than 0 falls to default, so 1 and every other value update showPoi.
        switch (this.switchIndex) {
            case 0:
                MapSettingsBinding autoLaunchSettingsBinding = this.binding;
                boolean isChecked = autoLaunchSettingsBinding.notificationSwitch.isChecked();
                HomeViewModel homeViewModel = autoLaunchSettingsBinding.homeViewModel;
                // With no view model or no flow, the change is dropped: the switch keeps its state
                // but nothing is stored.
                if (homeViewModel != null) {
                    kotlinx.coroutines.flow.MutableStateFlow showGeoFences = homeViewModel.getShowGeoFences();
                    if (showGeoFences != null) {
                        // A MutableStateFlow emits only when the new value differs from the
                        // current one, so reporting the same state twice gives one emission.
                        showGeoFences.setValue(Boolean.valueOf(isChecked));
                        return;
                    }
                    return;
                }
                return;
            default:
                MapSettingsBinding autoLaunchSettingsBinding2 = this.binding;
                boolean isChecked2 = autoLaunchSettingsBinding2.locationSwitch.isChecked();
                HomeViewModel homeViewModel2 = autoLaunchSettingsBinding2.homeViewModel;
                if (homeViewModel2 != null) {
                    kotlinx.coroutines.flow.MutableStateFlow showPoi = homeViewModel2.getShowPoi();
                    if (showPoi != null) {
                        showPoi.setValue(Boolean.valueOf(isChecked2));
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
