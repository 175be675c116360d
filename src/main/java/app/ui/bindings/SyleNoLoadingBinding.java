/*
 * Data-binding holder for a loading layout's ring and icon images, which takes the views from
 * mapBindings slots instead of binding expressions. Its dirty flag only tracks whether a rebind is
 * pending, so executeBindings just clears it.
 */
package app.ui.bindings;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.syleno.mantelematics.R;

/**
 * Binding of view_loading_syleno (LoadingViewSyleNo): the spinning ring and the icon in its
 * middle. Nothing is bound; the view drives them from code.
 */
public final class SyleNoLoadingBinding extends ViewDataBinding {
  /**
   * Maps view ids to slots in the array mapBindings returns: loading_image to 1 and icon_image to
   * 2, the slots the constructor casts.
   */
  public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
  public final AppCompatImageView loadingImage;
  public final AppCompatImageView iconImage;
  /**
   * Starts at -1 (all bits set), becomes 1 after invalidateAll and 0 after executeBindings. Any
   * nonzero value means a rebind is pending.
   */
  public long dirtyFlags;

  static {
    VIEW_ID_MAP.put(R.id.loading_image, 1);
    VIEW_ID_MAP.put(R.id.icon_image, 2);
  }

  public SyleNoLoadingBinding(View root) {
    // Three slots (0 to 2) so that the highest mapped index, 2, fits in the array.
    this(root, ViewDataBinding.mapBindings(root, 3, null, VIEW_ID_MAP));
  }

  private SyleNoLoadingBinding(View root, Object[] bindings) {
    super(0, root, null);
    this.loadingImage = (AppCompatImageView) bindings[1];
    this.iconImage = (AppCompatImageView) bindings[2];
    this.dirtyFlags = -1L;
    // Tags root with this binding so that a later lookup of the binding from the view finds this
    // instance.
    root.setTag(R.id.dataBinding, this);
    // Sets the flag to 1 and schedules a rebind, which executeBindings resolves by clearing the
    // flag.
    this.invalidateAll();
  }

  /** Inflates view_loading_syleno into parent (added to it when attachToParent). */
  public static SyleNoLoadingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_loading_syleno, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new SyleNoLoadingBinding(root);
  }

  @Override
  public final void executeBindings() {
    // Locked on this so a clear cannot interleave with an invalidateAll from another thread.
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
    // No observable fields are registered, so no change ever triggers a rebind.
    return false;
  }

  @Override
  public final boolean setVariable(Object variable) {
    // Any variable is accepted and then ignored.
    return true;
  }
}
