/*
 * Base binding for an expandable navigation drawer row: an icon, a title and an arrow inside a
 * container layout. inflate builds the row from its layout and wraps the root in a NavRowBinding.
 */
package app.ui.bindings;

import android.view.View;
import android.view.ViewGroup;
import android.view.LayoutInflater;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.syleno.mantelematics.R;

public abstract class AbstractNavRowBinding extends ViewDataBinding {
  public static final int LAYOUT_ID = 0;

  public final AppCompatImageView rowIcon;

  public final ConstraintLayout container;

  public final AppCompatImageView rowArrow;

  public final AppCompatTextView rowTitle;

  public AbstractNavRowBinding(
      Object bindingComponent, View root, AppCompatImageView rowIcon, ConstraintLayout container, AppCompatImageView rowArrow, AppCompatTextView rowTitle) {
    super(0, root, bindingComponent);
    this.rowIcon = rowIcon;
    this.container = container;
    this.rowArrow = rowArrow;
    this.rowTitle = rowTitle;
  }

  /** Inflates navigation_drawer_expandable_row into parent (added to it when attachToParent). */
  public static AbstractNavRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view as the row itself, since LayoutInflater returns
    // parent when it attaches. parent is still used for the row's layout params.
    View root = inflater.inflate(R.layout.navigation_drawer_expandable_row, parent, false);
    // With attachToParent true and a null parent, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return new NavRowBinding(root);
  }
}
