/*
 * Base binding for a row holding an icon, a title and an arrow. The static inflate creates the row
 * view and hands its root to RowBinding, which maps the three views.
 */
package app.ui.bindings;

import android.view.View;
import android.view.ViewGroup;
import android.view.LayoutInflater;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.syleno.mantelematics.R;

public abstract class AbstractRowBinding extends ViewDataBinding {
  public static final int LAYOUT_ID = 0;

  public final AppCompatImageView rowArrow;

  public final AppCompatImageView rowIcon;

  public final AppCompatTextView rowTitle;

  public AbstractRowBinding(
      Object bindingComponent,
      View root,
      AppCompatImageView rowArrow,
      AppCompatImageView rowIcon,
      AppCompatTextView rowTitle) {
    super(0, root, bindingComponent);
    this.rowArrow = rowArrow;
    this.rowIcon = rowIcon;
    this.rowTitle = rowTitle;
  }

  /** Inflates comp_checkable_row into parent (added to it when attachToParent). */
  public static AbstractRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.comp_checkable_row, parent, false);
    // There is no null check here. attachToParent with a null parent fails at addView, while a
    // null parent with false inflates the row without layout params.
    if (attachToParent) {
      parent.addView(root);
    }
    return new RowBinding(root);
  }
}
