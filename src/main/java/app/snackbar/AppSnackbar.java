package app.snackbar;

import android.content.Context;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;

import androidx.annotation.NonNull;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.syleno.mantelematics.R;

/**
 * The snackbar that showSnackbar (app.util3.MiscUtils) builds and queues in SnackbarQueue. (The app's copy of
 * Material's Snackbar, whose constructor, style attributes and manager callback are not public.)
 */
public final class AppSnackbar extends BaseTransientBottomBar<AppSnackbar> {
    /** The content styles: 0 = the button style, 1 = the text style; with both set the Material layout is used. */
    public static final int[] STYLE_ATTRS = {R.attr.snackbarButtonStyle, R.attr.snackbarTextViewStyle};

    public final AccessibilityManager accessibilityManager;

    /** The queue's handle on this snackbar: show() shows it, dismiss(event) hides it. */
    public final SnackbarQueue.Callback managerCallback = new SnackbarQueue.Callback() {
        @Override
        public void show() {
            AppSnackbar.this.show();
        }

        @Override
        public void dismiss(int event) {
            dispatchDismiss(event);
        }
    };

    public AppSnackbar(@NonNull Context context, @NonNull ViewGroup parent, @NonNull SnackbarContentLayout content,
            @NonNull com.google.android.material.snackbar.ContentViewCallback contentViewCallback) {
        super(context, parent, content, contentViewCallback);
        accessibilityManager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        addCallback(new BaseCallback<AppSnackbar>() {
            @Override
            public void onShown(AppSnackbar transientBottomBar) {
                SnackbarQueue.getInstance().onShown(managerCallback);
            }

            @Override
            public void onDismissed(AppSnackbar transientBottomBar, int event) {
                SnackbarQueue.getInstance().onDismissed(managerCallback);
            }
        });
    }

    /** The snackbar's layout; its first child is the SnackbarContentLayout. */
    @NonNull
    @Override
    public ViewGroup getView() {
        return (ViewGroup) super.getView();
    }
}
