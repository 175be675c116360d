/*
 * Binds a progress layout made of a progress bar and a text view. There are no variables and no
 * watched fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.syleno.mantelematics.R;

/**
 * Progress layout with one text view. Only bit 0x1 is used, and invalidateAll() sets it. executeBindings() has nothing to
 * write and only clears the bit.
 */
public final class ProgressBinding extends SingleTextBinding {
  public static final SparseIntArray VIEWS_WITH_IDS;

  public long dirtyFlags = -1L;
  static {
    VIEWS_WITH_IDS = new SparseIntArray();
    VIEWS_WITH_IDS.put(R.id.progressBar, 1);
    VIEWS_WITH_IDS.put(R.id.tv_progress, 2);
  }

  public ProgressBinding(View _root) {
    // Three slots: 0 is the ConstraintLayout root, 1 the progress bar and 2 the text view. Only
    // the text view is passed to the superclass.
    this(_root, androidx.databinding.ViewDataBinding.mapBindings(_root, 3, null, VIEWS_WITH_IDS));
  }

  private ProgressBinding(View _root, Object[] bindings) {
    super(null, _root, (TextView) bindings[2]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Tagging the root with this binding lets a later lookup on the same view return this
    // instance.
    _root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final boolean setVariable(Object value) {

    return true;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        this.dirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if(dirtyFlags != 0L) {
        return true;
      }
        return false;
    }
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0L;
    }
  }
}
