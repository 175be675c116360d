/*
 * Concrete binding for the image-state panel. It maps seven slots from the comp_image_state views
 * and hands slots to the base class fields. It has no bound expressions, so a binding pass only
 * clears dirtyFlags.
 */
package app.ui.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.syleno.mantelematics.R;
import com.google.android.material.button.MaterialButton;

import ct.uicomponents.LoadingViewSyleNo;

public final class LoadingBinding extends AbstractLoadingBinding {
  public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
  public long dirtyFlags;

  public LoadingBinding(View root) {
    this(root, ViewDataBinding.mapBindings(root, 7, null, VIEW_ID_MAP));
  }

  private LoadingBinding(View root, Object[] bindings) {
    // Slots to fields: 6 btn_error is actionButton, 3 error_container is container, 5 error_text
    // is messageText, 2 image_content is imageView, 1 progress is loadingView, and 0 is
    // rootLayout.
    super(
        null,
        root,
        (MaterialButton) bindings[6],
        (ConstraintLayout) bindings[3],
        (TextView) bindings[5],
        (AppCompatImageView) bindings[2],
        (LoadingViewSyleNo) bindings[1],
        (ConstraintLayout) bindings[0]);
    // Starts with every bit set; invalidateAll() then sets it to exactly 1 before calling requestRebind().
    this.dirtyFlags = -1L;
    this.rootLayout.setTag(null);
    // The binding is stored under the R.id.dataBinding key, separate from the plain tag cleared
    // just before.
    root.setTag(R.id.dataBinding, this);
    this.invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      // Clearing under the lock is all a pass does, so hasPendingBindings turns false after the
      // first pass and after each pass that follows invalidateAll.
      this.dirtyFlags = 0L;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      return this.dirtyFlags != 0L;
    }
  }

  static {
    VIEW_ID_MAP.put(R.id.progress, 1);
    VIEW_ID_MAP.put(R.id.image_content, 2);
    VIEW_ID_MAP.put(R.id.error_container, 3);
    VIEW_ID_MAP.put(R.id.image_error_content, 4);
    VIEW_ID_MAP.put(R.id.error_text, 5);
    VIEW_ID_MAP.put(R.id.btn_error, 6);
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      this.dirtyFlags = 1L;
    }

    this.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
    // Nothing observable is registered, so returning false requests no rebind.
    return false;
  }

  @Override
  public final boolean setVariable(Object variable) {
    return true;
  }
}
