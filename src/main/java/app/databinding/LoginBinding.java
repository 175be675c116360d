/*
 * Binds a login layout that has several root views instead of one. mapViews fills one 11-slot
 * array from every root. The constructor then hands nine tagged views and two id-mapped text
 * fields to PhoneNumberFormBinding, clears those views' tags and marks each root with this
 * binding. No expressions are bound, so executeBindings only clears the pending flag set by
 * invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;

import com.syleno.enduser.ui.dialog.phonenumberselector.PhoneNumberSelector;
import com.syleno.mantelematics.R;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class LoginBinding extends PhoneNumberFormBinding {
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Only the two text fields are found by id, in slots 9 and 10. Slots 0 to 8 are the views
    // whose tags the constructor clears.
    sViewsWithIds.put(R.id.et_email, 9);
    sViewsWithIds.put(R.id.et_country, 10);
  }
  public long mDirtyFlags;

  public LoginBinding(View[] views) {
    this(views, mapViews(views));
  }

  private LoginBinding(View[] views, Object[] bindings) {
    // views[0] is the root handed to the superclass, so an empty array passes mapViews but then
    // throws ArrayIndexOutOfBoundsException here. Slot mapping: tab layout 0, code layout 1,
    // selector 2, phone layout 3, submit 4, next 5, error 6, title 7, group 8.
    super(null, views[0], ((AppCompatButton) bindings[4]), ((AppCompatTextView) bindings[7]), ((AppCompatButton) bindings[5]), ((TextInputLayout) bindings[3]), ((TextInputLayout) bindings[1]), ((TextInputEditText) bindings[10]), ((TextInputEditText) bindings[9]), ((AppCompatTextView) bindings[6]), ((PhoneNumberSelector) bindings[2]), ((Group) bindings[8]), ((TabLayout) bindings[0]));
    this.mDirtyFlags = -1;
    this.submitButton.setTag(null);
    this.titleText.setTag(null);
    this.nextButton.setTag(null);
    this.phoneLayout.setTag(null);
    this.codeLayout.setTag(null);
    this.errorText.setTag(null);
    this.phoneNumberSelector.setTag(null);
    this.contentGroup.setTag(null);
    this.tabLayout.setTag(null);
    // Every root, not only views[0], is tagged with this binding.
    for (int i = 0; i < views.length; i++) {
      views[i].setTag(R.id.dataBinding, this);
    }
    invalidateAll();
  }

  // collects the bound views of every root view into one array
  private static Object[] mapViews(View[] views) {
    Object[] bindings = new Object[11];
    for (int i = 0; i < views.length; i++) {
      // All roots write into the same array, so views found under different roots end up in one
      // set of slots.
      mapBindings(views[i], bindings, null, sViewsWithIds, true);
    }
    return bindings;
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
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
      mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, int fieldId, Object obj) {
    return false;
  }

  @Override
  public final boolean setVariable(Object obj) {
    return true;
  }
}
