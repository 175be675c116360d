/*
 * Abstract data-binding base for a layout holding a button, a text label and their constraint
 * container. It only stores the three views; subclasses do the binding work.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

public abstract class ActionButtonBinding extends androidx.databinding.ViewDataBinding {
  public static final int FIELD_COUNT;

  public final MaterialButton buttonView;

  public final AppCompatTextView labelView;

  public final ConstraintLayout containerLayout;

  static {
    FIELD_COUNT = 0;
  }

  public ActionButtonBinding(Object _bindingComponent, View _root,
      MaterialButton buttonView, AppCompatTextView labelView, ConstraintLayout containerLayout) {
    // The 0 tells the base class this binding watches no observable fields, which matches
    // FIELD_COUNT.
    super(0, _root, _bindingComponent);
    this.buttonView = buttonView;
    this.labelView = labelView;
    this.containerLayout = containerLayout;
  }
}
