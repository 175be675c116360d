package app.ui.bindings;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractTextRowBinding extends ViewDataBinding {
  public static final int LAYOUT_ID = 0;

  public final AppCompatTextView titleText;

  public final AppCompatImageView imageView;

  public final AppCompatTextView messageText;

  /**
   * Views are stored as passed; titleText and messageText share a type, so only argument order
   * keeps them apart.
   */
  public AbstractTextRowBinding(
      Object bindingComponent, View root, AppCompatTextView titleText, AppCompatImageView imageView, AppCompatTextView messageText) {
    super(0, root, bindingComponent);
    this.titleText = titleText;
    this.imageView = imageView;
    this.messageText = messageText;
  }
}
