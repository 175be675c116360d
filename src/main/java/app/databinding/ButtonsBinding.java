/*
 * Abstract base holding a title, four buttons, the layout that contains them and an
 * OrDividerBinding. Each is assigned once in the constructor. Subclasses pass in views already
 * cast from their mapped bindings array and implement the binding cycle themselves.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.layouts.OrDividerBinding;

public abstract class ButtonsBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView titleView;

    @NonNull
    public final AppCompatButton primaryButton;

    @NonNull
    public final AppCompatButton secondaryButton;

    @NonNull
    public final AppCompatButton tertiaryButton;

    @NonNull
    public final AppCompatButton quaternaryButton;

    @NonNull
    public final ConstraintLayout buttonLayout;

    /**
     * Holds a nested OrDividerBinding rather than a view, and is marked non-null like the view
     * fields.
     */
    @NonNull
    public final OrDividerBinding listenerHolder;

    /**
     * All four buttons share one type, so a subclass that passes them in the wrong order still
     * compiles. The order here (primary, secondary, tertiary, quaternary) decides which field gets
     * which view.
     */
    public ButtonsBinding(
            Object bindingComponent,
            View root,
            AppCompatTextView titleView,
            AppCompatButton primaryButton,
            AppCompatButton secondaryButton,
            AppCompatButton tertiaryButton,
            AppCompatButton quaternaryButton,
            ConstraintLayout buttonLayout,
            OrDividerBinding listenerHolder
    ) {
        super(0, root, bindingComponent);
        this.titleView = titleView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.tertiaryButton = tertiaryButton;
        this.quaternaryButton = quaternaryButton;
        this.buttonLayout = buttonLayout;
        this.listenerHolder = listenerHolder;
    }
}
