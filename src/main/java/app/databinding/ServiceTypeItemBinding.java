/*
 * Binds one service-type row: a ServiceTypeItem supplies a description for the label and a
 * selected flag for the radio button. setVariable stores the item and sets bit 1, and
 * invalidateAll sets bit 2. executeBindings reads the item once and writes both views whenever
 * either bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.syleno.enduser.network.apimodel.oem.ServiceTypeRes;
import com.syleno.mantelematics.R;

import app.async.BindingAdapters;
import app.ui.servicetype.ServiceTypeItem;
import app.adapters.CompoundButtonBindings;

public final class ServiceTypeItemBinding extends RadioItemBinding3 {
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Only the main content container is found by id, in slot 3, and it is not passed on. Slots 0
    // to 2 are the root, the label and the radio button, whose tags are cleared.
    sViewsWithIds.put(R.id.item_service_type_main_content, 3);
  }
  public long mDirtyFlags;

  public ServiceTypeItemBinding(View view) {
    this(view, mapBindings(view, 4, null, sViewsWithIds));
  }

  private ServiceTypeItemBinding(View view, Object[] bindings) {
    super(null, view, ((AppCompatTextView) bindings[1]), ((RadioButton) bindings[2]));
    this.mDirtyFlags = -1;
    this.labelView.setTag(null);
    this.radioButton.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    view.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean selected = false;
    String serviceTypeDescription = null;
    ServiceTypeItem model = this.item;
    // Mask 3 covers both the setVariable bit and the invalidateAll bit.
    long itemDirty = dirtyFlags & 3;
    if (itemDirty != 0) {
      ServiceTypeRes serviceType;
      boolean itemSelected;
      // A null item, or one whose serviceType is null, leaves the label text null and the radio
      // button unchecked. For example, an item with selected true and a description of "Oil" shows
      // "Oil" and a checked button.
      if (model != null) {
        serviceType = model.serviceType;
        itemSelected = model.selected;
      } else {
        serviceType = null;
        itemSelected = false;
      }
      if (serviceType != null) {
        serviceTypeDescription = serviceType.getDescription();
      }
      if (itemSelected) {
        selected = true;
      }
    }
    if (itemDirty != 0) {
      BindingAdapters.setText(this.labelView, serviceTypeDescription);
      CompoundButtonBindings.setChecked(this.radioButton, selected);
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
    // An argument of another type throws ClassCastException before the dirty bit is set; null is
    // accepted and binds as the empty case above.
    this.item = (ServiceTypeItem) obj;
    synchronized (this) {
      mDirtyFlags |= 1;
    }
    notifyPropertyChanged(11);
    requestRebind();
    return true;
  }
}
