/*
 * Abstract binding base shared by form layouts with a submit button, input fields and
 * ErrorMessageView slots. Each view is stored under its form name, and some views again under the
 * reset-password layout's id names, so both names point at the same object. The static inflate
 * builds fragment_reset_password through DataBindingUtil.
 */
package app.databinding;

import android.view.View;

public abstract class InputFormBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Always 0, fixed in the static block.
     */
    public static final int DEFAULT_VALUE;
    public final androidx.appcompat.widget.AppCompatButton submitButton;
    public final com.google.android.material.textfield.TextInputLayout emailLayout;
    public final com.google.android.material.textfield.TextInputEditText emailInput;
    public final com.google.android.material.textfield.TextInputEditText nameInput;
    public final ct.uicomponents.customview.ErrorMessageView nameError;
    public final com.google.android.material.textfield.TextInputLayout phoneLayout;
    public final ct.uicomponents.customview.ErrorMessageView phoneError;
    public final ct.uicomponents.customview.ErrorMessageView emailError;
    public final ct.uicomponents.customview.ErrorMessageView passwordError;
    public final ct.uicomponents.customview.ErrorMessageView generalError;

    /** The reset-password screen's names (the layout ids) for the same views. */
    public final androidx.appcompat.widget.AppCompatButton btnSubmit;
    /**
     * Only five views get a second name; the five ErrorMessageView fields have none.
     */
    public final com.google.android.material.textfield.TextInputEditText etNewPassword;
    public final com.google.android.material.textfield.TextInputEditText etConfirmNewPassword;
    public final com.google.android.material.textfield.TextInputLayout newPasswordLayout;
    public final com.google.android.material.textfield.TextInputLayout confirmNewPasswordLayout;

    /** Inflates fragment_reset_password. */
    public static InputFormBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // DataBindingUtil.inflate returns the binding class generated for fragment_reset_password,
        // cast here to InputFormBinding; if that class is not an InputFormBinding, the call fails
        // with ClassCastException. attachToParent decides whether the inflated root is added to
        // parent.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.syleno.mantelematics.R.layout.fragment_reset_password, parent, attachToParent);
    }

    static {
        DEFAULT_VALUE = 0;
    }

    public InputFormBinding(Object _bindingComponent, View _root
        , androidx.appcompat.widget.AppCompatButton submitButton
        , com.google.android.material.textfield.TextInputLayout emailLayout
        , com.google.android.material.textfield.TextInputEditText emailInput
        , com.google.android.material.textfield.TextInputEditText nameInput
        , ct.uicomponents.customview.ErrorMessageView nameError
        , com.google.android.material.textfield.TextInputLayout phoneLayout
        , ct.uicomponents.customview.ErrorMessageView phoneError
        , ct.uicomponents.customview.ErrorMessageView emailError
        , ct.uicomponents.customview.ErrorMessageView passwordError
        , ct.uicomponents.customview.ErrorMessageView generalError
    ) {
        super(0, _root, _bindingComponent);
        this.submitButton = submitButton;
        this.emailLayout = emailLayout;
        this.emailInput = emailInput;
        this.nameInput = nameInput;
        this.nameError = nameError;
        this.phoneLayout = phoneLayout;
        this.phoneError = phoneError;
        this.emailError = emailError;
        this.passwordError = passwordError;
        this.generalError = generalError;
        // The aliases cross names: etNewPassword is nameInput, etConfirmNewPassword is emailInput,
        // newPasswordLayout is phoneLayout and confirmNewPasswordLayout is emailLayout. Reordering
        // the constructor parameters therefore changes what the reset-password names refer to.
        this.btnSubmit = submitButton;
        this.etNewPassword = nameInput;
        this.etConfirmNewPassword = emailInput;
        this.newPasswordLayout = phoneLayout;
        this.confirmNewPasswordLayout = emailLayout;
    }

}
