/*
 * Hands the feedback survey layout's views to FeedbackSurveyLayoutBinding, with no bound
 * variables. Slots 1 to 4 come from the id table, and slot 0 is the NestedScrollView root whose
 * tag is cleared. The dirty flags only record that one pass is pending until executeBindings
 * clears them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.syleno.mantelematics.R;

public final class FeedbackSurveyBinding extends FeedbackSurveyLayoutBinding {
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.frag_feedback_survey_container, 1);
    sViewsWithIds.put(R.id.frag_feedback_survey_title, 2);
    sViewsWithIds.put(R.id.frag_feedback_survey_answer_type1, 3);
    sViewsWithIds.put(R.id.frag_feedback_survey_answer_type2, 4);
  }
  public long mDirtyFlags;

  public FeedbackSurveyBinding(View view) {
    this(view, mapBindings(view, 5, null, sViewsWithIds));
  }

  private FeedbackSurveyBinding(View view, Object[] bindings) {
    // Passed in the order answer field (3), answer list (4), container (1), title (2), not in slot
    // order.
    super(null, view, ((AppCompatEditText) bindings[3]), ((RecyclerView) bindings[4]), ((ConstraintLayout) bindings[1]), ((AppCompatTextView) bindings[2]));
    this.mDirtyFlags = -1;
    ((NestedScrollView) bindings[0]).setTag(null);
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
      // Bit 4 is never tested; any nonzero value only makes hasPendingBindings report true until
      // the next pass.
      mDirtyFlags = 4;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, int fieldId, Object obj) {
    return false;
  }

  @Override
  public final boolean setVariable(Object obj) {
    // Returns false for every variable, reporting that this layout accepts none.
    return false;
  }
}
