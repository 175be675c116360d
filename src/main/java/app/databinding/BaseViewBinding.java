/*
 * Abstract base binding that keeps a layout's button, compose view, container frame, title and
 * subtitle text views as final fields set once in the constructor. btnResend is a second field
 * that holds the same button.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;

public abstract class BaseViewBinding extends ViewDataBinding
{
    public final AppCompatButton button;
    public final ComposeView composeView;
    public final FrameLayout container;
    public final AppCompatTextView subtitleView;
    public final AppCompatTextView titleView;

    /** The code screen's name for its button. */
    public final AppCompatButton btnResend;

    public BaseViewBinding(final Object o, final View element, final AppCompatButton button, final ComposeView composeView, final FrameLayout container, final AppCompatTextView titleView, final AppCompatTextView subtitleView) {
        super(0, element, o);
        this.button = button;
        this.composeView = composeView;
        this.container = container;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        // Both fields point to one view, so code that uses either name reaches the same button.
        this.btnResend = button;
    }
}
