/*
 * Data-binding holder for a row layout with an image and two text views, taken from mapBindings
 * slots and passed to the shared row base. Nothing is bound, so the dirty flag only records
 * whether a rebind is pending.
 */
package app.ui.bindings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.syleno.mantelematics.R;

/**
 * Binding of navigation_drawer_normal_row (NavDrawerNormalRow): icon, title (messageText) and count
 * (titleText). Nothing is bound; the row sets the views from code.
 */
public final class TextRowBinding extends AbstractTextRowBinding {
  /**
   * image_view goes to slot 1, message_text to 2 and title_text to 3. The constructor reads these
   * slots by number.
   */
  public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
  public long dirtyFlags;

  static {
    VIEW_ID_MAP.put(R.id.image_view, 1);
    VIEW_ID_MAP.put(R.id.message_text, 2);
    VIEW_ID_MAP.put(R.id.title_text, 3);
  }

  public TextRowBinding(View root) {
    // Four slots (0 to 3) so that the highest mapped index, 3, fits.
    this(root, ViewDataBinding.mapBindings(root, 4, null, VIEW_ID_MAP));
  }

  private TextRowBinding(View root, Object[] bindings) {
    // The base takes title_text (slot 3) first, then image_view (1), then message_text (2).
    // Reordering the map or these casts would hand the base the wrong views.
    super(null, root, (AppCompatTextView) bindings[3], (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[2]);
    this.dirtyFlags = -1L;
    root.setTag(R.id.dataBinding, this);
    // Marks the binding dirty and schedules a rebind, which executeBindings answers by clearing
    // the flag.
    this.invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0L;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      return this.dirtyFlags != 0L;
    }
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
    // No observed fields exist, so no field change causes a rebind.
    return false;
  }

  @Override
  public final boolean setVariable(Object variable) {
    return true;
  }
}
