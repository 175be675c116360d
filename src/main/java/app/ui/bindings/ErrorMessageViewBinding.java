/*
 * Inflates the error-message layout once and keeps its root, check icon and message text in
 * fields, so callers skip repeated lookups. The constructor is private, so inflate is the only way
 * to get an instance.
 */
package app.ui.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.syleno.mantelematics.R;

/**
 * View binding of view_error_message (ErrorMessageView's content): the check icon and the message.
 */
public final class ErrorMessageViewBinding implements ViewBinding {
    public final View rootView;
    public final AppCompatImageView imageViewCheck;
    public final AppCompatTextView textViewErrorMessage;

    private ErrorMessageViewBinding(View rootView, AppCompatImageView imageViewCheck, AppCompatTextView textViewErrorMessage) {
        this.rootView = rootView;
        this.imageViewCheck = imageViewCheck;
        this.textViewErrorMessage = textViewErrorMessage;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /** Inflates view_error_message into parent and binds its views. */
    public static ErrorMessageViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false returns the inflated view itself rather than the
        // parent, while parent still supplies layout params. Parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.view_error_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // findViewById returns null for an id missing from the layout, and that null is stored in
        // the field.
        return new ErrorMessageViewBinding(root,
                root.findViewById(R.id.image_view_check),
                root.findViewById(R.id.text_view_error_message));
    }
}
