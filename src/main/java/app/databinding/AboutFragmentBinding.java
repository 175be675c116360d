/*
 * Holds the about screen's views as final fields and passes the root view and binding component up
 * to ViewDataBinding. The constructor only stores what it is given; it finds no views and
 * registers no LiveData.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the about screen's binding (fragment_about): the terms and privacy rows, the version
 * text and the included toolbar.
 */
public abstract class AboutFragmentBinding extends ViewDataBinding {
    public final AppCompatTextView btnPrivacy;
    public final AppCompatTextView btnTermsCond;
    public final ConstraintLayout rootLayout;
    /**
     * A binding of the included toolbar layout, not a view, so its own views are reached through
     * it.
     */
    public final ToolbarLayoutBinding includedToolbar;
    public final AppCompatTextView txtVersion;

    public AboutFragmentBinding(Object bindingComponent, View root, AppCompatTextView btnPrivacy,
            AppCompatTextView btnTermsCond, ConstraintLayout rootLayout, ToolbarLayoutBinding includedToolbar,
            AppCompatTextView txtVersion) {
        super(1, root, bindingComponent);
        this.btnPrivacy = btnPrivacy;
        this.btnTermsCond = btnTermsCond;
        this.rootLayout = rootLayout;
        this.includedToolbar = includedToolbar;
        this.txtVersion = txtVersion;
    }
}
