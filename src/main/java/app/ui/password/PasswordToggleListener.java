/*
 * Switches a password field between hidden and visible text when its icon is clicked, using the
 * icon's selected state to record the current mode. The input type is chosen from the state before
 * the click, and then the state is flipped.
 */
package app.ui.password;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.syleno.mantelematics.R;
import com.google.android.material.textfield.TextInputEditText;

import androidx.core.content.res.ResourcesCompat;

public final class PasswordToggleListener implements View.OnClickListener {

    public final AppCompatImageView toggleIcon;
    public final TextInputEditText passwordEditText;
    public final PasswordFragment fragment;

    public PasswordToggleListener(AppCompatImageView ivPasswordToggle, TextInputEditText etPassword, PasswordFragment fragment) {
        this.toggleIcon = ivPasswordToggle;
        this.passwordEditText = etPassword;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        AppCompatImageView ivPasswordToggle = this.toggleIcon;
        TextInputEditText etPassword = this.passwordEditText;
        PasswordFragment owner = this.fragment;
        // Selected means the text was visible, so this click hides it again; unselected means it
        // was hidden, so plain text is shown.
        if (ivPasswordToggle.isSelected()) {
            etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        } else {
            etPassword.setInputType(InputType.TYPE_CLASS_TEXT);
        }
        ivPasswordToggle.setSelected(!ivPasswordToggle.isSelected());
        Editable text = etPassword.getText();
        if (text != null) {
            // Changing the input type can move the cursor and replace the typeface, so the cursor
            // goes back to the end and the font is applied again; with no context the typeface is
            // set to null.
            etPassword.setSelection(text.length());
            Context context = owner.getContext();
            etPassword.setTypeface(context != null ? ResourcesCompat.getFont(context, R.font.roboto_light) : null);
        }
    }
}
