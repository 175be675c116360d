/*
 * A dialog in DefaultDialog style, shown on a transparent window, that inflates the login layout
 * and cannot be cancelled. Its label acts as the button. Until onLoginClicked is called, this
 * class sets no click listener on the label, and because back press and outside touches do
 * nothing, that listener is the way the dialog closes.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.Window;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.databinding.CheckBoxTextBinding;

import com.syleno.mantelematics.R;

import checks.Intrinsics;

public final class LoginDialog extends Dialog {
    public final CheckBoxTextBinding binding;

    public LoginDialog(Context context) {
        super(context, R.style.DefaultDialog);
        LayoutInflater layoutInflater = getLayoutInflater();
        // Static reads make sure the binding classes are initialised before inflating.
        int flags = CheckBoxTextBinding.unusedFlag;
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        CheckBoxTextBinding inflate = (CheckBoxTextBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.dialog_login, null, false, null);
        Intrinsics.checkNotNullExpressionValue("inflate(layoutInflater)", inflate);

        binding = inflate;
        // The binding's root is the whole content, so views reached through binding are the ones
        // on screen.
        setContentView(inflate.mRoot);

        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }

        setCancelable(false);
    }

    /** The dialog's button closes it and then runs action (the login with the new password). */
    public void onLoginClicked(kotlin.jvm.functions.Function0<kotlin.Unit> action) {
        binding.label.setOnClickListener(v -> {
            // dismiss runs before action, so the dialog is already closing when the login starts;
            // a second onLoginClicked call replaces the earlier listener.
            dismiss();
            action.invoke();
        });
    }
}
