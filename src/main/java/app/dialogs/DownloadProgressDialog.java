/*
 * Builds a title-less, non-cancelable dialog that fills the screen and shows the download progress
 * layout on a transparent window. All setup happens in the constructor; the dialog is created but
 * not shown, so callers show and dismiss it through the public dialog field.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.databinding.DataBindingUtil;

import app.databinding.SingleTextBinding;

import com.syleno.mantelematics.R;

public final class DownloadProgressDialog {
    public final SingleTextBinding binding;
    public final Context context;
    public final Dialog dialog;

    public DownloadProgressDialog(Context context) {
        this.context = context;

        Dialog dialog = new Dialog(this.context);
        this.dialog = dialog;

        // requestWindowFeature has to come before setContentView, because Android throws when a
        // feature is requested after content is added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        SingleTextBinding inflate = (SingleTextBinding) DataBindingUtil.inflate(LayoutInflater.from(this.context), R.layout.download_dialog_progress_bar, null, false);
        this.binding = inflate;

        // If inflation gives no binding or root view, the dialog has no content view but is still
        // set up.
        if (inflate != null) {
            View view = inflate.mRoot;
            if (!(view == null)) {
                this.dialog.setContentView(view);
            }
        }

        dialog.setCancelable(false);

        Window window = dialog.getWindow();
        if (window != null) {
            // The window fills the screen in both directions.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }

        Window window2 = this.dialog.getWindow();
        if (window2 != null) {
            window2.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }
}
