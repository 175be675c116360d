/*
 * Binds one camera-list row to a VehicleObroVanItem: the registration goes to the title, the
 * client vehicle description to the subtitle, and the vehicle status chooses the icon. setVariable
 * stores the item and sets bit 0x1, and invalidateAll sets bit 0x2; both request a rebind.
 * executeBindings later takes and clears the flags. If either bit is set, it reads the item's
 * vehicle info once and writes all three views together. onFieldChange always returns false and no
 * field is observed, so a change inside an item only shows after setVariable or invalidateAll is
 * called again.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.async.BindingAdapters;
import androidx.core.content.ContextCompat;

import com.syleno.enduser.data.obrovan.VehicleObroVanItem;
import com.syleno.enduser.data.obrovan.VehiclesCameraList;
import com.syleno.mantelematics.R;

public final class CameraListItemBinding extends VehicleObroVanItemBinding {

  /**
   * Maps the divider's view id to slot 4 of the array that mapBindings returns; that view is found
   * by id and is kept by no field.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.view_divider, 4);
  }

  public long mDirtyFlags = -1L;

  public CameraListItemBinding(View root) {
    this(root, ViewDataBinding.mapBindings(root, 5, null, sViewsWithIds));
  }

  private CameraListItemBinding(View root, Object[] bindings) {
    super(null, root, (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[3],
        (AppCompatTextView) bindings[2]);
    this.iconView.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.subtitleView.setTag(null);
    this.titleView.setTag(null);

    root.setTag(R.id.dataBinding, this);
    // Replaces the all-bits -1 start value with 0x2, so the first pass fills every view.
    this.invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    // Flags are read and cleared under the lock. A setVariable that arrives during the pass sets a
    // fresh bit and schedules another pass instead of being lost.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    VehicleObroVanItem item = this.mItem;
    // Starts at 0, which is View.VISIBLE, and becomes GONE only for a null description, so any
    // non-null description keeps the subtitle shown.
    int itemVehicleInfoClientVehicleDescriptionJavaLangObjectIsNull_1 = 0;
    String itemVehicleInfoStatus = null;
    Drawable iconViewIconDrawable = null;
    String itemVehicleInfoRegistration;
    String itemVehicleInfoClientVehicleDescription;

    if ((dirtyFlags & 0x3L) != 0) {
      VehiclesCameraList itemVehicleInfo = null;
      // A null item, or an item without vehicle info, leaves status, registration and description
      // null: the icon is then the slashed one, the title gets null text and the subtitle is
      // hidden.
      if (item != null) {
        itemVehicleInfo = item.getVehicleInfo();
      }

      if (itemVehicleInfo != null) {
        itemVehicleInfoStatus = itemVehicleInfo.getStatus();
        itemVehicleInfoRegistration = itemVehicleInfo.getRegistration();
        itemVehicleInfoClientVehicleDescription = itemVehicleInfo.getClient_vehicle_description();
      } else {
        itemVehicleInfoClientVehicleDescription = null;
        itemVehicleInfoRegistration = null;
      }

      boolean stringItemVehicleInfoStatusActiveItemVehicleInfoStatus = false;
      if (itemVehicleInfoStatus != null) {
        // The match is exact and case-sensitive: "active" picks ic_icon_video, while "Active", any
        // other status or a null status picks ic_icon_video_slash.
        stringItemVehicleInfoStatusActiveItemVehicleInfoStatus = itemVehicleInfoStatus.equals("active");
      }
      if ((dirtyFlags & 0x3L) != 0) {
        if (stringItemVehicleInfoStatusActiveItemVehicleInfoStatus) {
          dirtyFlags |= 0x8L;
        }
        else {
          dirtyFlags |= 0x4L;
        }
      }

      boolean itemVehicleInfoClientVehicleDescriptionJavaLangObjectIsNull = (itemVehicleInfoClientVehicleDescription) == (null);
      if ((dirtyFlags & 0x3L) != 0) {
        if (itemVehicleInfoClientVehicleDescriptionJavaLangObjectIsNull) {
          dirtyFlags |= 0x20L;
        }
        else {
          dirtyFlags |= 0x10L;
        }
      }

      int iconViewIconDrawableIconActiveDrawableIconInactiveDrawable = ((stringItemVehicleInfoStatusActiveItemVehicleInfoStatus) ? (R.drawable.ic_icon_video): (R.drawable.ic_icon_video_slash));
      iconViewIconDrawable = ContextCompat.getDrawable(this.iconView.getContext(), iconViewIconDrawableIconActiveDrawableIconInactiveDrawable);

      // hide the description line when there is none
      if (itemVehicleInfoClientVehicleDescriptionJavaLangObjectIsNull) {
        itemVehicleInfoClientVehicleDescriptionJavaLangObjectIsNull_1 = View.GONE;
      }
    } else {
      itemVehicleInfoClientVehicleDescription = null;
      itemVehicleInfoRegistration = null;
    }
    // Nothing is written when neither bit 0x1 nor 0x2 is set, so a pass with no relevant flags
    // leaves the row unchanged.
    if ((dirtyFlags & 0x3L) != 0) {
      this.iconView.setImageDrawable(iconViewIconDrawable);
      BindingAdapters.setTextValue(this.subtitleView, itemVehicleInfoClientVehicleDescription);
      this.subtitleView.setVisibility(itemVehicleInfoClientVehicleDescriptionJavaLangObjectIsNull_1);
      BindingAdapters.setTextValue(this.titleView, itemVehicleInfoRegistration);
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
      mDirtyFlags = 0x2L;
    }
    this.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
    return false;
  }

  @Override
  public final boolean setVariable(Object variable) {
    // A null item clears the row. Any other type than VehicleObroVanItem throws
    // ClassCastException.
    this.mItem = (VehicleObroVanItem) variable;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies property observers of the new item; requestRebind then schedules executeBindings to
    // show it.
    notifyPropertyChanged(11);
    requestRebind();
    return true;
  }
}
