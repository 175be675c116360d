/*
 * Holds the views of the feed archive screen: a header, the feed list, the MotionLayout root, a
 * layout for when there are no feeds, and a title. The static inflate method creates the layout
 * and returns the binding that data binding builds for it.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FeedLayoutBinding extends ViewDataBinding {


    public static final int NO_FLAGS = 0;



    public final FrameLayout feedHeader;
    public final RecyclerView feedList;
    public final MotionLayout motionLayout;
    public final LinearLayoutCompat noFeedsLayout;
    public final TextView titleView;

    public FeedLayoutBinding(Object _bindingComponent, View _root, FrameLayout feedHeader, RecyclerView feedList, MotionLayout motionLayout, LinearLayoutCompat noFeedsLayout, TextView titleView) {
        super(0, _root, _bindingComponent);
        this.feedHeader = feedHeader;
        this.feedList = feedList;
        this.motionLayout = motionLayout;
        this.noFeedsLayout = noFeedsLayout;
        this.titleView = titleView;
    }

    /** Inflates fragment_feed_archive (the archive tab). */
    public static FeedLayoutBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // DataBindingUtil.inflate is generic, so the cast to FeedLayoutBinding happens at this
        // return and fails with a ClassCastException if another binding type is built for the
        // layout. When attachToParent is false, parent only supplies layout parameters.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.syleno.mantelematics.R.layout.fragment_feed_archive, parent, attachToParent);
    }
}
