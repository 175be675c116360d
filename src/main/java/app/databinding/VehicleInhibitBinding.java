/*
 * Binds one vehicle row from a GetInhibitStatusAllModel. The registration fills the value text,
 * and the ignition value picks a key-on or key-off icon with a green or grey tint. The status
 * string decides whether the title is shown. setVariable sets bit 1 and invalidateAll sets bit 32;
 * executeBindings recomputes and applies everything when either is set and writes nothing
 * otherwise.
 */
package app.databinding;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.syleno.enduser.network.apimodel.GetInhibitStatusAllModel;
import com.syleno.mantelematics.R;

import app.async.BindingAdapters;
import androidx.core.content.ContextCompat;

public final class VehicleInhibitBinding extends InhibitStatusBinding {
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slots 4 to 6 come from the id table, and view_divider in slot 6 is not passed on. Slots 0 to
    // 3 are the container, status icon, value and title views, whose tags are cleared.
    sViewsWithIds.put(R.id.ignition_switch, 4);
    sViewsWithIds.put(R.id.txt_name_desc, 5);
    sViewsWithIds.put(R.id.view_divider, 6);
  }
  public long mDirtyFlags;

  public VehicleInhibitBinding(View view) {
    this(view, mapBindings(view, 7, null, sViewsWithIds));
  }

  private VehicleInhibitBinding(View view, Object[] bindings) {
    super(null, view, ((SwitchCompat) bindings[4]), ((AppCompatImageView) bindings[1]), ((ConstraintLayout) bindings[0]), ((AppCompatTextView) bindings[3]), ((AppCompatTextView) bindings[5]), ((AppCompatTextView) bindings[2]));
    this.mDirtyFlags = -1;
    this.statusIcon.setTag(null);
    this.container.setTag(null);
    this.titleView.setTag(null);
    this.valueView.setTag(null);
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
    GetInhibitStatusAllModel model = this.model;
    int visibility = 0;
    String status = null;
    // 33 is bit 1 from setVariable plus bit 32 from invalidateAll.
    long modelDirty = dirtyFlags & 33;
    String outRegistration;
    boolean enabled;
    Drawable statusDrawable;
    int tintColor;
    if (modelDirty != 0) {
      java.lang.Integer outIgnition;
      String outStatus;
      if (model != null) {
        outIgnition = model.getOut_ignition();
        outRegistration = model.getOutRegistration();
        outStatus = model.getOutStatus();
      } else {
        outStatus = null;
        outIgnition = null;
        outRegistration = null;
      }
      String ignition = null;
      if (outIgnition != null) {
        ignition = outIgnition.toString();
      }
      // This is a substring test, so "ENABLED" counts as enabled, while "DISABLED" does not
      // contain "ENABLE" and stays false.
      enabled = (outStatus != null) ? outStatus.contains("ENABLE") : false;
      if (modelDirty != 0) {
        // Bit 256 marks the not-enabled case, and it is what lets the DISABLE check below run.
        if (enabled) {
          dirtyFlags |= 512;
        } else {
          dirtyFlags |= 256;
        }
      }
      // The Integer is compared through its string form, so only the value 2 selects the on state;
      // null or any other value selects off. For example, out_ignition 2 gives ic_key_on tinted
      // vehicle_state_green.
      boolean ignitionEquals2 = (ignition != null) ? ignition.equals("2") : false;
      if ((dirtyFlags & 33) != 0) {
        if (ignitionEquals2) {
          dirtyFlags |= 128;
          dirtyFlags |= 2048;
        }
        else {
          dirtyFlags |= 64;
          dirtyFlags |= 1024;
        }
      }
      // The drawable and tint are resolved from the status icon's context even for a null model,
      // which then shows the key-off icon in grey.
      statusDrawable = ContextCompat.getDrawable(this.statusIcon.getContext(), ignitionEquals2 ? R.drawable.ic_key_on : R.drawable.ic_key_off);
      tintColor = ignitionEquals2 ? androidx.databinding.ViewDataBinding.getColorFromResource(this.statusIcon, R.color.vehicle_state_green) : androidx.databinding.ViewDataBinding.getColorFromResource(this.statusIcon, R.color.vehicle_state_grey);
      status = outStatus;
    } else {
      outRegistration = null;
      statusDrawable = null;
      tintColor = 0;
      enabled = false;
    }
    // the title is hidden whenever the status mentions ENABLE or DISABLE
    boolean hidden;
    // Bit 256 is set only when the model is dirty and the status lacks ENABLE. For example,
    // "DISABLED" hides the title here, while "UNKNOWN" or a null status leaves it visible.
    if ((dirtyFlags & 256) != 0 && status != null) {
      hidden = status.contains("DISABLE");
    } else {
      hidden = false;
    }
    long visibilityDirty = dirtyFlags & 33;
    if (visibilityDirty != 0) {
      // An enabled status forces the hidden branch, so "ENABLED" removes the title too.
      if (enabled) {
        hidden = true;
      }
      if (visibilityDirty != 0) {
        dirtyFlags |= hidden ? 8192 : 4096;
      }
      if (hidden) {
        // A GONE title takes no layout space. Otherwise visibility stays 0,
        // which is VISIBLE.
        visibility = View.GONE;
      }
    }
    if ((dirtyFlags & 33) != 0) {
      this.statusIcon.setImageDrawable(statusDrawable);
      this.titleView.setVisibility(visibility);
      // With a null model, null is passed as the registration text.
      BindingAdapters.setText(this.valueView, outRegistration);
      // setImageTintList exists only from API 21, so on older devices this binding applies no
      // tint.
      if (androidx.databinding.ViewDataBinding.SDK_INT >= 21) {
        this.statusIcon.setImageTintList(ColorStateList.valueOf(tintColor));
      }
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
      mDirtyFlags = 32;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, int fieldId, Object obj) {
    return false;
  }

  @Override
  public final boolean setVariable(Object obj) {
    // An argument of another type throws ClassCastException before bit 1 is set.
    this.model = (GetInhibitStatusAllModel) obj;
    synchronized (this) {
      mDirtyFlags |= 1;
    }
    notifyPropertyChanged(11);
    requestRebind();
    return true;
  }
}
