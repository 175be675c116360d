/*
 * Abstract base holding a title, an action button, a nested ToolbarBinding, a ComposeView and a
 * footer. Each is set once by the constructor for subclasses to use.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;

public abstract class ComposeButtonBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView titleView;

    @NonNull
    public final AppCompatButton actionButton;

    /**
     * A nested binding object, not a view, kept alongside the views.
     */
    @NonNull
    public final ToolbarBinding innerBinding;

    @NonNull
    public final ComposeView composeView;

    @NonNull
    public final AppCompatTextView footerView;

    public ComposeButtonBinding(
            Object bindingComponent,
            View root,
            AppCompatTextView titleView,
            AppCompatButton actionButton,
            ToolbarBinding innerBinding,
            ComposeView composeView,
            AppCompatTextView footerView
    ) {
        // Unlike the other bases here, this one passes 1 rather than 0 as the first super
        // argument.
        super(1, root, bindingComponent);
        this.titleView = titleView;
        this.actionButton = actionButton;
        this.innerBinding = innerBinding;
        this.composeView = composeView;
        this.footerView = footerView;
    }
}
