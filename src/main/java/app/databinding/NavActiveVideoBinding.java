/*
 * Data-binding class for a layout that holds a toolbar and a fragment container and has no bound
 * variables. The constructor maps the root's child views once, tags the root with this binding and
 * marks it dirty. From then on a single flag tracks pending work: invalidateAll sets it and
 * requests a rebind, and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.syleno.mantelematics.R;

public final class NavActiveVideoBinding extends BaseToolbarBinding {

  /**
   * Maps view ids to slots in the array that mapBindings returns. Slot 0 holds the root container,
   * so the toolbar takes slot 1 and the fragment container slot 2.
   */
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();

  static {
    VIEW_IDS.put(R.id.toolbar, 1);
    VIEW_IDS.put(R.id.navActiveVideo, 2);
  }

  /**
   * Starts at -1, with every bit set, so the binding reports pending work until executeBindings
   * first runs.
   */
  public long dirtyFlags = -1;

  public NavActiveVideoBinding(@NonNull final View root) {
    // 3 is the slot count: the root plus the two mapped ids.
    this(root, ViewDataBinding.mapBindings(root, 3, null, VIEW_IDS));
  }

  private NavActiveVideoBinding(@NonNull final View root, final Object[] bindings) {
    super(null, root, (ConstraintLayout) bindings[0], (Toolbar) bindings[1]);
    final FragmentContainerView navActiveVideo = (FragmentContainerView) bindings[2];
    this.container.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Runs only after the root has been tagged with this binding, then sets the flag to 1 and
    // schedules a rebind.
    invalidateAll();
  }

  @Override
  public boolean setVariable(final Object source) {
    // The layout declares no variables, so every variable is reported as handled.
    return true;
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.dirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.dirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(final int fieldIndex, final int fieldId, final Object data) {
    return false;
  }
}
