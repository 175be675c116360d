/*
 * Holds the main container's toolbar, title text, fragment container and root layout for a
 * subclass to supply.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class MainContainerBinding extends ViewDataBinding {
    public final Toolbar toolbar;
    public final TextView titleText;
    public final FragmentContainerView fragmentContainer;
    public final ConstraintLayout rootLayout;

    /**
     * The parameter order (root, title, toolbar, root layout, fragment container, component)
     * differs from the field order, so callers must follow this signature and not the fields.
     */
    public MainContainerBinding(View _root, TextView titleText, Toolbar toolbar, ConstraintLayout rootLayout, FragmentContainerView fragmentContainer, Object _bindingComponent) {
        super(0, _root, _bindingComponent);
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.fragmentContainer = fragmentContainer;
        this.rootLayout = rootLayout;
    }
}
