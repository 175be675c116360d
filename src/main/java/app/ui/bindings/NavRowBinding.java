/*
 * Concrete binding for the expandable drawer row. The constructor maps four slots, stores the
 * views in the base fields, registers itself on the root, and marks one pending pass. With no
 * bound expressions, executeBindings only resets dirtyFlags to 0.
 */
package app.ui.bindings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.syleno.mantelematics.R;

public final class NavRowBinding extends AbstractNavRowBinding {
  public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
  public long dirtyFlags;

  public NavRowBinding(View root) {
    this(root, ViewDataBinding.mapBindings(root, 4, null, VIEW_ID_MAP));
  }

  private NavRowBinding(View root, Object[] bindings) {
    // Slot 0 is the row's root ConstraintLayout, kept as container. Slot 2,
    // nav_expandable_row_title, becomes rowTitle.
    super(null, root, (AppCompatImageView) bindings[3], (ConstraintLayout) bindings[0], (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[2]);
    // All bits set until invalidateAll() narrows the flags to 1.
    this.dirtyFlags = -1L;
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Stored under the R.id.dataBinding key rather than as the plain tag, so it does not clash
    // with the tag cleared on the line above.
    root.setTag(R.id.dataBinding, this);
    this.invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      // The lock pairs this reset with the write in invalidateAll, so hasPendingBindings never
      // sees a half-done update.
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
    VIEW_ID_MAP.put(R.id.nav_expandable_row_icon, 1);
    VIEW_ID_MAP.put(R.id.nav_expandable_row_title, 2);
    VIEW_ID_MAP.put(R.id.nav_expandable_arrow, 3);
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // 1 is the only value set after construction, so hasPendingBindings is true exactly from
      // here until the next executeBindings.
      this.dirtyFlags = 1L;
    }

    this.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
    return false;
  }

  @Override
  public final boolean setVariable(Object variable) {
    return true;
  }
}
