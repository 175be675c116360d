/*
 * Abstract data binding base that exposes one FrameLayout, named container, and passes the root
 * view and binding component upward.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ContainerBinding extends ViewDataBinding {
  public final FrameLayout container;

  public ContainerBinding(Object _bindingComponent, View _root, FrameLayout container) {
    super(0, _root, _bindingComponent);
    this.container = container;
  }
}
