/*
 * Binds a layout with a toolbar and a fragment container inside a root ConstraintLayout, and
 * declares no variables. The constructor maps three slots, passes the root and toolbar to the
 * superclass, and calls invalidateAll(). That sets the single dirty bit, which executeBindings()
 * only clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.syleno.mantelematics.R;

public final class NavUnavailableBinding extends ToolbarBinding2 {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.navUnavailableService, 2);
  }

  public NavUnavailableBinding(View root) {
    this(root, androidx.databinding.ViewDataBinding.mapBindings(root, 3, null, sViewsWithIds));
  }

  private NavUnavailableBinding(View root, Object[] bindings) {
    // Slot 0 is the root found by mapBindings, and slots 1 and 2 come from sViewsWithIds.
    super(null, root, (ConstraintLayout) bindings[0], (Toolbar) bindings[1]);
    FragmentContainerView navUnavailableService = (FragmentContainerView) bindings[2];
    this.rootLayout.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0b1L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
    return false;
  }

  @Override
  public final boolean setVariable(Object variable) {
    // Returns true for any variable even though none is stored, so callers get success for ids
    // this layout does not declare.
    boolean variableSet = true;
    return variableSet;
  }
}
