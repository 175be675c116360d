/*
 * Concrete binding for the state panel. It maps nine view slots from the layout and hands them to
 * the base class in its constructor order. On each pass whose flags contain 1, it tags the root
 * layout with a marker string. The dirty flags follow the same read-and-clear pattern under the
 * object lock.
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

public final class EmptyErrorBinding extends AbstractEmptyErrorBinding {
  public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
  public long dirtyFlags;

  public EmptyErrorBinding(View root) {
    this(root, ViewDataBinding.mapBindings(root, 9, null, VIEW_ID_MAP));
  }

  private EmptyErrorBinding(View root, Object[] bindings) {
    // Slots to fields: 5 btn_empty is primaryButton, 8 btn_error is secondaryButton, 2
    // empty_container is container, 4 empty_text is titleText, 6 error_container is contentLayout,
    // 7 error_text is messageText, 3 image_empty_content is imageView, 1 progress is loadingView,
    // and 0 is rootLayout.
    super(
        null,
        root,
        (MaterialButton) bindings[5],
        (MaterialButton) bindings[8],
        (ConstraintLayout) bindings[2],
        (TextView) bindings[4],
        (ConstraintLayout) bindings[6],
        (TextView) bindings[7],
        (AppCompatImageView) bindings[3],
        (LoadingViewSyleNo) bindings[1],
        (ConstraintLayout) bindings[0]);
    this.dirtyFlags = -1L;
    // The plain tag is cleared here and then set to the marker string by the first
    // executeBindings, because invalidateAll leaves the flags at 1.
    this.rootLayout.setTag(null);
    root.setTag(R.id.dataBinding, this);
    this.invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long flags;
    synchronized (this) {
      flags = this.dirtyFlags;
      // Zeroing under the lock means a concurrent invalidateAll either lands before this read or
      // leaves 1 for the next pass.
      this.dirtyFlags = 0L;
    }
    // Tags the root layout on the first binding pass.
    if ((flags & 1L) != 0L) {
      // Bit 1 is the one invalidateAll() sets; any later call to invalidateAll() makes the next pass tag again.
      this.rootLayout.setTag("UIApiState_ROOT_TAG");
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      // True from construction until the first pass, and again after each invalidateAll.
      return this.dirtyFlags != 0L;
    }
  }

  static {
    VIEW_ID_MAP.put(R.id.progress, 1);
    VIEW_ID_MAP.put(R.id.empty_container, 2);
    VIEW_ID_MAP.put(R.id.image_empty_content, 3);
    VIEW_ID_MAP.put(R.id.empty_text, 4);
    VIEW_ID_MAP.put(R.id.btn_empty, 5);
    VIEW_ID_MAP.put(R.id.error_container, 6);
    VIEW_ID_MAP.put(R.id.error_text, 7);
    VIEW_ID_MAP.put(R.id.btn_error, 8);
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
    return false;
  }

  @Override
  public final boolean setVariable(Object variable) {
    return true;
  }
}
