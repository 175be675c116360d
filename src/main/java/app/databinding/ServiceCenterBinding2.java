/*
 * Renders one service center entry from a ListItemModel into four text views. setVariable casts
 * whatever it receives to ListItemModel, ORs in bit 0x1, notifies property 11 and requests a
 * rebind. executeBindings reads the model's serviceCenter and writes its address, distance and
 * name. It also writes a contact text built from phone and email with LayoutHelpers.concat.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.async.BindingAdapters;
import app.async.LayoutHelpers;
import app.model.ListItemModel;

import com.syleno.enduser.network.apimodel.oem.ServiceCenterRes;
import com.syleno.mantelematics.R;

// Binding for ListItemTextBinding (data-bound layout).
public final class ServiceCenterBinding2 extends ListItemTextBinding {
  public ServiceCenterBinding2(View root) {
    // No id table is passed, so all five slots are found by mapBindings without an id lookup; slot
    // 0 is the root ConstraintLayout.
    this(root, ViewDataBinding.mapBindings(root, 5, null, null));
  }
  private ServiceCenterBinding2(View root, Object[] bindings) {
    // Slot order is action 4, subtitle 2, title 1, value 3; it must match the superclass
    // parameters.
    super(null, root, (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[2],
        (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[3]);
    this.actionText.setTag(null);
    this.subtitleText.setTag(null);
    this.titleText.setTag(null);
    this.valueText.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 2 is inside the 0x3 mask, so invalidating recomputes all four texts.
      mDirtyFlags = 2L;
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
    // Any object that is not a ListItemModel throws ClassCastException here; null is accepted and
    // later leaves the service center fields null.
    this.mListItemModel = (ListItemModel) variable;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Observers of property id 11 are told that the model changed.
    notifyPropertyChanged(11);
    super.requestRebind();
    // Returns true for every variable it does not reject with an exception.
    return true;
  }
  @Override
  public boolean onFieldChange(int localFieldId, int fieldId, Object object) {
    return false;
  }
  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    java.lang.String serviceCenterAddress = null;
    java.lang.String serviceCenterDistance = null;
    java.lang.String serviceCenterName = null;
    java.lang.String serviceCenterContact = null;

    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // A local copy keeps one model reference for the whole pass.
    ListItemModel listItemModel = mListItemModel;
    if ((dirtyFlags & 0x3L) != 0) {
        // Phone and email are used only to build the contact text, so they are scoped to this
        // block.
        ServiceCenterRes listItemModelServiceCenter = null;
        java.lang.String serviceCenterPhone = null;
        java.lang.String serviceCenterEmail = null;

        if (listItemModel != null) {
            // read listItemModel.serviceCenter
            listItemModelServiceCenter = listItemModel.serviceCenter;
        }
        // A null model or a null service center leaves address, distance and name null, and the
        // contact text is then built from null parts.
        if (listItemModelServiceCenter != null) {
            // read listItemModel.serviceCenter.email
            serviceCenterEmail = listItemModelServiceCenter.getEmail();
            // read listItemModel.serviceCenter.address
            serviceCenterAddress = listItemModelServiceCenter.getAddress();
            // read listItemModel.serviceCenter.phone
            serviceCenterPhone = listItemModelServiceCenter.getPhone();
            // read listItemModel.serviceCenter.distanceToYourPosition
            serviceCenterDistance = listItemModelServiceCenter.getDistanceToYourPosition();
            // read listItemModel.serviceCenter.serviceCenterName
            serviceCenterName = listItemModelServiceCenter.getServiceCenterName();
        }
        // phone and e-mail on separate lines
        serviceCenterContact = LayoutHelpers.concat(LayoutHelpers.concat(serviceCenterPhone, "\n"), serviceCenterEmail);
    }
    // The address goes to actionText, the distance to subtitleText, the name to titleText and the
    // contact text to valueText.
    if ((dirtyFlags & 0x3L) != 0) {
      // targetView:actionText
      BindingAdapters.setTextValue(this.actionText, serviceCenterAddress);
      // targetView:subtitleText
      BindingAdapters.setTextValue(this.subtitleText, serviceCenterDistance);
      // targetView:titleText
      BindingAdapters.setTextValue(this.titleText, serviceCenterName);
      // targetView:valueText
      BindingAdapters.setTextValue(this.valueText, serviceCenterContact);
    }
  }

  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
