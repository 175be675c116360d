/*
 * Binds one fleet vehicle row from a FleetList. The first label joins the client vehicle
 * description, then ", ", then the vehicle description through LayoutHelpers.concat, and the
 * second label shows the registration. setVariable() stores the row data and sets bit 0x1, and
 * invalidateAll() sets 0x2. executeBindings() rebuilds both labels when either bit is set. The
 * constructor clears the tags of the three views it binds and tags the root with this binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.syleno.enduser.data.fleet.FleetList;
import com.syleno.mantelematics.R;

import app.async.BindingAdapters;
import app.async.LayoutHelpers;

public final class FleetVehicleBinding extends FleetListBinding {

    /**
     * Slots 3 to 5 are the three icons. The labels in slots 1 and 2 and the root in slot 0 are not
     * listed here.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    public long dirtyFlags = -1L;

    static {
        viewIdMap.put(R.id.img_check, 3);
        viewIdMap.put(R.id.img_privacy, 4);
        viewIdMap.put(R.id.img_key, 5);
    }

    public FleetVehicleBinding(View root) {
        this(root, bindings(root));
    }

    // the views are mapped once and handed over here
    private FleetVehicleBinding(View root, Object[] views) {
        // Slot 3 (img_check) is mapped but not handed to the parent. The parent receives slots 5,
        // 4, 0, 2 and 1, in that order.
        super(null, root, (AppCompatImageView) views[5],
                (AppCompatImageView) views[4],
                (ConstraintLayout) views[0],
                (AppCompatTextView) views[2],
                (AppCompatTextView) views[1]);
        itemLayout.setTag(null);
        labelFirst.setTag(null);
        labelSecond.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    private static Object[] bindings(View root) {
        return androidx.databinding.ViewDataBinding.mapBindings(root, 6, null, viewIdMap);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x2 forces the first pass. executeBindings() reacts to 0x3.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are snapshotted and reset under the lock, so bits set while the labels are
            // being updated wait for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        java.lang.String fleetListClientVehicleDescriptionDashJavaLangString = null;
        java.lang.String fleetListDescriptionJavaLangString = null;
        FleetList fleetList = this.fleetList;
        java.lang.String fleetListDescriptionJavaLangString1 = null;
        if ((dirtyFlags & (0x3L)) != 0) {
            if (fleetList != null) {
                fleetListClientVehicleDescriptionDashJavaLangString = fleetList.getClientVehicleDescription();
                fleetListDescriptionJavaLangString = fleetList.getRegistration();
                fleetListDescriptionJavaLangString1 = fleetList.getVehicleDescription();
            }
            // The first label is built in two steps. First ", " is appended to the client
            // description, then the vehicle description is appended to that result. For example,
            // "Pool car" and "Sedan" give "Pool car, Sedan" when concat joins its arguments in
            // order.
            java.lang.String fleetListDescriptionDashJavaLangStringClientVehicleDescriptionDashJavaLangStringDashJavaLangObjectToStringNull = LayoutHelpers.concat(fleetListClientVehicleDescriptionDashJavaLangString, ", ");
            java.lang.String fleetListDescriptionDashJavaLangStringDashJavaLangObjectToStringNull = LayoutHelpers.concat(fleetListDescriptionDashJavaLangStringClientVehicleDescriptionDashJavaLangStringDashJavaLangObjectToStringNull, fleetListDescriptionJavaLangString1);

            // The first local is reused to carry the joined text to labelFirst, while the
            // registration stays in its own local for labelSecond.
            fleetListClientVehicleDescriptionDashJavaLangString = fleetListDescriptionDashJavaLangStringDashJavaLangObjectToStringNull;
        }
        if ((dirtyFlags & (0x3L)) != 0) {
            BindingAdapters.setText(this.labelFirst, fleetListClientVehicleDescriptionDashJavaLangString);
            BindingAdapters.setText(this.labelSecond, fleetListDescriptionJavaLangString);
        }

    }

    @Override
    public final boolean onFieldChange(int localFieldId, int index, Object variable) {
        return false;
    }

    @Override
    public final boolean setVariable(Object variable) {
        this.fleetList = ((FleetList) variable);
        synchronized (this) {
            // OR-ing keeps a pending 0x2 from invalidateAll().
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        requestRebind();
        return true;
    }

}
