/*
 * Holds the email, password and confirm inputs and a submit button, all final and set once by the
 * constructor.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

public abstract class TextFieldsBinding extends ViewDataBinding {
    public final TextInputEditText confirmInput;
    public final TextInputEditText emailInput;
    public final TextInputEditText passwordInput;
    public final AppCompatButton submitButton;

    /**
     * Order matters: email, password, confirm input, then the submit button.
     */
    public TextFieldsBinding(Object obj, View view, TextInputEditText textInputEditText, TextInputEditText textInputEditText2, TextInputEditText textInputEditText3, AppCompatButton appCompatButton) {
        super(0, view, obj);
        this.emailInput = textInputEditText;
        this.passwordInput = textInputEditText2;
        this.confirmInput = textInputEditText3;
        this.submitButton = appCompatButton;
    }
}
