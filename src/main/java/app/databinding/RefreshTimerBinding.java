/*
 * Binds the refresh and timer spinner layout, which has no variables or expressions. The
 * constructor maps five views by id and the root layout by tag into the base class fields, and
 * every pass only clears the dirty flags. invalidateAll still requests a pass, but that pass
 * writes nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.syleno.mantelematics.R;

import com.syleno.enduser.ui.components.views.CustomCircle;

public final class RefreshTimerBinding extends RefreshSpinnerBinding {

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slots 1 to 5 come from these ids; slot 0, the tagged root ConstraintLayout, becomes
    // rootLayout.
    sViewsWithIds.put(R.id.img_refresh_icon_container, 1);
    sViewsWithIds.put(R.id.img_refresh_selector, 2);
    sViewsWithIds.put(R.id.img_refresh_spinner, 3);
    sViewsWithIds.put(R.id.img_timer_spinner, 4);
    sViewsWithIds.put(R.id.img_refresh_error_badge, 5);
  }

  public long mDirtyFlags = -1L;

  public RefreshTimerBinding(View root) {
    this(root, ViewDataBinding.mapBindings(root, 6, null, sViewsWithIds));
  }

  private RefreshTimerBinding(View root, Object[] bindings) {
    super(null, root, (AppCompatImageView) bindings[5], (ConstraintLayout) bindings[1],
        (ConstraintLayout) bindings[0], (AppCompatImageView) bindings[2],
        (AppCompatImageView) bindings[3], (CustomCircle) bindings[4]);
    this.rootLayout.setTag(null);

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
    // Returns true for any argument and stores nothing, so setting a variable never changes the
    // views.
    return true;
  }
}
