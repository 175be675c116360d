/*
 * Displays one activity feed entry by copying five string fields of an ActivityFeedResponse into
 * text views. The event timestamp goes through AlphaBindingAdapters.setFormattedTimestamp, and
 * duration, alert count, position description and registration go through
 * BindingAdapters.setTextValue. The constructor maps the layout into a 23-slot array and hands
 * most views to the superclass. It then registers itself on the root and calls invalidateAll. That
 * sets dirty bit 2 and requests a rebind. executeBindings later takes and clears the flags under
 * the lock, reads the inherited activityFeedResponse field and writes the views whenever bit 1 or
 * bit 2 is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.async.BindingAdapters;
import app.format.AlphaBindingAdapters;

import com.syleno.enduser.network.apimodel.ActivityFeedResponse;
import com.syleno.mantelematics.R;

// Binding for ActivityFeedItemBinding (data-bound layout).
public final class ActivityFeedItemBinding2 extends ActivityFeedItemBinding {
  /**
   * Maps layout view ids to slot indexes in the array built by mapBindings; only ids 6 to 22 are
   * listed, and slot 0 holds the root ConstraintLayout that the constructor casts.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.ic_user, 6);
    sViewsWithIds.put(R.id.rating, 7);
    sViewsWithIds.put(R.id.txtUsername, 8);
    sViewsWithIds.put(R.id.txtArchive, 9);
    sViewsWithIds.put(R.id.flTxtRegistration, 10);
    sViewsWithIds.put(R.id.txt_name_desc, 11);
    sViewsWithIds.put(R.id.imgCar, 12);
    sViewsWithIds.put(R.id.imgDot, 13);
    sViewsWithIds.put(R.id.txtYourLocation, 14);
    sViewsWithIds.put(R.id.txtDistance, 15);
    sViewsWithIds.put(R.id.txtTime, 16);
    sViewsWithIds.put(R.id.txtTimeValue, 17);
    sViewsWithIds.put(R.id.txtDate, 18);
    sViewsWithIds.put(R.id.divider, 19);
    sViewsWithIds.put(R.id.llRange, 20);
    sViewsWithIds.put(R.id.avg_speed, 21);
    sViewsWithIds.put(R.id.txtNavigate, 22);
  }
  public final AppCompatTextView durationText2;
  public final AppCompatTextView alertCountText;
  public ActivityFeedItemBinding2(View root) {
    // The array size 23 is one more than the highest slot index, 22, in sViewsWithIds.
    this(root, ViewDataBinding.mapBindings(root, 23, null, sViewsWithIds));
  }
  private ActivityFeedItemBinding2(View root, Object[] bindings) {
    // The casts must match the layout's widget types, and the argument order must match the
    // superclass constructor's parameters; a mismatched slot throws ClassCastException here.
    super(null, root, (AppCompatTextView) bindings[21], (AppCompatTextView) bindings[3],
        (AppCompatImageView) bindings[12], (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[9],
        (AppCompatTextView) bindings[15], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[11],
        (AppCompatTextView) bindings[22], (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[17]);
    // Each bound view's tag is reset to null once the slot array has been built.
    this.subtitleText.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Slots 4 and 5 are kept as fields of this class rather than passed to the superclass.
    this.durationText2 = (AppCompatTextView) bindings[4];
    this.durationText2.setTag(null);
    this.alertCountText = (AppCompatTextView) bindings[5];
    this.alertCountText.setTag(null);
    this.costText.setTag(null);
    this.statusText.setTag(null);
    // Storing the binding under R.id.dataBinding on the root lets it be looked up from the root
    // view.
    root.setTag(R.id.dataBinding, this);
    // Marking everything dirty at construction makes the first executeBindings write all five
    // views.
    invalidateAll();
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 2 is the "everything" bit and falls inside the 0x3 mask tested in executeBindings;
      // assigning instead of OR-ing is enough because this bit alone forces a full pass.
      mDirtyFlags = 2L;
    }
    requestRebind();
  }
  @Override
  public boolean hasPendingBindings() {
    // The flags are read under the same lock that writers use, so a set made on another thread is
    // seen.
    synchronized(this) {
      if (mDirtyFlags != 0L) {
        return true;
      }
    }
    return false;
  }
  @Override
  public boolean setVariable(Object variable) {
    // No variable is accepted here; returning false reports that nothing was stored.
    return false;
  }
  @Override
  public boolean onFieldChange(int localFieldId, int fieldId, Object object) {
    // No observable fields are registered, so no field change leads to a rebind.
    return false;
  }
  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    java.lang.String activityFeedResponseOutAlertCount = null;
    java.lang.String activityFeedResponseOutRegistration = null;
    java.lang.String activityFeedResponseOutDuration = null;
    java.lang.String activityFeedResponseOutPositionDescription = null;
    java.lang.String activityFeedResponseOutEventTs = null;

    synchronized(this) {
      // Taking a snapshot and clearing it under the lock means that a change made during this pass
      // sets fresh bits and leads to another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // A local copy keeps one response reference for the whole pass even if the field is reassigned
    // meanwhile.
    ActivityFeedResponse activityFeedResponse = this.activityFeedResponse;
    // With a null response all five strings stay null.
    if ((dirtyFlags & 0x3L) != 0 && activityFeedResponse != null) {
      // read activityFeedResponse.out_alert_count
      activityFeedResponseOutAlertCount = activityFeedResponse.getOut_alert_count();
      // read activityFeedResponse.out_registration
      activityFeedResponseOutRegistration = activityFeedResponse.getOut_registration();
      // read activityFeedResponse.out_duration
      activityFeedResponseOutDuration = activityFeedResponse.getOut_duration();
      // read activityFeedResponse.out_position_description
      activityFeedResponseOutPositionDescription = activityFeedResponse.getOut_position_description();
      // read activityFeedResponse.out_event_ts
      activityFeedResponseOutEventTs = activityFeedResponse.getOut_event_ts();
    }

    // This runs even when the response is null, so every target view then receives null.
    if ((dirtyFlags & 0x3L) != 0) {
      // targetView:subtitleText
      AlphaBindingAdapters.setFormattedTimestamp(this.subtitleText, activityFeedResponseOutEventTs);
      // targetView:durationText2
      BindingAdapters.setTextValue(this.durationText2, activityFeedResponseOutDuration);
      // targetView:alertCountText
      BindingAdapters.setTextValue(this.alertCountText, activityFeedResponseOutAlertCount);
      // targetView:costText
      BindingAdapters.setTextValue(this.costText, activityFeedResponseOutPositionDescription);
      // targetView:statusText
      BindingAdapters.setTextValue(this.statusText, activityFeedResponseOutRegistration);
    }
  }

  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
