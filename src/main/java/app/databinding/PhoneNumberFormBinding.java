/*
 * Abstract data-binding base for a phone-number form that holds typed references to the form's
 * views, which a subclass passes to the constructor. A second set of fields points to six of those
 * same views under other names. Each pair refers to one object, so a change made through either
 * field shows through the other.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.syleno.enduser.ui.dialog.phonenumberselector.PhoneNumberSelector;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class PhoneNumberFormBinding extends ViewDataBinding {

  @NonNull
  public final TextInputLayout codeLayout;

  @NonNull
  public final TextInputEditText codeInput;

  @NonNull
  public final Group contentGroup;

  @NonNull
  public final AppCompatTextView errorText;

  @NonNull
  public final AppCompatButton nextButton;

  @NonNull
  public final TextInputLayout phoneLayout;

  @NonNull
  public final PhoneNumberSelector phoneNumberSelector;

  @NonNull
  public final TextInputEditText phoneInput;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatButton submitButton;

  /** The forgot-details callbacks' names for the same views. */
  public final TextInputEditText emailInput;

  public final TextInputEditText countryText;

  public final TextInputLayout emailLayout;

  public final Group optionGroup;

  public final AppCompatTextView optionLabel;

  public final AppCompatTextView optionHint;

  /**
   * The parameter order differs from the order of the fields. Several parameters share a type,
   * such as the two buttons, the two layouts and the two edit texts, so passing two of them in
   * swapped order would still compile but wire the wrong views.
   */
  public PhoneNumberFormBinding(final Object bindingComponent, final View root,
      final AppCompatButton submitButton, final AppCompatTextView titleText,
      final AppCompatButton nextButton, final TextInputLayout phoneLayout,
      final TextInputLayout codeLayout, final TextInputEditText phoneInput,
      final TextInputEditText codeInput, final AppCompatTextView errorText,
      final PhoneNumberSelector phoneNumberSelector, final Group contentGroup,
      final TabLayout tabLayout) {
    super(0, root, bindingComponent);
    this.submitButton = submitButton;
    this.titleText = titleText;
    this.nextButton = nextButton;
    this.phoneLayout = phoneLayout;
    this.codeLayout = codeLayout;
    this.phoneInput = phoneInput;
    this.codeInput = codeInput;
    this.errorText = errorText;
    this.phoneNumberSelector = phoneNumberSelector;
    this.contentGroup = contentGroup;
    this.tabLayout = tabLayout;
    // The aliases are: emailInput is codeInput, countryText is phoneInput, emailLayout is
    // codeLayout, optionGroup is contentGroup, optionLabel is titleText and optionHint is
    // errorText. They lack the @NonNull annotation but receive the same references as the
    // annotated fields.
    this.emailInput = codeInput;
    this.countryText = phoneInput;
    this.emailLayout = codeLayout;
    this.optionGroup = contentGroup;
    this.optionLabel = titleText;
    this.optionHint = errorText;
  }
}
