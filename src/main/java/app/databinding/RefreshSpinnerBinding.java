package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.syleno.enduser.ui.components.views.CustomCircle;
import com.syleno.mantelematics.R;

/**
 * Base binding of refresh_spinner_view (RefreshSpinnerView): the icon in its round container, the
 * spinning ring, the timer circle and the error badge. RefreshTimerBinding is the implementation.
 * The img* and view* fields are the same views under the names Home's binding uses.
 */
public abstract class RefreshSpinnerBinding extends ViewDataBinding {
  public final AppCompatImageView errorBadge;
  public final ConstraintLayout leftContainer;
  public final ConstraintLayout rootLayout;
  public final AppCompatImageView firstIcon;
  public final AppCompatImageView secondIcon;
  public final CustomCircle circleView;

  public final AppCompatImageView imgIcon;
  public final ConstraintLayout viewBackground;
  public final AppCompatImageView imgIndicator;
  public final AppCompatImageView viewProgress;
  public final CustomCircle imgTimerSpinner;

  public RefreshSpinnerBinding(Object bindingComponent, View root, AppCompatImageView errorBadge,
      ConstraintLayout leftContainer, ConstraintLayout rootLayout, AppCompatImageView firstIcon,
      AppCompatImageView secondIcon, CustomCircle circleView) {
    super(0, root, bindingComponent);
    this.errorBadge = errorBadge;
    this.leftContainer = leftContainer;
    this.rootLayout = rootLayout;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.circleView = circleView;
    this.imgIcon = firstIcon;
    this.viewBackground = leftContainer;
    this.imgIndicator = errorBadge;
    this.viewProgress = secondIcon;
    this.imgTimerSpinner = circleView;
  }

  /** Inflates refresh_spinner_view into [parent] (added to it when attachToParent). */
  public static RefreshSpinnerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.refresh_spinner_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new RefreshTimerBinding(root);
  }
}
