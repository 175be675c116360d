/*
 * Binds a layout that has no bound data: the constructor maps nine slots, passes five of the views
 * to ActionItemBinding and tags the root. The dirty-flag methods exist only so that a pass clears
 * the pending state.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.syleno.mantelematics.R;

// Binding for ActionItemBinding (data-bound layout).
public final class CarProtectorBinding extends ActionItemBinding {
  /**
   * Slots 1 to 8 are looked up by id; slot 0 is the root ScrollView.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.carProtector, 1);
    sViewsWithIds.put(R.id.msgPutYourFamily, 2);
    sViewsWithIds.put(R.id.msgOurAmbulances, 3);
    sViewsWithIds.put(R.id.carProtectorMsg, 4);
    sViewsWithIds.put(R.id.theServiceWillbeActivated, 5);
    sViewsWithIds.put(R.id.imgProtector, 6);
    sViewsWithIds.put(R.id.flSubscribe, 7);
    sViewsWithIds.put(R.id.subscribeNow, 8);
  }
  public CarProtectorBinding(View root) {
    // Nine slots cover indexes 0 to 8.
    this(root, ViewDataBinding.mapBindings(root, 9, null, sViewsWithIds));
  }
  private CarProtectorBinding(View root, Object[] bindings) {
    // Slots 4, 6, 3, 8 and 5 are passed to the superclass in this order, which must match its
    // parameter list.
    super(null, root, (AppCompatTextView) bindings[4], (AppCompatImageView) bindings[6],
        (AppCompatTextView) bindings[3], (AppCompatButton) bindings[8], (AppCompatTextView) bindings[5]);
    ((ScrollView) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 1 is the only flag; it stays set until executeBindings clears it.
      mDirtyFlags = 1L;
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
  public boolean setVariable(Object variable) {
    // Returns true for any argument, including null, without storing it.
    return true;
  }
  @Override
  public boolean onFieldChange(int localFieldId, int fieldId, Object object) {
    return false;
  }
  @Override
  public void executeBindings() {
    synchronized(this) {
      // There are no views to write, so a pass only clears the flags, and hasPendingBindings then
      // returns false.
      mDirtyFlags = 0;
    }
  }

  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
