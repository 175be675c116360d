/*
 * Shows the obbelor enable layout in a DefaultDialog-styled dialog on a transparent window and
 * exposes the inflated views as binding. It sets no listeners and leaves the dialog cancelable, so
 * the caller wires the buttons and calls show.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.Window;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.databinding.ButtonPairBinding;

import com.syleno.mantelematics.R;

import kotlin.jvm.internal.Intrinsics;

public final class ObbelorEnableDialog extends Dialog {
    public final ButtonPairBinding binding;

    public ObbelorEnableDialog(Context context) {
        super(context, R.style.DefaultDialog);
        LayoutInflater layoutInflater = getLayoutInflater();
        // Static reads make sure the binding classes are initialised before inflating.
        int flags = ButtonPairBinding.NO_FLAG;
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        ButtonPairBinding inflate = (ButtonPairBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.obbelor_enable_dialog, null, false, null);
        // Kotlin's check throws NullPointerException if inflation returned null, so mRoot below is
        // always reachable.
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");

        this.binding = inflate;

        setContentView(inflate.mRoot);

        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
    }
}
