/*
 * Abstract binding base for the login layout. It holds references to the buttons, text fields,
 * tabs, toolbar and error views as public final fields, set once in the constructor. Subclasses
 * supply the setters for the login state and the view model, and the getter returns whatever the
 * viewModel field holds.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import app.forms.LoginState;

import com.syleno.enduser.ui.screens.auth.login.LoginViewModel;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class LoginBindingBase extends ViewDataBinding {

    public final AppCompatButton loginButton;
    public final AppCompatTextView titleText;
    public final AppCompatCheckBox rememberCheckBox;
    public final TextInputEditText usernameEditText;
    public final TextInputEditText passwordEditText;
    public final TextInputEditText confirmEditText;
    public final AppCompatTextView forgotPasswordText;
    public final ConstraintLayout rootLayout;
    public final Group optionsGroup;
    public final TabLayout tabLayout;
    public final Toolbar toolbar;
    public final TextInputEditText phoneEditText;
    public final AppCompatTextView errorText;
    public final TextInputLayout usernameLayout;
    /** The account field (usernameEditText) under the name the login screen uses. */
    public final TextInputEditText etAccount;
    /**
     * Both fields start null and are not assigned in this class. Because setLoginState and
     * setLoginViewModelparam are abstract, storing into these fields is up to the subclass.
     */
    public LoginState loginState;
    public LoginViewModel viewModel;

    public LoginBindingBase(Object obj, View view,
                            AppCompatButton loginButton,
                            AppCompatTextView titleText,
                            AppCompatCheckBox rememberCheckBox,
                            TextInputEditText usernameEditText,
                            TextInputEditText passwordEditText,
                            TextInputEditText confirmEditText,
                            AppCompatTextView forgotPasswordText,
                            ConstraintLayout rootLayout,
                            Group optionsGroup,
                            TabLayout tabLayout,
                            Toolbar toolbar,
                            TextInputEditText phoneEditText,
                            AppCompatTextView errorText,
                            TextInputLayout usernameLayout) {
        super(5, view, obj);
        this.loginButton = loginButton;
        this.titleText = titleText;
        this.rememberCheckBox = rememberCheckBox;
        this.usernameEditText = usernameEditText;
        this.passwordEditText = passwordEditText;
        this.confirmEditText = confirmEditText;
        this.forgotPasswordText = forgotPasswordText;
        this.rootLayout = rootLayout;
        this.optionsGroup = optionsGroup;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.phoneEditText = phoneEditText;
        this.errorText = errorText;
        this.usernameLayout = usernameLayout;
        // Holds the same object as usernameEditText, and both are final, so the two names always
        // refer to one field view.
        this.etAccount = usernameEditText;
    }

    public abstract void setLoginState(LoginState loginState);

    /**
     * Sets the view model the layout reads (the loginViewModelparam variable).
     */
    public abstract void setLoginViewModelparam(LoginViewModel viewModel);

    /**
     * Returns the viewModel field, which is null until something assigns it. The abstract setter
     * is not required to update this field.
     */
    public LoginViewModel getLoginViewModelparam() {
        return viewModel;
    }
}
