/*
 * Shows the norletro enable layout in a DefaultDialog-styled dialog whose window background is
 * transparent, so the layout's own shape is what appears. Only a NorleTroListActivity can create
 * it. No listeners are set here, so the caller wires the buttons through the public binding.
 * Unlike the other dialogs, it keeps the default cancelable behaviour.
 */
package app.dialogs;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.Window;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.databinding.TwoButtonTextBinding;

import com.syleno.enduser.ui.screens.product_services.norletro.NorleTroListActivity;
import com.syleno.mantelematics.R;

import kotlin.jvm.internal.Intrinsics;

public final class NorleTroEnableDialog extends Dialog {
    public final TwoButtonTextBinding binding;

    public NorleTroEnableDialog(NorleTroListActivity activity) {
        super(activity, R.style.DefaultDialog);
        LayoutInflater layoutInflater = getLayoutInflater();
        // Static reads make sure the binding classes are initialised before inflating.
        int flags = TwoButtonTextBinding.DEFAULT_STATE;
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        TwoButtonTextBinding inflate = (TwoButtonTextBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.norletro_enable_dialog, null, false, null);
        // Kotlin's check throws NullPointerException naming the expression if inflation returned
        // null, so binding is never null after this.
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");

        binding = inflate;
        setContentView(inflate.mRoot);

        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
    }
}
