/*
 * Concrete binding for the checkable row. It maps four slots, keeps the arrow, icon and title in
 * the base fields, and marks itself for one binding pass that changes nothing but dirtyFlags.
 */
package app.ui.bindings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.syleno.mantelematics.R;

public final class RowBinding extends AbstractRowBinding {
  public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
  public long dirtyFlags;

  public RowBinding(View root) {
    this(root, ViewDataBinding.mapBindings(root, 4, null, VIEW_ID_MAP));
  }

  private RowBinding(View root, Object[] bindings) {
    // Slots 3 row_arrow, 1 row_icon and 2 row_title fill the base fields. Slot 0 is read only as a
    // ConstraintLayout to clear its tag, and the cast throws if that view is another type.
    super(null, root, (AppCompatImageView) bindings[3], (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[2]);
    // All bits set until invalidateAll() narrows the flags to 1.
    this.dirtyFlags = -1L;
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Keyed tag, so it does not collide with the plain tag just cleared on slot 0.
    root.setTag(R.id.dataBinding, this);
    this.invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0L;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      return this.dirtyFlags != 0L;
    }
  }

  static {
    VIEW_ID_MAP.put(R.id.row_icon, 1);
    VIEW_ID_MAP.put(R.id.row_title, 2);
    VIEW_ID_MAP.put(R.id.row_arrow, 3);
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // 1 is the only flag any method here sets, so hasPendingBindings is true exactly between
      // invalidateAll and the next executeBindings.
      this.dirtyFlags = 1L;
    }

    this.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
    // No observed fields exist, so a change report never triggers a rebind.
    return false;
  }

  @Override
  public final boolean setVariable(Object variable) {
    return true;
  }
}
