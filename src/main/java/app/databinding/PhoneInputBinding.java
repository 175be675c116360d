/*
 * Abstract binding for the select-account layout, inflated through DataBindingUtil with
 * fragment_select_account. It holds a button, a text input and a root layout, and the input and
 * the button can each also be reached under a second name.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

public abstract class PhoneInputBinding extends ViewDataBinding {
    public static final int viewModelVariableId = 0;

    public final AppCompatButton button;

    public final TextInputEditText inputField;

    public final ConstraintLayout rootLayout;

    /** The select-account screen's names: the account field and the next button. */
    public final TextInputEditText etSelectAccount;
    public final AppCompatButton btnNext;

    /** Inflates fragment_select_account. */
    public static PhoneInputBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // With attachToParent false, the caller must add the returned root view to the parent
        // itself.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.syleno.mantelematics.R.layout.fragment_select_account, parent, attachToParent);
    }

    public PhoneInputBinding(Object obj, View view, AppCompatButton appCompatButton, TextInputEditText textInputEditText, ConstraintLayout constraintLayout) {
        super(0, view, obj);
        this.button = appCompatButton;
        this.inputField = textInputEditText;
        this.rootLayout = constraintLayout;
        // The alias fields point to the same view objects as inputField and button, so a change
        // made through either name affects the one view.
        this.etSelectAccount = textInputEditText;
        this.btnNext = appCompatButton;
    }
}
