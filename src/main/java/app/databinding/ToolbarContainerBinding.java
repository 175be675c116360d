/*
 * Abstract binding base holding a toolbar and the constraint layout around it. Its constructor
 * only stores the two views it receives, and a subclass does the view mapping and binding.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarContainerBinding extends ViewDataBinding {
    public final ConstraintLayout constraintLayout;
    public final Toolbar toolbar;

    public ToolbarContainerBinding(Object obj, View view, ConstraintLayout constraintLayout, Toolbar toolbar) {
        super(0, view, obj);
        this.constraintLayout = constraintLayout;
        this.toolbar = toolbar;
    }
}
