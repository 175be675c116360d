/*
 * Base binding for an image-state panel: a loading view, an image, and an error container with a
 * message and an action button. Each view is stored twice, under general names and again under the
 * comp_image_state id names. inflate builds the panel and returns it as a LoadingBinding.
 */
package app.ui.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.syleno.mantelematics.R;

import ct.uicomponents.LoadingViewSyleNo;

public abstract class AbstractLoadingBinding extends ViewDataBinding {
  public static final int LAYOUT_ID = 0;

  public final MaterialButton actionButton;

  public final ConstraintLayout container;

  public final TextView messageText;

  public final AppCompatImageView imageView;

  public final LoadingViewSyleNo loadingView;

  public final ConstraintLayout rootLayout;

  /** The same views under the names of comp_image_state's ids. */
  public final LoadingViewSyleNo progress;

  public final AppCompatImageView imageContent;

  public final ConstraintLayout errorContainer;

  public final MaterialButton btnError;

  public AbstractLoadingBinding(
      Object bindingComponent,
      View root,
      MaterialButton actionButton,
      ConstraintLayout container,
      TextView messageText,
      AppCompatImageView imageView,
      LoadingViewSyleNo loadingView,
      ConstraintLayout rootLayout) {
    super(0, root, bindingComponent);
    this.actionButton = actionButton;
    this.container = container;
    this.messageText = messageText;
    this.imageView = imageView;
    this.loadingView = loadingView;
    this.rootLayout = rootLayout;
    // progress is loadingView, imageContent is imageView, errorContainer is container and btnError
    // is actionButton. Changing one changes the view seen through the other.
    this.progress = loadingView;
    this.imageContent = imageView;
    this.errorContainer = container;
    this.btnError = actionButton;
  }

  /**
   * Inflates comp_image_state (the image-state view's content) and binds it; with attachToParent
   * the content is added to parent.
   */
  public static AbstractLoadingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // It inflates with attachToRoot false because, with true, LayoutInflater returns parent rather
    // than the inflated view, and the binding needs that view as its root. parent still supplies
    // the layout params.
    View root = inflater.inflate(R.layout.comp_image_state, parent, false);
    // A null parent skips the add even when attachToParent is true, so the view comes back
    // unattached.
    if (attachToParent && parent != null) {
      parent.addView(root);
    }
    return new LoadingBinding(root);
  }
}
