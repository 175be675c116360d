/*
 * Hands the change-password screen's views to InputFormBinding without binding any expressions.
 * The id table locates slots 2 to 14, and the constructor passes ten of them up. It binds the
 * optional slot-1 view through ViewCompatUtil.bind and tags the root with this binding. The dirty
 * flags only record that a pass is pending, since executeBindings just clears them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.syleno.mantelematics.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ct.uicomponents.customview.ErrorMessageView;

import app.bridge.ViewCompatUtil;

public final class ChangePasswordBinding extends InputFormBinding {
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // toolbar, scroll_container and screen_title fill slots 2 to 4 but are not passed to the
    // superclass, so no field of this binding refers to them.
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.scroll_container, 3);
    sViewsWithIds.put(R.id.screen_title, 4);
    sViewsWithIds.put(R.id.new_password_layout, 5);
    sViewsWithIds.put(R.id.et_new_password, 6);
    sViewsWithIds.put(R.id.confirm_new_password_layout, 7);
    sViewsWithIds.put(R.id.et_confirm_new_password, 8);
    sViewsWithIds.put(R.id.minimum_char_error, 9);
    sViewsWithIds.put(R.id.number_error, 10);
    sViewsWithIds.put(R.id.symbol_error, 11);
    sViewsWithIds.put(R.id.uppercase_error, 12);
    sViewsWithIds.put(R.id.password_not_matched_error, 13);
    sViewsWithIds.put(R.id.btn_submit, 14);
  }
  public long mDirtyFlags;

  public ChangePasswordBinding(View view) {
    this(view, mapBindings(view, 15, null, sViewsWithIds));
  }

  private ChangePasswordBinding(View view, Object[] bindings) {
    // The arguments do not follow slot order: submit button 14, confirm layout 7, confirm field 8,
    // new-password field 6, minimum-length error 9, new-password layout 5, number error 10,
    // mismatch error 13, symbol error 11, uppercase error 12.
    super(null, view, ((AppCompatButton) bindings[14]), ((TextInputLayout) bindings[7]), ((TextInputEditText) bindings[8]), ((TextInputEditText) bindings[6]), ((ErrorMessageView) bindings[9]), ((TextInputLayout) bindings[5]), ((ErrorMessageView) bindings[10]), ((ErrorMessageView) bindings[13]), ((ErrorMessageView) bindings[11]), ((ErrorMessageView) bindings[12]));
    this.mDirtyFlags = -1;
    Object extraView = bindings[1];
    // Slot 1 has no id entry and can be null, in which case ViewCompatUtil.bind is not called at
    // all.
    if (extraView != null) {
      ViewCompatUtil.bind((View) extraView);
    }
    ((ConstraintLayout) bindings[0]).setTag(null);
    view.setTag(R.id.dataBinding, this);
    invalidateAll();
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
    // Any object is accepted and discarded; nothing is stored or marked dirty, so no rebind
    // follows.
    return true;
  }
}
