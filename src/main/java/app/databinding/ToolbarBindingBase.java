package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for a layout with an included toolbar.
 */
public abstract class ToolbarBindingBase extends ViewDataBinding {

    public final ToolbarBinding    toolbarBinding;

    public ToolbarBindingBase(Object bindingComponent, final View root, final ToolbarBinding toolbarBinding) {
        // Passes 1, like the web view base that also holds an included ToolbarBinding.
        super(1, root, bindingComponent);
        this.toolbarBinding = toolbarBinding;
    }
}
