package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.syleno.enduser.ui.screens.licenses.renewal.user_detail.LicensesUserDetailViewModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import lanlenia.LicenseUserDetailState;

/**
 * Abstract base for the licence renewal user detail form. It holds the input views and the state
 * and view model variables.
 */
public abstract class LicensesUserDetailBinding extends ViewDataBinding {

  // fields
  public final MaterialButton submitButton;
  /**
   * Only email and phone expose their TextInputLayout as well as the input.
   */
  public final TextInputEditText emailInput;
  public final TextInputEditText phoneInput;
  public final TextInputEditText nameInput;
  public final TextInputEditText addressInput;
  public final TextInputEditText cityInput;
  public final TextInputEditText postcodeInput;
  public final TextInputEditText countryInput;
  public final TextInputEditText stateInput;
  public final TextInputEditText zipInput;
  public final TextInputLayout emailLayout;
  public final TextInputLayout phoneLayout;

  // variables
  public LicenseUserDetailState mUiState;
  public LicensesUserDetailViewModel mViewModel;

  public LicensesUserDetailBinding(Object _bindingComponent, View _root,
                                   MaterialButton submitButton, TextInputEditText emailInput,
                                   TextInputEditText phoneInput, TextInputEditText nameInput,
                                   TextInputEditText addressInput, TextInputEditText cityInput,
                                   TextInputEditText postcodeInput, TextInputEditText countryInput,
                                   TextInputEditText stateInput, TextInputEditText zipInput,
                                   TextInputLayout emailLayout, TextInputLayout phoneLayout) {
    // Reserves one observable slot for change tracking, where the toolbar base passes 0.
    super(1, _root, _bindingComponent);
    this.submitButton = submitButton;
    this.emailInput = emailInput;
    this.phoneInput = phoneInput;
    this.nameInput = nameInput;
    this.addressInput = addressInput;
    this.cityInput = cityInput;
    this.postcodeInput = postcodeInput;
    this.countryInput = countryInput;
    this.stateInput = stateInput;
    this.zipInput = zipInput;
    this.emailLayout = emailLayout;
    this.phoneLayout = phoneLayout;
  }

  /**
   * The concrete binding for this layout supplies the implementation.
   */
  public abstract void setUiState(LicenseUserDetailState UiState);
}
