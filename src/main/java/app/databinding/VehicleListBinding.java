/*
 * Binds a layout whose tagged root is itself the RecyclerView: mapBindings with a size of 1
 * returns just that view, which goes to RecyclerViewBinding. Binding passes only clear the dirty
 * flags.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.syleno.mantelematics.R;

public final class VehicleListBinding extends RecyclerViewBinding {

  public long mDirtyFlags = -1L;

  public VehicleListBinding(View root) {
    super(null, root, (RecyclerView) ViewDataBinding.mapBindings(root, 1, null, null)[0]);
    this.recyclerView.setTag(null);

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
    // Returns true without storing anything, so setting a variable has no effect.
    return true;
  }
}
