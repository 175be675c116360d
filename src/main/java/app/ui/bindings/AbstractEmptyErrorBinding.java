/*
 * Base binding for a state panel that shows loading, empty and error content. It keeps the
 * inflated views under neutral names and again under empty/error aliases. The aliases copy the
 * same references, so writing through emptyText or errorText changes the single messageText view.
 * The getters and getStateContainer return other names for views already held, and inflate builds
 * the comp_ui_api_state layout through DataBindingUtil.
 */
package app.ui.bindings;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import ct.uicomponents.LoadingViewSyleNo;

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
  /*
   * The panel's views under the names of its empty/error runnable (app.ui.binding
   * ErrorEmptyStateRunnable): one message panel serves the empty and the error state.
   */
  public final LoadingViewSyleNo loadingLayout;
  public final ConstraintLayout emptyLayout;
  public final ConstraintLayout errorLayout;
  public final TextView emptyText;
  public final TextView errorText;
  public final MaterialButton btnEmpty;
  public final MaterialButton btnError;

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
    // The aliases are filled from the constructor arguments after the primary fields. emptyLayout
    // and errorLayout both get container, emptyText and errorText get messageText, and btnEmpty
    // and btnError get primaryButton. secondaryButton and contentLayout have no alias.
    this.loadingLayout = loadingView;
    this.emptyLayout = container;
    this.errorLayout = container;
    this.emptyText = messageText;
    this.errorText = messageText;
    this.btnEmpty = primaryButton;
    this.btnError = primaryButton;
  }

  /** UIApiState's name for the loading view. */
  public final LoadingViewSyleNo getProgress() {
    return loadingView;
  }

  /** UIApiState's name for the error container. */
  public final ConstraintLayout getErrorContainer() {
    return container;
  }

  /** Inflates comp_ui_api_state (the UIApiState panel) into [parent]. */
  public static AbstractEmptyErrorBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
    // DataBindingUtil picks the binding class for the layout. The explicit cast throws
    // ClassCastException if that binding does not extend this class.
    return (AbstractEmptyErrorBinding) androidx.databinding.DataBindingUtil.inflate(inflater, com.syleno.mantelematics.R.layout.comp_ui_api_state, parent, attachToParent);
  }

  /** The panel's root view, as the carbon footprint handler posts its state changes on it. */
  public final android.view.View getStateContainer() {
    // getRoot() is the root view given to the constructor, so this returns the panel's outermost
    // view.
    return getRoot();
  }
}
