/*
 * Base binding for a plain drawer row with a title, an image and a message text. inflate creates
 * the row detached, adds it to parent if asked, and wraps the root in a TextRowBinding.
 */
package app.ui.bindings;

import android.view.View;
import android.view.ViewGroup;
import android.view.LayoutInflater;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.syleno.mantelematics.R;

public abstract class AbstractTextRowBinding extends ViewDataBinding {
  public static final int LAYOUT_ID = 0;

  public final AppCompatTextView titleText;

  public final AppCompatImageView imageView;

  public final AppCompatTextView messageText;

  public AbstractTextRowBinding(
      Object bindingComponent, View root, AppCompatTextView titleText, AppCompatImageView imageView, AppCompatTextView messageText) {
    super(0, root, bindingComponent);
    this.titleText = titleText;
    this.imageView = imageView;
    this.messageText = messageText;
  }

  /** Inflates navigation_drawer_normal_row into parent (added to it when attachToParent). */
  public static AbstractTextRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Detached inflation makes TextRowBinding receive the row rather than parent. Attaching needs
    // a non-null parent, because addView is called on it directly.
    View root = inflater.inflate(R.layout.navigation_drawer_normal_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new TextRowBinding(root);
  }
}
