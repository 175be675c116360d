/*
 * Holds a toolbar screen's title text, toolbar, root layout and fragment container as final fields
 * set once by the constructor, for a subclass to bind.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

public abstract class ToolbarLayoutBinding2 extends androidx.databinding.ViewDataBinding {

    public final FragmentContainerView fragmentContainer;
    public final ConstraintLayout rootLayout;
    public final Toolbar toolbar;
    public final TextView titleText;

    /**
     * The parameter order differs from both the field order and the other bindings here, with the
     * binding component last, so callers must follow this signature.
     */
    public ToolbarLayoutBinding2(View view, TextView titleText, Toolbar toolbar,
            ConstraintLayout rootLayout, FragmentContainerView fragmentContainer, Object bindingComponent) {
        super(0, view, bindingComponent);
        this.fragmentContainer = fragmentContainer;
        this.rootLayout = rootLayout;
        this.toolbar = toolbar;
        this.titleText = titleText;
    }
}
