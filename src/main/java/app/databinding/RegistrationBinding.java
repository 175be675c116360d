/*
 * Declares the views of a sign-up form: text inputs and their layouts, a phone number selector, a
 * gender radio group, tabs, a toolbar and a submit button. The constructor takes each view once
 * under a positional name. It then assigns the same objects to fields named after the layout ids,
 * so both names refer to one view. No variables or observed fields are declared.
 */
package app.databinding;

import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.syleno.enduser.ui.dialog.phonenumberselector.PhoneNumberSelector;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class RegistrationBinding extends androidx.databinding.ViewDataBinding {

  public final AppCompatButton submitButton;

  public final TextInputLayout firstLayout;

  public final TextInputLayout secondLayout;

  public final TextInputEditText firstInput;

  public final TextInputEditText secondInput;

  public final TextInputEditText thirdInput;

  public final TextInputEditText fourthInput;

  public final TextInputEditText fifthInput;

  public final TextInputEditText sixthInput;

  public final TextInputEditText seventhInput;

  public final TextInputLayout firstLayoutError;

  public final TextInputLayout secondLayoutError;

  /**
   * groupContainer, genderGroup, formLayout and toolbar are the only views here without a second
   * name.
   */
  public final Group groupContainer;

  /**
   * phoneNumber below refers to this same instance.
   */
  public final PhoneNumberSelector phoneSelector;

  public final RadioGroup genderGroup;

  public final ConstraintLayout formLayout;

  public final TabLayout tabs;

  public final Toolbar toolbar;

  public final TextInputLayout lastLayout;

  /** The sign-up screen's names (the layout ids) for the same views. */
  public final TextInputEditText etCountry;

  public final PhoneNumberSelector phoneNumber;

  public final TabLayout tabLayout;

  public final TextInputLayout companyNameLayout;

  public final TextInputLayout vehicleNumberLayout;

  public final TextInputEditText etKnowSyleno;

  public final AppCompatButton btnSignUp;

  public final TextInputEditText etName;

  public final TextInputEditText etEmail;

  public final TextInputEditText etCompanyName;

  public final TextInputEditText etVehicleNumber;

  public final TextInputEditText etOther;

  public final TextInputLayout nameLayout;

  public final TextInputLayout emailLayout;

  public final TextInputLayout othersLayout;


  public RegistrationBinding(Object _bindingComponent, View _root, AppCompatButton submitButton,
        TextInputLayout firstLayout, TextInputLayout secondLayout, TextInputEditText firstInput,
        TextInputEditText secondInput, TextInputEditText thirdInput, TextInputEditText fourthInput,
        TextInputEditText fifthInput, TextInputEditText sixthInput, TextInputEditText seventhInput,
        TextInputLayout firstLayoutError, TextInputLayout secondLayoutError,
        Group groupContainer, PhoneNumberSelector phoneSelector, RadioGroup genderGroup,
        ConstraintLayout formLayout, TabLayout tabs, Toolbar toolbar,
        TextInputLayout lastLayout) {
    // Zero observed fields are registered, so no input here feeds a model through this class.
    super(0, _root, _bindingComponent);
    this.submitButton = submitButton;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.firstInput = firstInput;
    this.secondInput = secondInput;
    this.thirdInput = thirdInput;
    this.fourthInput = fourthInput;
    this.fifthInput = fifthInput;
    this.sixthInput = sixthInput;
    this.seventhInput = seventhInput;
    this.firstLayoutError = firstLayoutError;
    this.secondLayoutError = secondLayoutError;
    this.groupContainer = groupContainer;
    this.phoneSelector = phoneSelector;
    this.genderGroup = genderGroup;
    this.formLayout = formLayout;
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.lastLayout = lastLayout;
    // The aliasing is positional. For example, secondInput becomes etCountry, thirdInput becomes
    // etEmail and firstInput becomes etCompanyName. Reordering constructor arguments changes which
    // id name gets which view.
    this.etCountry = secondInput;
    this.phoneNumber = phoneSelector;
    this.tabLayout = tabs;
    this.companyNameLayout = firstLayout;
    this.vehicleNumberLayout = lastLayout;
    this.etKnowSyleno = fourthInput;
    this.btnSignUp = submitButton;
    this.etName = fifthInput;
    this.etEmail = thirdInput;
    this.etCompanyName = firstInput;
    this.etVehicleNumber = seventhInput;
    this.etOther = sixthInput;
    // The layouts named with Error are ordinary input layouts: firstLayoutError becomes nameLayout
    // and secondLayoutError becomes othersLayout, while secondLayout becomes emailLayout.
    this.nameLayout = firstLayoutError;
    this.emailLayout = secondLayout;
    this.othersLayout = secondLayoutError;
  }
}
