/*
 * Wraps a non-cancelable loading dialog whose icon spins with a linear rotate animation and whose
 * text label can be set. The constructor inflates the layout and runs configure once. show runs
 * configure again before displaying, so the animation restarts on each show. dismiss closes the
 * dialog only while it is showing. configure also stretches the window to full screen, centres it
 * and picks a drawable or a transparent background.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.databinding.IconTextBinding2;

import com.syleno.mantelematics.R;

import checks.Intrinsics;

import androidx.core.content.ContextCompat;

public final class LoadingDialogHelper {
    public final IconTextBinding2 binding;
    public final Context context;
    public final Dialog dialog;

    public LoadingDialogHelper(Context context) {
        Intrinsics.checkNotNullParameter("context", context);

        this.context = context;

        // loadingDialogTheme styles the dialog, and setCancelable(false) below keeps the back
        // press and outside touches from closing it.
        Dialog dialog = new Dialog(context, R.style.loadingDialogTheme);
        this.dialog = dialog;

        LayoutInflater layoutInflater = dialog.getLayoutInflater();

        IconTextBinding2 inflate = null;

        if (layoutInflater != null) {
            // Static reads make sure the binding classes are initialised before inflating.
            int flags = IconTextBinding2.DEFAULT;
            DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
            inflate = (IconTextBinding2) ViewDataBinding.inflateInternal(layoutInflater, R.layout.dialog_progress_bar, null, false, null);
        }

        this.binding = inflate;

        // Requested after inflation but before setContentView, which is the order Android needs
        // for window features.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        if (this.binding != null) {
            View view = this.binding.mRoot;
            if (!(view == null)) {
                this.dialog.setContentView(view);
            }
        }

        this.dialog.setCancelable(false);

        // The first configure clears the text and sets a transparent background before any show.
        configure(this.dialog, false, "");
    }

    /**
     * Window changes apply to the dialog passed in, but text and animation always target this
     * helper's binding. A null str leaves the label as it is, while "" clears it. A null dialog
     * skips the window steps but still updates the text and the animation.
     */
    public final void configure(Dialog dialog, boolean z, String str) {
        TextView textView;

        Window window = null;

        if (dialog != null) {
            window = dialog.getWindow();
        }
        IconTextBinding2 iconTextBinding2 = this.binding;
        if (str != null && iconTextBinding2 != null && (textView = iconTextBinding2.textView) != null) {
            textView.setText(str);
        }
        Context context = this.context;
        Animation loadAnimation = AnimationUtils.loadAnimation(context, R.anim.rotate);
        // setFillAfter keeps the icon at its final rotation when the animation ends instead of
        // snapping back.
        loadAnimation.setFillAfter(true);
        loadAnimation.setInterpolator(new LinearInterpolator());
        if (iconTextBinding2 != null) {
            View view = iconTextBinding2.iconView;
            if (view != null) {
                view.startAnimation(loadAnimation);
            }
        }
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        if (window != null) {
            window.setGravity(Gravity.CENTER);
        }
        // z true sets the general_background drawable on the window; false makes the window
        // transparent.
        if (z) {
            if (window != null) {
                window.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.general_background));
            }
        } else if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    public final void dismiss() {
        Dialog dialog = this.dialog;
        // The isShowing check turns a dismiss on a hidden dialog into a no-op.
        if (dialog != null && dialog.isShowing()) {
            if (this.dialog != null) {
                this.dialog.dismiss();
            }
        }
    }

    public static void show(LoadingDialogHelper helper) {
        Dialog dialog = helper.dialog;
        // A dialog that is already showing is left untouched; otherwise configure passes "" first,
        // so text set earlier is cleared on every new show.
        if (dialog != null && (!dialog.isShowing())) {
            helper.configure(dialog, false, "");
            dialog.show();
        }
    }
}
