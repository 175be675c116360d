/*
 * Abstract data-binding base that holds a toolbar and its constraint root. It watches no
 * observable fields.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class ToolbarBinding2 extends androidx.databinding.ViewDataBinding {
  public final ConstraintLayout rootLayout;

  public final Toolbar toolbar;

  public ToolbarBinding2(Object _bindingComponent, View _root,
      ConstraintLayout rootLayout, Toolbar toolbar) {
    super(0, _root, _bindingComponent);
    this.rootLayout = rootLayout;
    this.toolbar = toolbar;
  }
}
