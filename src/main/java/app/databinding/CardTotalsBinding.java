package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import com.syleno.mantelematics.R;

/**
 * Binds the two text rows of the totals card. There are no variables, so bit 0b1 from invalidateAll() is the
 * only dirty state.
 */
public final class CardTotalsBinding extends TwoTextBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds.put(R.id.card_left_totals, 1);
    sViewsWithIds.put(R.id.first_row, 2);
    sViewsWithIds.put(R.id.second_row, 3);
  }

  public CardTotalsBinding(View root) {
    // Four slots: 0 is the root FrameLayout, 1 the card, and 2 and 3 the two rows passed to the
    // superclass.
    this(root, androidx.databinding.ViewDataBinding.mapBindings(root, 4, null, sViewsWithIds));
  }

  private CardTotalsBinding(View root, Object[] bindings) {
    super(null, root, (androidx.appcompat.widget.AppCompatTextView) bindings[2],
        (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        );
    CardView cardLeftTotals = (CardView) bindings[1];
    ((FrameLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Sets bit 0b1 and then calls requestRebind(). executeBindings() only clears the flag, since nothing is bound.
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0b1L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
    return false;
  }

  @Override
  public final boolean setVariable(Object variable) {
    // Every variable is reported as set, so this layout never rejects one.
    boolean variableSet = true;
    return variableSet;
  }
}
