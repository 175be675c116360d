/*
 * Binds the home map settings panel to a HomeViewModel, where notificationSwitch follows the
 * showGeoFences StateFlow and locationSwitch follows the showPoi StateFlow. executeBindings()
 * reads each flow, registers it in a local field slot, unboxes its value and sets the matching
 * switch. onFieldChange() turns a later emission into a dirty bit, so the next pass takes only the
 * affected path. The first pass, started by invalidateAll(), also attaches the two checked-change
 * listeners.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBindingKtx;

import app.adapters.CompoundButtonBindings;

import com.syleno.enduser.ui.screens.home.HomeViewModel;
import com.syleno.mantelematics.R;

public final class MapSettingsBinding extends AbstractHomeSettingsBinding {

    /**
     * Index 0 serves the notification switch and index 1 the location switch; both are handed to
     * setListeners on the first pass.
     */
    public final ShowToggleListener notificationSwitchandroidCheckedAttrChanged = new ShowToggleListener(this, 0);
    public final ShowToggleListener locationSwitchandroidCheckedAttrChanged = new ShowToggleListener(this, 1);

    /**
     * Starts with every bit set; the constructor's invalidateAll() replaces this with 0x8.
     */
    public long mDirtyFlags = -1;

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ic_map_close, 3);
        sViewsWithIds.put(R.id.txt_type_of_maps, 4);
        sViewsWithIds.put(R.id.layout_map_parent, 5);
        sViewsWithIds.put(R.id.img_map_default, 6);
        sViewsWithIds.put(R.id.txt_default, 7);
        sViewsWithIds.put(R.id.img_map_google, 8);
        sViewsWithIds.put(R.id.img_map_satellite, 9);
        sViewsWithIds.put(R.id.view_divider_maps, 10);
        sViewsWithIds.put(R.id.view_divider_geofence, 11);
        sViewsWithIds.put(R.id.tv_poi, 12);
    }

    public MapSettingsBinding(View root) {
        // There are thirteen slots: 0 to 2 are the group and the two switches, and 3 to 12 are the
        // views listed by id above.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(root, 13, null, sViewsWithIds));
    }

    private MapSettingsBinding(View root, Object[] bindings) {
        super(null, root, (AppCompatImageView) bindings[3],
                (AppCompatImageView) bindings[6],
                (AppCompatImageView) bindings[8],
                (AppCompatImageView) bindings[9],
                (LinearLayoutCompat) bindings[0],
                (SwitchCompat) bindings[1],
                (SwitchCompat) bindings[2]);
        // These views are mapped, but only the superclass fields are kept; the locals go out of
        // scope when the constructor ends.
        LinearLayoutCompat layoutMapParent = (LinearLayoutCompat) bindings[5];
        AppCompatTextView tvPoi = (AppCompatTextView) bindings[12];
        AppCompatTextView txtDefault = (AppCompatTextView) bindings[7];
        AppCompatTextView txtTypeOfMaps = (AppCompatTextView) bindings[4];
        View viewDividerGeofence = (View) bindings[11];
        View viewDividerMaps = (View) bindings[10];
        mDirtyFlags = -1L;
        this.settingsGroup.setTag(null);
        this.notificationSwitch.setTag(null);
        this.locationSwitch.setTag(null);

        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x8 is the full-rebind bit, so the first executeBindings() reads both flows and attaches the
            // listeners.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }
    @Override
    public final boolean setVariable(Object variable)  {
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // Slot 0 is the showGeoFences flow and slot 1 the showPoi flow, as registered in executeBindings(). Only
        // fieldId 0 marks anything dirty; any other id returns false.
        switch (localFieldId) {
            case 0 : {
                kotlinx.coroutines.flow.StateFlow viewModelShowGeoFences = (kotlinx.coroutines.flow.StateFlow) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x1L;
                    }
                    // Bit 0x1 is inside mask 0xd but not 0xe, so the next pass rereads only
                    // showGeoFences.
                    return true;
                }
                return false;
            }
            case 1 : {
                kotlinx.coroutines.flow.StateFlow viewModelShowPoi = (kotlinx.coroutines.flow.StateFlow) object;
                return onChangeViewModelShowPoiGetValue(fieldId);
            }
        }
        return false;
    }
    /**
     * Bit 0x2 is inside mask 0xe but not 0xd, so a showPoi change rereads only that flow and
     * updates only locationSwitch. A fieldId other than 0 leaves the flags unchanged and returns
     * false.
     */
    public final boolean onChangeViewModelShowPoiGetValue(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // Worked example: invalidateAll() leaves 0x8, and both 0x8 & 0xd and 0x8 & 0xe are
        // non-zero, so both flows are read, both switches are set and both listeners are attached.
        // A later showPoi emission leaves 0x2: 0x2 & 0xd = 0 and 0x2 & 0xe = 2, so only
        // locationSwitch changes.
        long dirtyFlags = 0;
        boolean viewModelShowPoiGetValueInProgress = false;
        boolean viewModelShowGeoFencesGetValueInProgress = false;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        // A null view model passes null flows to both registrations, and both switches become
        // unchecked because safeUnbox turns a null Boolean into false.
        HomeViewModel viewModel = this.homeViewModel;

        if ((dirtyFlags & 0xfL) != 0) {

                if ((dirtyFlags & 0xdL) != 0) {
                        kotlinx.coroutines.flow.StateFlow viewModelShowGeoFencesGetValue = null;

                        if (viewModel != null) {
                            // read viewModel.getShowGeoFences()
                            viewModelShowGeoFencesGetValue = viewModel.getShowGeoFences();
                        }

                        // Re-registers slot 0 against the current flow, or null when there is no
                        // view model. This is the slot that onFieldChange() treats as showGeoFences.
                        ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelShowGeoFencesGetValue);

                        // read viewModelShowGeoFences.getValue()
                        Boolean viewModelShowGeoFencesGetValueGetValue = (viewModelShowGeoFencesGetValue == null) ? null : (Boolean) viewModelShowGeoFencesGetValue.getValue();


                        // read safeUnbox(viewModelShowGeoFencesGetValueGetValue)
                        viewModelShowGeoFencesGetValueInProgress = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowGeoFencesGetValueGetValue);
                    }

                if ((dirtyFlags & 0xeL) != 0) {
                        kotlinx.coroutines.flow.StateFlow viewModelShowPoiGetValue = null;

                        if (viewModel != null) {
                            // read viewModel.getShowPoi()
                            viewModelShowPoiGetValue = viewModel.getShowPoi();
                        }

                        // Slot 1 must match the case in onFieldChange() that routes to
                        // onChangeViewModelShowPoiGetValue.
                        ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelShowPoiGetValue);

                        // read viewModelShowPoi.getValue()
                        Boolean viewModelShowPoiGetValueGetValue = (viewModelShowPoiGetValue == null) ? null : (Boolean) viewModelShowPoiGetValue.getValue();


                        // read safeUnbox(viewModelShowPoiGetValueGetValue)
                        viewModelShowPoiGetValueInProgress = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowPoiGetValueGetValue);
                    }

        }

        // This uses the same mask as the read above, so the switch is set only in passes where
        // showGeoFences was read.
        if ((dirtyFlags & 0xdL) != 0) {

                CompoundButtonBindings.setChecked(this.notificationSwitch, viewModelShowGeoFencesGetValueInProgress);

        }

        // Listeners are attached only on 0x8, the full-rebind bit, so this happens once per
        // invalidateAll() and not on each emission.
        if ((dirtyFlags & 0x8L) != 0) {

                CompoundButtonBindings.setListeners(this.notificationSwitch, null, notificationSwitchandroidCheckedAttrChanged);
                CompoundButtonBindings.setListeners(this.locationSwitch, null, locationSwitchandroidCheckedAttrChanged);
        }

        if ((dirtyFlags & 0xeL) != 0) {

                CompoundButtonBindings.setChecked(this.locationSwitch, viewModelShowPoiGetValueInProgress);

        }
    }
}
