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

  // fields: the names the binding (LanleNiaUserDetailBinding) reads. By view: etEmail is the
  // complex/building field, etMobile the email, etName the mobile number, etStreetAddress the name,
  // etTownCity the postal code, etPostalCode the province picker, etSuburb the street address,
  // etProvince the town/city, etPrefix the suburb; tilEmail and tilMobile hold the email and mobile.
  public final MaterialButton btnSubmit;
  public final TextInputEditText etEmail;
  public final TextInputEditText etMobile;
  public final TextInputEditText etName;
  public final TextInputEditText etStreetAddress;
  public final TextInputEditText etTownCity;
  public final TextInputEditText etPostalCode;
  public final TextInputEditText etSuburb;
  public final TextInputEditText etProvince;
  public final TextInputEditText etPrefix;
  public final TextInputLayout tilEmail;
  public final TextInputLayout tilMobile;

  // variables
  public LicenseUserDetailState mUiState;
  public LicensesUserDetailViewModel mViewModel;

  public LicensesUserDetailBinding(Object _bindingComponent, View _root,
                                   MaterialButton btnSubmit, TextInputEditText etEmail,
                                   TextInputEditText etMobile, TextInputEditText etName,
                                   TextInputEditText etStreetAddress, TextInputEditText etTownCity,
                                   TextInputEditText etPostalCode, TextInputEditText etSuburb,
                                   TextInputEditText etProvince, TextInputEditText etPrefix,
                                   TextInputLayout tilEmail, TextInputLayout tilMobile) {
    // Reserves one observable slot for change tracking, where the toolbar base passes 0.
    super(1, _root, _bindingComponent);
    this.btnSubmit = btnSubmit;
    this.etEmail = etEmail;
    this.etMobile = etMobile;
    this.etName = etName;
    this.etStreetAddress = etStreetAddress;
    this.etTownCity = etTownCity;
    this.etPostalCode = etPostalCode;
    this.etSuburb = etSuburb;
    this.etProvince = etProvince;
    this.etPrefix = etPrefix;
    this.tilEmail = tilEmail;
    this.tilMobile = tilMobile;
  }

  /**
   * The concrete binding for this layout supplies the implementation.
   */
  public abstract void setUiState(LicenseUserDetailState UiState);

  public LicensesUserDetailViewModel getViewModel() {
    return mViewModel;
  }

  /** The form's model; its details are observed from the next binding pass. */
  public void setViewModel(LicensesUserDetailViewModel viewModel) {
    this.mViewModel = viewModel;
    invalidateAll();
  }
}
