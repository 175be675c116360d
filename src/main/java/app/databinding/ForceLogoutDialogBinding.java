/*
 * Holds the title, message and confirm-button text views of a forced-logout dialog, together with
 * mutable dialog-argument and view-model slots.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.logout.DialogArguments;
import com.syleno.enduser.ui.dialog.force_logout.ForceLogoutDialogViewModel;

public abstract class ForceLogoutDialogBinding extends ViewDataBinding
{
    /**
     * Public and mutable; the constructor leaves this field and viewModel null until something
     * assigns them.
     */
    public DialogArguments dialogArguments;
    public final AppCompatTextView confirmButton;
    public final AppCompatTextView messageText;
    public final AppCompatTextView titleText;
    public ForceLogoutDialogViewModel viewModel;
    
    /**
     * The three text views arrive as title, message, confirm and share one type, so swapping two
     * still compiles but binds the wrong view.
     */
    public ForceLogoutDialogBinding(final Object o, final View view, final AppCompatTextView titleText, final AppCompatTextView messageText, final AppCompatTextView confirmButton) {
        super(1, view, o);
        this.titleText = titleText;
        this.messageText = messageText;
        this.confirmButton = confirmButton;
    }
    
    public abstract void setViewModel(final DialogArguments p0);
}
