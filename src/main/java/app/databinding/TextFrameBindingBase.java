/*
 * Holds a title text view and a frame container for bindings built from such a layout.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for a title text and a frame container.
 */
public abstract class TextFrameBindingBase extends ViewDataBinding {

    // views
    public final FrameLayout frameContainer;
    public final AppCompatTextView titleView;

    // Constructor
    public TextFrameBindingBase(Object bindingComponent, final View root, final AppCompatTextView titleView, final FrameLayout frameContainer) {
        // A count of zero observed local fields. The constructor takes the title before the frame,
        // which is the reverse of the field order.
        super(0, root, bindingComponent);
        this.frameContainer = frameContainer;
        this.titleView      = titleView;
    }
}
