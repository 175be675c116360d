/*
 * Holds a toolbar, a fragment container and their ConstraintLayout parent, with no variables and
 * no binding logic.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

public abstract class FragmentContainerBinding extends androidx.databinding.ViewDataBinding {
  public final ConstraintLayout container;
  public final FragmentContainerView fragmentContainer;
  public final Toolbar toolbar;

  /**
   * Parameters come as the fragment container, then the layout, then the toolbar, which differs
   * from the field order.
   */
  public FragmentContainerBinding(Object obj, View view, FragmentContainerView fragmentContainerView, ConstraintLayout constraintLayout, Toolbar toolbar) {
    super(0, view, obj);
    this.container = constraintLayout;
    this.fragmentContainer = fragmentContainerView;
    this.toolbar = toolbar;
  }
}
