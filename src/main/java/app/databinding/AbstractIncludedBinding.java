/*
 * Its only view reference is a nested ToolbarBinding, exposed as layoutToolbar so the toolbar's
 * views are reached through it.
 */
package app.databinding;

import android.view.View;

public abstract class AbstractIncludedBinding extends androidx.databinding.ViewDataBinding {

    public final ToolbarBinding layoutToolbar;

    public AbstractIncludedBinding(Object _bindingComponent, View _root,
        ToolbarBinding layoutToolbar) {
        super(1, _root, _bindingComponent);
        this.layoutToolbar = layoutToolbar;
    }

}
