/*
 * Concrete binding for the dialog layout. It maps the view tree into eleven slots, passes them to
 * the base fields, and installs throttled click listeners on the four buttons and the icon.
 * dirtyFlags records pending work: invalidateAll sets it and requests a rebind, and
 * executeBindings reads and clears it under the same lock. Each ClickDispatcher is created once
 * and reattached only on passes whose flags contain 4.
 */
package app.ui.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import app.common.ViewBindingsKt;
import app.listeners.ClickDispatcher;

import com.syleno.mantelematics.R;

public final class DialogBinding extends AbstractDialogBinding {
  /**
   * Maps layout ids to array slots. The slots not listed here are the views whose plain tags the
   * constructor clears.
   */
  public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
  public final ClickDispatcher firstListener;
  public final ClickDispatcher fourthListener;
  public final ClickDispatcher fifthListener;
  public long dirtyFlags;
  public final ClickDispatcher secondListener;
  public final ClickDispatcher thirdListener;

  public DialogBinding(View root) {
    this(root, ViewDataBinding.mapBindings(root, 11, null, VIEW_ID_MAP));
  }

  private DialogBinding(View root, Object[] bindings) {
    // titleText is index 6, checkMessage 9, messageText 7 (tv_message) and checkText 10
    // (tv_check_message); icon 1 and buttons 2 to 5 are not in VIEW_ID_MAP; index 0 is the
    // NestedScrollView.
    super(
        null,
        root,
        (AppCompatButton) bindings[2],
        (AppCompatButton) bindings[3],
        (AppCompatButton) bindings[4],
        (AppCompatButton) bindings[5],
        (CheckBox) bindings[9],
        (AppCompatImageView) bindings[1],
        (AppCompatTextView) bindings[6],
        (AppCompatTextView) bindings[7],
        (AppCompatTextView) bindings[10]);
    // The starting -1 is replaced with 4 by invalidateAll at the end of the constructor.
    this.dirtyFlags = -1L;
    this.button1.setTag(null);
    this.button2.setTag(null);
    this.button3.setTag(null);
    this.button4.setTag(null);
    this.icon.setTag(null);
    ((NestedScrollView) bindings[0]).setTag(null);
    // The plain tags are cleared, and then this binding is stored under the R.id.dataBinding key,
    // so the root view leads back to its binding.
    root.setTag(R.id.dataBinding, this);
    // Each dispatcher's first number equals the bindings index of the view executeBindings() attaches it to:
    // button2 3, button3 4, button4 5, icon 1, button1 2.
    this.firstListener = new ClickDispatcher(5, 1, this);
    this.secondListener = new ClickDispatcher(3, 1, this);
    this.thirdListener = new ClickDispatcher(4, 1, this);
    this.fourthListener = new ClickDispatcher(1, 1, this);
    this.fifthListener = new ClickDispatcher(2, 1, this);
    // Called last, so all five listener fields are assigned before any binding pass reads them.
    this.invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long flags;
    synchronized (this) {
      // Reading and zeroing under one lock means an invalidateAll that races with this pass is
      // either handled now or leaves nonzero flags for the next pass.
      flags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    // Bit 4 is what invalidateAll() sets, so listeners are installed on the pass after invalidateAll(); the starting value
    // of -1 also contains it.
    if ((flags & 4L) != 0L) {
      // Example: after invalidateAll, flags is 4, 4 & 4 is nonzero, and all five views get
      // listeners. A pass with flags 0 attaches nothing.
      ViewBindingsKt.setThrottledClickListener(this.button1, this.fifthListener);
      ViewBindingsKt.setThrottledClickListener(this.button2, this.secondListener);
      ViewBindingsKt.setThrottledClickListener(this.button3, this.thirdListener);
      ViewBindingsKt.setThrottledClickListener(this.button4, this.firstListener);
      ViewBindingsKt.setThrottledClickListener(this.icon, this.fourthListener);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      // True from construction until the first executeBindings, and again after each invalidateAll
      // until the next pass.
      return this.dirtyFlags != 0L;
    }
  }

  static {
    VIEW_ID_MAP.put(R.id.info_title, 6);
    VIEW_ID_MAP.put(R.id.tv_message, 7);
    VIEW_ID_MAP.put(R.id.flexbox_layout, 8);
    VIEW_ID_MAP.put(R.id.cb_check_message, 9);
    VIEW_ID_MAP.put(R.id.tv_check_message, 10);
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Uses 4 rather than 1 because executeBindings() tests only bit 4.
      this.dirtyFlags = 4L;
    }

    this.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
    // Returning false means field changes request no rebind.
    return false;
  }

  @Override
  public final boolean setVariable(Object variable) {
    // Returning false reports the variable as not used; nothing is stored.
    return false;
  }
}
