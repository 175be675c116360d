/*
 * Binds a row from one String variable that drives two labels: the first shows
 * LayoutHelpers.concat2 applied to "Camera " and the text, the second shows the raw text.
 * setVariable stores the text and sets dirty bit 1, and invalidateAll resets the flags to bit 2.
 * executeBindings writes both labels when either bit is set, then clears the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.syleno.mantelematics.R;

import app.async.BindingAdapters;
import app.async.LayoutHelpers;

public final class CameraItemBinding extends TextPairBinding2 {
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slots 3 to 5 are found by view id. Slots 0 to 2 are not in this table; they are the root and
    // the two labels whose tags the constructor clears.
    sViewsWithIds.put(R.id.play_container, 3);
    sViewsWithIds.put(R.id.playIcon, 4);
    sViewsWithIds.put(R.id.tv_camera_status, 5);
  }
  public long mDirtyFlags;

  public CameraItemBinding(View view) {
    this(view, mapBindings(view, 6, null, sViewsWithIds));
  }

  private CameraItemBinding(View view, Object[] bindings) {
    super(null, view, ((AppCompatTextView) bindings[1]), ((AppCompatTextView) bindings[2]));
    this.mDirtyFlags = -1;
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.firstLabel.setTag(null);
    this.secondLabel.setTag(null);
    view.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    // The flags are copied and zeroed under the lock, so a setVariable that races with this pass
    // leaves its bit set for the next pass.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String text = this.text;
    // With neither bit set, nothing is computed or written, and both labels keep their current
    // text.
    String concat = ((dirtyFlags & 3) != 0 ? LayoutHelpers.concat2("Camera ", text) : null);
    if ((dirtyFlags & 3) != 0) {
      BindingAdapters.setText(this.firstLabel, concat);
      BindingAdapters.setText(this.secondLabel, text);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, int fieldId, Object obj) {
    return false;
  }

  @Override
  public final boolean setVariable(Object obj) {
    // A non-String argument fails the cast with ClassCastException before any flag is set.
    this.text = (String) obj;
    synchronized (this) {
      mDirtyFlags |= 1;
    }
    notifyPropertyChanged(11);
    requestRebind();
    return true;
  }
}
