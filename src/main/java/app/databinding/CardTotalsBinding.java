package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import com.syleno.mantelematics.R;

/**
 * Binds the two text rows of the totals card. There are no variables, so bit 0b1 from m() is the
 * only dirty state.
 */
public final class CardTotalsBinding extends TwoTextBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds.put(R.ViewId.card_left_totals, 1);
    sViewsWithIds.put(R.ViewId.first_row, 2);
    sViewsWithIds.put(R.ViewId.second_row, 3);
  }

  public CardTotalsBinding(View root) {
    // Four slots: 0 is the root FrameLayout, 1 the card, and 2 and 3 the two rows passed to the
    // superclass.
    Object[] bindings = androidx.databinding.q_2.o(root, 4, null, sViewsWithIds);
    CardView cardLeftTotals = (CardView) bindings[1];
    super(null, root, (androidx.appcompat.widget.AppCompatTextView) bindings[2],
        (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        );
    ((FrameLayout) bindings[0]).setTag(null);
    root.setTag(R.ViewId.dataBinding, this);
    // Sets bit 0b1 and then calls s(). e() only clears the flag, since nothing is bound.
    m();
  }

  @Override
  public final void e() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public final boolean k() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void m() {
    synchronized(this) {
        mDirtyFlags = 0b1L;
    }
    s();
  }

  @Override
  public final boolean p(int localFieldId, int fieldId, Object object) {
    return false;
  }

  @Override
  public final boolean z(Object variable) {
    // Every variable is reported as set, so this layout never rejects one.
    boolean variableSet = true;
    return variableSet;
  }
}
