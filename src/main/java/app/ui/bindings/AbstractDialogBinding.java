/*
 * Base data binding for a dialog layout with up to four buttons, an icon, a title, a message, and
 * a checkbox with its label. DialogBinding fills these views from the inflated layout. The view
 * fields are final and set once in the constructor. viewModel starts null and is the only field
 * that can change.
 */
package app.ui.bindings;

import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.ui.dialog.DialogViewModel;

public abstract class AbstractDialogBinding extends ViewDataBinding {
  public DialogViewModel viewModel;

  public final AppCompatButton button1;

  public final AppCompatButton button2;

  public final AppCompatButton button3;

  public final AppCompatButton button4;

  public final CheckBox checkMessage;

  public final AppCompatImageView icon;

  public final AppCompatTextView titleText;

  public final AppCompatTextView messageText;

  public final AppCompatTextView checkText;

  public AbstractDialogBinding(
      Object bindingComponent,
      View root,
      AppCompatButton button1,
      AppCompatButton button2,
      AppCompatButton button3,
      AppCompatButton button4,
      CheckBox checkMessage,
      AppCompatImageView icon,
      AppCompatTextView titleText,
      AppCompatTextView messageText,
      AppCompatTextView checkText) {
    super(0, root, bindingComponent);
    this.button1 = button1;
    this.button2 = button2;
    this.button3 = button3;
    this.button4 = button4;
    this.checkMessage = checkMessage;
    this.icon = icon;
    this.titleText = titleText;
    this.messageText = messageText;
    this.checkText = checkText;
  }
}
