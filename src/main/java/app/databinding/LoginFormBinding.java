/*
 * Abstract data binding base that stores six login form views: a text input, a submit button, two
 * checkboxes, a description text and a second edit text.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;

public abstract class LoginFormBinding extends ViewDataBinding {
  public final TextInputEditText InputET;

  public final MaterialButton LayoutButton;

  public final MaterialCheckBox first;

  public final MaterialCheckBox second;

  public final AppCompatTextView thro;

  public final AppCompatEditText VehcleET;

  /**
   * Parameters are renamed on storage: inputField to InputET, submitButton to LayoutButton,
   * checkboxOne to first, checkboxTwo to second, descriptionText to thro, and secondaryInput to
   * VehcleET.
   */
  public LoginFormBinding(Object _bindingComponent, View _root,
      TextInputEditText inputField, MaterialButton submitButton, MaterialCheckBox checkboxOne,
      MaterialCheckBox checkboxTwo, AppCompatTextView descriptionText,
      AppCompatEditText secondaryInput) {
    super(1, _root, _bindingComponent);
    this.InputET = inputField;
    this.LayoutButton = submitButton;
    this.first = checkboxOne;
    this.second = checkboxTwo;
    this.thro = descriptionText;
    this.VehcleET = secondaryInput;
  }
}
