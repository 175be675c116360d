package app.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

/**
 * Holds only the toolbar view; this binding has no variables or setters.
 */
public abstract class ToolbarBinding extends androidx.databinding.ViewDataBinding {
    public final Toolbar toolbar;

    public ToolbarBinding(Object obj, View view, Toolbar toolbar) {
        super(0, view, obj);
        this.toolbar = toolbar;
    }

    /**
     * For the full toolbar_layout binding, which observes localFieldCount fields of its own.
     */
    protected ToolbarBinding(int localFieldCount, Object obj, View view, Toolbar toolbar) {
        super(localFieldCount, view, obj);
        this.toolbar = toolbar;
    }
}
