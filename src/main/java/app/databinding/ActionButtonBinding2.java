/*
 * Holds one button for a layout binding under two public names. The constructor assigns the same
 * button to both fields, so either name reaches one view, and a subclass supplies that view.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

public abstract class ActionButtonBinding2 extends androidx.databinding.ViewDataBinding {
    public static final int defaultIndex = 0;

    public final AppCompatButton actionButton;
    /** The alerts footer's "load more" button (the same view). */
    public final AppCompatButton vLoadMore;
    public ActionButtonBinding2(Object _bindingComponent, View _root, AppCompatButton actionButton
    ) {
        super(0, _root, _bindingComponent);
        this.actionButton = actionButton;
        this.vLoadMore = actionButton;
    }


}
