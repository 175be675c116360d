package app.ui.bindings;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import ct.uicomponents.LoadingViewSyleNo;

/**
 * Fields are final and set only in this constructor.
 */
public abstract class AbstractLoadingBinding extends ViewDataBinding {
  public static final int LAYOUT_ID = 0;

  public final MaterialButton actionButton;

  public final ConstraintLayout container;

  public final TextView messageText;

  public final AppCompatImageView imageView;

  public final LoadingViewSyleNo loadingView;

  public final ConstraintLayout rootLayout;

  /**
   * Each view is stored as given; container and rootLayout are both ConstraintLayout, so swapping
   * those two arguments would compile without error.
   */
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
  }
}
