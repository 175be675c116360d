/*
 * Binds the vehicle-groups screen: the root MotionLayout and the RecyclerView at slot 2 are passed
 * to MotionRecyclerBinding. There are no variables or expressions, so each pass only clears the
 * dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.syleno.mantelematics.R;

public final class VehicleGroupsBinding extends MotionRecyclerBinding {

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slot 1, the background view, is mapped by id but kept by no field.
    sViewsWithIds.put(R.id.background, 1);
    sViewsWithIds.put(R.id.recycleview_vehicle_group, 2);
  }

  public long mDirtyFlags = -1L;

  public VehicleGroupsBinding(View root) {
    this(root, ViewDataBinding.mapBindings(root, 3, null, sViewsWithIds));
  }

  private VehicleGroupsBinding(View root, Object[] bindings) {
    super(null, root, (MotionLayout) bindings[0], (RecyclerView) bindings[2]);
    this.motionLayout.setTag(null);

    root.setTag(R.id.dataBinding, this);
    this.invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0L;
    }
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
      mDirtyFlags = 0x1L;
    }
    this.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
    return false;
  }

  @Override
  public final boolean setVariable(Object variable) {
    // Returns true without storing anything, so any variable is accepted and ignored.
    return true;
  }
}
