/*
 * Base for a binding with no views or variables; the parent is built with zero observed fields.
 */
package app.databinding;

import android.view.View;

public abstract class EmptyBinding extends androidx.databinding.ViewDataBinding {
  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }

  public EmptyBinding(View view, Object bindingComponent) {
    super(0, view, bindingComponent);
  }
}
