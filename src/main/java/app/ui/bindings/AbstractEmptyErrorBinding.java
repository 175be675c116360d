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
public abstract class AbstractEmptyErrorBinding extends ViewDataBinding {
  public static final int LAYOUT_ID = 0;

  public final MaterialButton primaryButton;

  public final MaterialButton secondaryButton;

  public final ConstraintLayout container;

  public final TextView titleText;

  public final ConstraintLayout contentLayout;

  public final TextView messageText;

  public final AppCompatImageView imageView;

  public final LoadingViewSyleNo loadingView;

  public final ConstraintLayout rootLayout;

  /**
   * Three ConstraintLayout, two MaterialButton and two TextView arguments share types, so only
   * argument order keeps container, contentLayout and rootLayout apart; the compiler cannot catch
   * a swap.
   */
  public AbstractEmptyErrorBinding(
      Object bindingComponent,
      View root,
      MaterialButton primaryButton,
      MaterialButton secondaryButton,
      ConstraintLayout container,
      TextView titleText,
      ConstraintLayout contentLayout,
      TextView messageText,
      AppCompatImageView imageView,
      LoadingViewSyleNo loadingView,
      ConstraintLayout rootLayout) {
    super(0, root, bindingComponent);
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.container = container;
    this.titleText = titleText;
    this.contentLayout = contentLayout;
    this.messageText = messageText;
    this.imageView = imageView;
    this.loadingView = loadingView;
    this.rootLayout = rootLayout;
  }
}
