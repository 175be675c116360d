/*
 * Maps a trip card layout into 17 slots and hands its card, image and text views to
 * TripCardBinding. No data is bound: setVariable accepts anything, and executeBindings only clears
 * the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.syleno.mantelematics.R;

// Binding for TripCardBinding (data-bound layout).
public final class VehicleItemBinding3 extends TripCardBinding {
  /**
   * Slots 1 to 16 are looked up by id; slot 0 is the root CardView.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.img_rotated_car, 1);
    sViewsWithIds.put(R.id.img_no_signal, 2);
    sViewsWithIds.put(R.id.vehicleAdapter_ignition_time, 3);
    sViewsWithIds.put(R.id.line_divider_loc, 4);
    sViewsWithIds.put(R.id.img_privacy, 5);
    sViewsWithIds.put(R.id.rating, 6);
    sViewsWithIds.put(R.id.lbl_driver_name, 7);
    sViewsWithIds.put(R.id.lbl_client_desc, 8);
    sViewsWithIds.put(R.id.txt_registration, 9);
    sViewsWithIds.put(R.id.txt_vehicle_name, 10);
    sViewsWithIds.put(R.id.txt_label_refrigerator, 11);
    sViewsWithIds.put(R.id.txt_temperature, 12);
    sViewsWithIds.put(R.id.txt_temperature2, 13);
    sViewsWithIds.put(R.id.txt_temperature3, 14);
    sViewsWithIds.put(R.id.txt_temperature4, 15);
    sViewsWithIds.put(R.id.txt_destination_location, 16);
  }
  public VehicleItemBinding3(View root) {
    // Seventeen slots cover indexes 0 to 16.
    this(root, ViewDataBinding.mapBindings(root, 17, null, sViewsWithIds));
  }
  private VehicleItemBinding3(View root, Object[] bindings) {
    // The casts must match the layout's widget types, and the argument order must match the
    // superclass parameters; the text views share one type, so a swapped slot compiles but fills
    // the wrong field.
    super(null, root, (CardView) bindings[0], (AppCompatImageView) bindings[2], (AppCompatImageView) bindings[5],
        (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[8], (AppCompatTextView) bindings[7],
        (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[16], (AppCompatTextView) bindings[11],
        (AppCompatTextView) bindings[9], (AppCompatTextView) bindings[12], (AppCompatTextView) bindings[13],
        (AppCompatTextView) bindings[14], (AppCompatTextView) bindings[15], (AppCompatTextView) bindings[10],
        (AppCompatTextView) bindings[3]);
    // Only the root card's tag is reset; the other views keep whatever tags the layout gave them.
    this.cardView.setTag(null);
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
      // There are no views to write, so clearing the flag is the whole pass, and
      // hasPendingBindings then returns false.
      mDirtyFlags = 0;
    }
  }

  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
