/*
 * Keeps final references to the views of a test-drive booking form, set once by the constructor,
 * and two mutable variables: a ResourceProvider and a BookTestDriveViewModel. A concrete subclass
 * must implement setViewModel. resourceProvider has no setter here, so whoever builds the binding
 * assigns that field directly. Views are reached only through these fields, so the constructor's
 * argument order decides which view each name refers to.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.syleno.enduser.ui.dialog.phonenumberselector.PhoneNumberSelector;
import com.syleno.enduser.ui.screens.product_services.book_test_drive.BookTestDriveViewModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.testdrive.ResourceProvider;

/*
 * By view (as the binding, BookTestDriveFragmentBinding, uses them): emailInput is the dealership picker field (in
 * nameLayout, the dealer TIL), phoneInput the model picker field (in emailLayout, shown once a dealership is picked),
 * nameEdit the date, companyEdit the time, notesInput the name (in companyLayout) and addressInput the email (in
 * phoneLayout).
 */
public abstract class BookTestDriveBinding extends androidx.databinding.ViewDataBinding {
  public final MaterialButton submitButton;
  public final AppCompatEditText nameEdit;
  public final TextInputEditText emailInput;
  public final TextInputEditText phoneInput;
  public final AppCompatEditText companyEdit;
  public final TextInputEditText addressInput;
  public final TextInputEditText notesInput;
  public final ConstraintLayout locationSearchContainer;
  public final MaterialButton bookTestDriveFragPermissionRationaleBtn;
  public final ConstraintLayout permissionContainer;
  public final AppCompatTextView errorText;
  public final PhoneNumberSelector phoneNumberSelector;
  public final TextInputLayout nameLayout;
  public final TextInputLayout emailLayout;
  public final TextInputLayout phoneLayout;
  public final TextInputLayout companyLayout;
  public final ConstraintLayout mainContainer;
  public final NestedScrollView scrollView;
  /**
   * Unlike the view fields, resourceProvider and viewModel are neither final nor set by the
   * constructor, so they stay null until something assigns them.
   */
  public ResourceProvider resourceProvider;
  public BookTestDriveViewModel viewModel;

  /**
   * Arguments map to fields strictly by position. The first MaterialButton becomes submitButton
   * and the second the permission rationale button. The two AppCompatEditText become nameEdit,
   * then companyEdit. The four TextInputEditText become emailInput, phoneInput, addressInput and
   * notesInput, in that order. Swapping two arguments of the same type still compiles but attaches
   * the wrong views.
   */
  public BookTestDriveBinding(Object obj, View view, MaterialButton materialButton, AppCompatEditText appCompatEditText, TextInputEditText textInputEditText, TextInputEditText textInputEditText2, AppCompatEditText appCompatEditText2, TextInputEditText textInputEditText3, TextInputEditText textInputEditText4, ConstraintLayout constraintLayout, MaterialButton materialButton2, ConstraintLayout constraintLayout2, AppCompatTextView appCompatTextView, PhoneNumberSelector phoneNumberSelector, TextInputLayout textInputLayout, TextInputLayout textInputLayout2, TextInputLayout textInputLayout3, TextInputLayout textInputLayout4, ConstraintLayout constraintLayout3, NestedScrollView nestedScrollView) {
    // The count 1 goes first and obj last, which is the reverse of the order this constructor
    // receives them in.
    super(1, view, obj);
    this.submitButton = materialButton;
    this.nameEdit = appCompatEditText;
    this.emailInput = textInputEditText;
    this.phoneInput = textInputEditText2;
    this.companyEdit = appCompatEditText2;
    this.addressInput = textInputEditText3;
    this.notesInput = textInputEditText4;
    this.locationSearchContainer = constraintLayout;
    this.bookTestDriveFragPermissionRationaleBtn = materialButton2;
    this.permissionContainer = constraintLayout2;
    this.errorText = appCompatTextView;
    this.phoneNumberSelector = phoneNumberSelector;
    this.nameLayout = textInputLayout;
    this.emailLayout = textInputLayout2;
    this.phoneLayout = textInputLayout3;
    this.companyLayout = textInputLayout4;
    this.mainContainer = constraintLayout3;
    this.scrollView = nestedScrollView;
  }

  /**
   * This is the only setter declared, so the subclass decides how assigning the view model
   * schedules a rebind.
   */
  public abstract void setViewModel(BookTestDriveViewModel viewModel);
}
