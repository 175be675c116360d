/*
 * Holds the title, message and hint text views and the negative and positive buttons of a
 * two-button prompt, with no variables or binding logic.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

public abstract class TwoButtonTextBinding extends androidx.databinding.ViewDataBinding {
  public static final int DEFAULT_STATE = 0;

  public final AppCompatButton negativeButton;
  public final AppCompatButton positiveButton;
  public final AppCompatTextView titleText;
  public final AppCompatTextView messageText;
  public final AppCompatTextView hintText;

  /**
   * Unlike the sibling bindings, this constructor takes the root view first and obj last. The
   * three text views and two buttons are stored by position, so swapping two of the same type
   * still compiles.
   */
  public TwoButtonTextBinding(View view, AppCompatButton negativeButton, AppCompatButton positiveButton, AppCompatTextView titleText, AppCompatTextView messageText, AppCompatTextView hintText, Object obj) {
    super(DEFAULT_STATE, view, obj);
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.titleText = titleText;
    this.messageText = messageText;
    this.hintText = hintText;
  }
}
