/*
 * Abstract binding base that stores the root ConstraintLayout and its Toolbar as final fields,
 * which concrete bindings fill through this constructor.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarContainerBinding3 extends ViewDataBinding {

  // fields
  public final ConstraintLayout rootLayout;
  public final Toolbar toolbar;

  public ToolbarContainerBinding3(Object _bindingComponent, View _root,
                                  ConstraintLayout rootLayout, Toolbar toolbar) {
    super(0, _root, _bindingComponent);
    this.rootLayout = rootLayout;
    this.toolbar = toolbar;
  }
}
