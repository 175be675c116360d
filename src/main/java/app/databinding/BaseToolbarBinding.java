/*
 * Abstract base that holds the container and the toolbar views, which subclasses fill in from
 * their own view mapping.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseToolbarBinding extends ViewDataBinding {

    public final androidx.constraintlayout.widget.ConstraintLayout container; //final
    public final androidx.appcompat.widget.Toolbar toolbar; //final

    public BaseToolbarBinding(Object component0, View root, androidx.constraintlayout.widget.ConstraintLayout container, androidx.appcompat.widget.Toolbar toolbar) {
        // Passes 0 as the local field count, so this binding observes no fields of its own.
        super(0, root, component0);
        this.container = container;
        this.toolbar = toolbar;
    }

}
