/*
 * Holds two buttons, a content frame and a message text for a two-button layout, and gives the
 * buttons second names for the show-username screen.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class TwoButtonBinding
extends ViewDataBinding {
    public static final int sDefaultIndex = 0;
    public final AppCompatButton cancelButton;
    public final AppCompatButton confirmButton;
    public final FrameLayout contentContainer;
    public final AppCompatTextView messageText;

    /** The show-username screen's names: log in, and forgot password. */
    public final AppCompatButton btnLogin;
    public final AppCompatButton btnForgotPassword;

    /** Inflates fragment_show_username. */
    public static TwoButtonBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // The binding type is inferred from the return type, so a layout whose binding is not a
        // TwoButtonBinding fails here with ClassCastException.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.syleno.mantelematics.R.layout.fragment_show_username, parent, attachToParent);
    }

    public TwoButtonBinding(Object object, View view, AppCompatButton appCompatButton, AppCompatButton appCompatButton2, FrameLayout frameLayout, AppCompatTextView appCompatTextView) {
        super(0, view, object);
        this.cancelButton = appCompatButton;
        this.confirmButton = appCompatButton2;
        this.contentContainer = frameLayout;
        this.messageText = appCompatTextView;
        // The log-in button is the confirm button (the second button argument) and forgot-password
        // is the cancel button (the first), so both names reach one view.
        this.btnLogin = appCompatButton2;
        this.btnForgotPassword = appCompatButton;
    }
}
