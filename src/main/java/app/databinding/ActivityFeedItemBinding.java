/*
 * Holds the views of one activity feed row: an avatar and ten text views for title, subtitle,
 * time, distance, duration, cost, driver, vehicle, status and note, plus a mutable response object
 * for the row's data. A subclass supplies the views once through the constructor; the response
 * field is written later.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.syleno.enduser.network.apimodel.ActivityFeedResponse;

public abstract class ActivityFeedItemBinding extends ViewDataBinding {


    public final AppCompatImageView avatarImage;
    public final AppCompatTextView costText;
    public final AppCompatTextView distanceText;
    public final AppCompatTextView driverText;
    public final AppCompatTextView durationText;
    public final AppCompatTextView noteText;
    public final AppCompatTextView statusText;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView timeText;
    public final AppCompatTextView titleText;
    public final AppCompatTextView vehicleText;
    /**
     * Not set by the constructor, so it stays null until a caller assigns it.
     */
    public ActivityFeedResponse activityFeedResponse;

    /**
     * Every parameter except avatarImage is an AppCompatTextView, so a subclass that passes them
     * out of this order compiles and shows data in the wrong view.
     */
    public ActivityFeedItemBinding(Object _bindingComponent, View _root, AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatImageView avatarImage, AppCompatTextView timeText, AppCompatTextView distanceText, AppCompatTextView durationText, AppCompatTextView costText, AppCompatTextView driverText, AppCompatTextView vehicleText, AppCompatTextView statusText, AppCompatTextView noteText) {
        super(0, _root, _bindingComponent);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.avatarImage = avatarImage;
        this.timeText = timeText;
        this.distanceText = distanceText;
        this.durationText = durationText;
        this.costText = costText;
        this.driverText = driverText;
        this.vehicleText = vehicleText;
        this.statusText = statusText;
        this.noteText = noteText;
    }

}
