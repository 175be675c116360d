/*
 * Gives typed access to the divider layout's views without lookups: the constructor only stores
 * the five views it is given, and getRoot hands back the outer layout.
 */
package app.layouts;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of the "or" divider on the landing screen: a centred label between two lines.
 */
public final class OrDividerBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final View endLine;
    public final View startLine;
    public final AppCompatTextView tvOr;
    public final ConstraintLayout viewOrLanding;

    public OrDividerBinding(ConstraintLayout rootView, View endLine, View startLine, AppCompatTextView tvOr,
                            ConstraintLayout viewOrLanding) {
        this.rootView = rootView;
        this.endLine = endLine;
        this.startLine = startLine;
        this.tvOr = tvOr;
        this.viewOrLanding = viewOrLanding;
    }

    /**
     * The root is rootView, not viewOrLanding, even though both are ConstraintLayouts passed in
     * separately.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
