/*
 * Shows a fleet group's unit count and name in two text views. setGroup stores the group, ORs in
 * bit 0x1 and requests a rebind, while invalidateAll sets bit 2. executeBindings takes and clears
 * the flags under the lock and turns the count into a string. It replaces a missing name with an
 * empty string, then writes both views through BindingAdapters.setText.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.async.BindingAdapters;

import com.syleno.enduser.data.fleet.FleetGroup;
import com.syleno.mantelematics.R;

// Binding for FleetGroupItemBinding (data-bound layout).
public final class FleetGroupBinding extends FleetGroupItemBinding {
  /**
   * Only the wrapper is looked up by id, at slot 3; slots 0 to 2 hold the root, the count text and
   * the name text.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.vehicle_details_wrapper, 3);
  }
  public FleetGroupBinding(View root) {
    // Four slots cover indexes 0 to 3.
    this(root, ViewDataBinding.mapBindings(root, 4, null, sViewsWithIds));
  }
  private FleetGroupBinding(View root, Object[] bindings) {
    // Slot 0, the root ConstraintLayout, is passed on as groupParent.
    super(null, root, (ConstraintLayout) bindings[0], (AppCompatTextView) bindings[1],
        (AppCompatTextView) bindings[2]);
    this.groupParent.setTag(null);
    this.countText.setTag(null);
    this.nameText.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 2 is inside the 0x3 mask, so invalidating always recomputes both texts.
      mDirtyFlags = 2L;
    }
    requestRebind();
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0L) {
        return true;
      }
    }
    return false;
  }
  @Override
  public void setGroup(FleetGroup group) {
    // The group field is written before the flag, so the pass that the flag triggers reads this
    // group.
    this.mGroup = group;
    synchronized(this) {
      // OR-ing keeps any invalidate bit that is already pending.
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
  }
  @Override
  public boolean setVariable(Object variable) {
    return false;
  }
  @Override
  public boolean onFieldChange(int localFieldId, int fieldId, Object object) {
    return false;
  }
  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    java.lang.String unitsCountString = null;
    boolean hasName = false;
    java.lang.String fleetGroupName = null;
    java.lang.String displayName = null;

    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    FleetGroup fleetGroup = mGroup;
    if ((dirtyFlags & 0x3L) != 0) {
      // The count defaults to 0, so a null group shows "0".
      int fleetGroupFleetUnitsCount = 0;

      if (fleetGroup != null) {
        // read fleetGroup.getFleetUnitsCount()
        fleetGroupFleetUnitsCount = fleetGroup.getFleetUnitsCount();
        // read fleetGroup.getName()
        fleetGroupName = fleetGroup.getName();
      }
      // read String.valueOf(fleetGroup.getFleetUnitsCount())
      unitsCountString = String.valueOf(fleetGroupFleetUnitsCount);
      // read fleetGroup.getName() != null
      hasName = (fleetGroupName) != (null);
      // Marks in the local flag copy which branch of the name choice applies: 0x8 when a name
      // exists and 0x4 when it does not.
      if((dirtyFlags & 0x3L) != 0) {
        if(hasName) {
            dirtyFlags |= 0x8L;
        }
        else {
            dirtyFlags |= 0x4L;
        }
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        // the name, or an empty text when there is none
        displayName = hasName ? fleetGroupName : "";
    }
    // For example, a group with 3 units and a null name writes "3" to countText and an empty
    // string to nameText.
    if ((dirtyFlags & 0x3L) != 0) {
      // targetView:countText
      BindingAdapters.setText(this.countText, unitsCountString);
      // targetView:nameText
      BindingAdapters.setText(this.nameText, displayName);
    }
  }

  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
