/*
 * Gives the forgot-details screen its own names for views already held by a
 * PhoneNumberFormBinding. Each reference is copied once, when the object is built.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.syleno.enduser.ui.dialog.phonenumberselector.PhoneNumberSelector;

/**
 * The views of the forgot-details form (layout_forgot_details) under the names the forgot-details
 * screen uses; the same views as its PhoneNumberFormBinding.
 */
public final class ForgotDetailsForm {
    public final TabLayout tabLayout;
    public final PhoneNumberSelector phoneInput;
    public final TextInputLayout emailLayout;
    public final TextInputEditText etEmail;
    public final TextInputEditText etCountry;
    public final AppCompatButton btnNext;
    public final AppCompatButton btnRegister;
    public final AppCompatTextView btnSubUser;

    /**
     * The names do not line up one to one. emailLayout and etEmail take the form's code layout and
     * code input, etCountry takes its phone input, and btnSubUser its error text. A null form
     * throws NullPointerException at the first read.
     */
    public ForgotDetailsForm(PhoneNumberFormBinding form) {
        this.tabLayout = form.tabLayout;
        this.phoneInput = form.phoneNumberSelector;
        this.emailLayout = form.codeLayout;
        this.etEmail = form.codeInput;
        this.etCountry = form.phoneInput;
        this.btnNext = form.nextButton;
        this.btnRegister = form.submitButton;
        this.btnSubUser = form.errorText;
    }
}
