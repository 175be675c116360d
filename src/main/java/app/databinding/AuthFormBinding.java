/*
 * Holds the views of a sign-in form as final fields: email, password and code inputs, a login
 * button, and icons for clearing the inputs and toggling the password. A concrete subclass fills
 * every field once through the constructor, and no bindable variables are declared.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.textfield.TextInputEditText;

public abstract class AuthFormBinding extends androidx.databinding.ViewDataBinding {

  public final AppCompatButton loginButton;

  public final TextInputEditText emailInput;

  public final AppCompatImageView clearEmailIcon;

  public final AppCompatImageView clearPasswordIcon;

  public final AppCompatImageView togglePasswordIcon;

  public final TextInputEditText passwordInput;

  public final TextInputEditText codeInput;

  public AuthFormBinding(Object bindingComponent, View view, AppCompatButton loginButton,
        TextInputEditText emailInput, AppCompatImageView clearEmailIcon,
        AppCompatImageView clearPasswordIcon, AppCompatImageView togglePasswordIcon,
        TextInputEditText passwordInput, TextInputEditText codeInput) {
    // The 0 is the count of locally observed fields, so this base never registers a LiveData or
    // observable. The view fields are assigned only after super returns.
    super(0, view, bindingComponent);
    this.loginButton = loginButton;
    this.emailInput = emailInput;
    this.clearEmailIcon = clearEmailIcon;
    this.clearPasswordIcon = clearPasswordIcon;
    this.togglePasswordIcon = togglePasswordIcon;
    this.passwordInput = passwordInput;
    this.codeInput = codeInput;
  }
}
