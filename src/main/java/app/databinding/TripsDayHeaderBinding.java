package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.syleno.mantelematics.R;
import com.google.android.material.button.MaterialButton;

/**
 * Binds a layout with no variables. The only dirty bit is the initial one set by invalidateAll(), so executeBindings() just
 * clears it and updates no views.
 */
public final class TripsDayHeaderBinding extends ActionButtonBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  /**
   * Starts with every bit set; the constructor's invalidateAll() call narrows it to 0b1.
   */
  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds.put(R.id.trips_day_header_day, 1);
    sViewsWithIds.put(R.id.trips_day_header_btn, 2);
  }

  public TripsDayHeaderBinding(View root) {
    // Three slots: 0 is the root container, and 1 and 2 are the day label and button listed in
    // sViewsWithIds.
    this(root, androidx.databinding.ViewDataBinding.mapBindings(root, 3, null, sViewsWithIds));
  }

  private TripsDayHeaderBinding(View root, Object[] bindings) {
    super(null, root, (com.google.android.material.button.MaterialButton) bindings[2],
        (androidx.appcompat.widget.AppCompatTextView) bindings[1],
        (ConstraintLayout) bindings[0]
        );
    this.containerLayout.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Runs last, after the binding is stored on root under R.id.dataBinding.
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
    // Every variable is reported as set, though nothing is stored.
    boolean variableSet = true;
    return variableSet;
  }
}
