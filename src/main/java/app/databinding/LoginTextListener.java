/*
 * Writes text typed into a login form back into the view model's form object, acting as the
 * inverse-binding listener for each edit text of the owner binding. onChange() picks the field by
 * sourceId: 0 username, 1 password, 2 confirm, and any other value phone. Each branch reads the
 * current text, then walks owner.viewModel, its form LiveData and that LiveData's value. It writes
 * only when all three are non-null, so edits made before the view model or form exists are
 * dropped.
 */
package app.databinding;

import app.async.BindingAdapters;
import app.forms.LoginForm;

public final class LoginTextListener implements androidx.databinding.InverseBindingListener {
  public final int sourceId;
  public final LoginBinding2 owner;
  /**
   * sourceId selects the edit text and setter used by onChange(). The owner's fields are read anew
   * on every call, not captured here.
   */
  public LoginTextListener(LoginBinding2 owner, int sourceId) {
    this.sourceId = sourceId;
    this.owner = owner;
  }
  @Override
  public final void onChange() {
      switch(sourceId) {
        case 0 : {

            // The text is read before the null checks, so it is fetched even when there is nowhere
            // to store it.
            final var inValue = BindingAdapters.getTextString(owner.usernameEditText);
            // read viewModel
            final var viewModel = owner.viewModel;
            final var viewModelNull = (viewModel) != null;


            if (viewModelNull) {

                // read viewModel.form
                final var viewModelForm = viewModel.form;
                final var viewModelFormNotNull = (viewModelForm) != (null);


                if (viewModelFormNotNull) {
                    // read viewModel.form.getValue()
                    final var formValue = viewModelForm.getValue();
                    final var formValueNotNull = (formValue) != (null);


                    if (formValueNotNull) {

                        formValue.setUsername(inValue);
                    }
                }
            }
            break;
        }
        // Same walk as case 0, reading passwordEditText into setPassword.
        case 1 : {

            final var inValue = BindingAdapters.getTextString(owner.passwordEditText);
            // read viewModel
            final var viewModel = owner.viewModel;
            final var viewModelNull = (viewModel) != null;


            if (viewModelNull) {

                // read viewModel.form
                final var viewModelForm = viewModel.form;
                final var viewModelFormNotNull = (viewModelForm) != (null);


                if (viewModelFormNotNull) {
                    // read viewModel.form.getValue()
                    final var formValue = viewModelForm.getValue();
                    final var formValueNotNull = (formValue) != (null);


                    if (formValueNotNull) {

                        formValue.setPassword(inValue);
                    }
                }
            }
            break;
        }
        // Same walk again, reading confirmEditText into setConfirm.
        case 2 : {

            final var inValue = BindingAdapters.getTextString(owner.confirmEditText);
            // read viewModel
            final var viewModel = owner.viewModel;
            final var viewModelNull = (viewModel) != null;


            if (viewModelNull) {

                // read viewModel.form
                final var viewModelForm = viewModel.form;
                final var viewModelFormNotNull = (viewModelForm) != (null);


                if (viewModelFormNotNull) {
                    // read viewModel.form.getValue()
                    final var formValue = viewModelForm.getValue();
                    final var formValueNotNull = (formValue) != (null);


                    if (formValueNotNull) {

                        formValue.setConfirm(inValue);
                    }
                }
            }
            break;
        }
        // Catches every sourceId other than 0, 1 and 2. An id such as 7 writes the phone text
        // through setPhone.
        default : {

            final var inValue = BindingAdapters.getTextString(owner.phoneEditText);
            // read viewModel
            final var viewModel = owner.viewModel;
            final var viewModelNull = (viewModel) != null;


            if (viewModelNull) {

                // read viewModel.form
                final var viewModelForm = viewModel.form;
                final var viewModelFormNotNull = (viewModelForm) != (null);


                if (viewModelFormNotNull) {
                    // read viewModel.form.getValue()
                    final var formValue = viewModelForm.getValue();
                    final var formValueNotNull = (formValue) != (null);


                    if (formValueNotNull) {

                        formValue.setPhone(inValue);
                    }
                }
            }
            break;
        }
      }
  }
}
