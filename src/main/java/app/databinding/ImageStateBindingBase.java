/*
 * Holds the views of an image state layout: an ImageState, a text view and the root
 * ConstraintLayout. The image and the text are each reachable through a second field.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import ct.uicomponents.ImageState;

/**
 * Base binding for an image state with a text.
 */
public abstract class ImageStateBindingBase extends ViewDataBinding {

    public final ImageState imageState;
    public final TextView textView;
    public final ConstraintLayout rootLayout;
    /** The same views under the names of fragment_image_tour's ids. */
    public final ImageState imageContainer;
    public final TextView imageText;

    public ImageStateBindingBase(Object bindingComponent, final View root, final ImageState imageState, final TextView textView, final ConstraintLayout rootLayout) {
        // A count of zero observed local fields, so this binding tracks no observable objects.
        super(0, root, bindingComponent);
        this.imageState = imageState;
        this.textView   = textView;
        this.rootLayout = rootLayout;
        // Both aliases point to the same objects as imageState and textView, so a change made
        // through either name affects the same view.
        this.imageContainer = imageState;
        this.imageText = textView;
    }
}
