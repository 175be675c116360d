/*
 * Binds a dealership row to a DealerShipRes object held in the inherited secondaryButtonView
 * field. The address goes to footerView, the distance to primaryButtonView and the dealership name
 * to subtitleView; phone and e-mail are joined into titleView. setVariable stores the object and
 * sets bit 0x1, and invalidateAll sets bit 0x2. executeBindings recomputes and writes all four
 * texts whenever either bit is set.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.async.BindingAdapters;
import app.async.LayoutHelpers;

import com.syleno.enduser.network.apimodel.oem.DealerShipRes;
import com.syleno.mantelematics.R;

public final class DealershipBinding extends AbstractCountryBinding {

  public long mDirtyFlags = -1L;

  public DealershipBinding(View root) {
    // The null argument means no included layouts and no views found only by id, so all five views
    // are located by tag.
    this(root, ViewDataBinding.mapBindings(root, 5, null, null));
  }

  private DealershipBinding(View root, Object[] bindings) {
    super(null, root, (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[2],
        (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[3]);
    this.footerView.setTag(null);
    this.primaryButtonView.setTag(null);
    this.subtitleView.setTag(null);
    this.titleView.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);

    root.setTag(R.id.dataBinding, this);
    this.invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    // The flags are swapped to 0 under the lock, so an update made during the pass triggers a new
    // pass.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    // setVariable already casts its argument to DealerShipRes, so this cast only ever sees a
    // DealerShipRes or null.
    DealerShipRes rep = (DealerShipRes) this.secondaryButtonView;
    String phone = null;
    String address = null;
    String addressDistance = null;
    String email = null;
    String locateDealership = null;
    String concat = null;

    if ((dirtyFlags & 0x3L) != 0) {
      // With a null object every string stays null, and each text view is given null.
      if (rep != null) {
        phone = rep.getPhone();
        address = rep.getAddress();
        addressDistance = rep.getDistanceToYourPosition();
        email = rep.getEmail();
        locateDealership = rep.getDealershipName();
      }

      // phone and e-mail on separate lines
      concat = LayoutHelpers.concat(LayoutHelpers.concat(phone, "\n"), email);
    }
    if ((dirtyFlags & 0x3L) != 0) {
      BindingAdapters.setTextValue(this.footerView, address);
      BindingAdapters.setTextValue(this.primaryButtonView, addressDistance);
      BindingAdapters.setTextValue(this.subtitleView, locateDealership);
      BindingAdapters.setTextValue(this.titleView, concat);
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
    this.secondaryButtonView = (DealerShipRes) variable;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(11);
    requestRebind();
    return true;
  }
}
