/*
 * Abstract binding for the service-booking form. It holds twenty views passed in by a subclass,
 * plus two public fields, the fragment and the view model, which the constructor leaves null. Only
 * the view model has a setter, and that setter is abstract, so each concrete subclass decides what
 * assigning it does; the fragment field has no setter here.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.syleno.enduser.ui.dialog.phonenumberselector.PhoneNumberSelector;
import com.syleno.enduser.ui.screens.product_services.book_a_service.BookAServiceFragment;
import com.syleno.enduser.ui.screens.product_services.book_a_service.BookAServiceViewModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/*
 * The view fields carry the names the binding (BookAServiceFragmentBinding) and CallbackDispatcher read. By view:
 * button submits; editText is the date, textInput the service centre, textInput1 the service type, textInput4 the
 * vehicle (pickers); editText1 the name, textInput3 the email, textInput2 the notes (typed).
 */
public abstract class BookAServiceBinding2 extends ViewDataBinding {
    /**
     * Public and mutable, and nothing in this class assigns it, so code that reads it must handle
     * null until it is set.
     */
    public BookAServiceFragment fragment;
    public final MaterialButton button;
    public final AppCompatEditText editText;
    public final AppCompatEditText editText1;
    public final TextInputEditText textInput;
    public final TextInputEditText textInput1;
    public final TextInputEditText textInput2;
    public final TextInputEditText textInput3;
    public final TextInputEditText textInput4;
    public final ConstraintLayout locationSearchContainer;
    public final MaterialButton bookServiceFragPermissionRationaleBtn;
    public final ConstraintLayout permissionContainer;
    public final AppCompatTextView permissionRationaleText;
    /**
     * PhoneNumberSelector is an app view type, and it is passed in and stored like the other views
     * rather than created here.
     */
    public final PhoneNumberSelector phoneNumberSelector;
    public final TextInputLayout bookServiceFragTilServiceCenter;
    public final TextInputLayout bookServiceFragTilTypeService;
    public final TextInputLayout bookServiceFragTilUserEmail;
    public final TextInputLayout bookServiceFragTilUserName;
    public final TextInputLayout bookServiceFragTilVehicle;
    public final ConstraintLayout mainContainer;
    public final NestedScrollView scrollView;
    /**
     * Public, and left null by the constructor; writing the field directly skips whatever the
     * subclass does in setViewModel.
     */
    public BookAServiceViewModel viewModel;

    /**
     * Each argument is stored in the field of the same name with no null check, so a subclass must
     * pass the views in exactly this order. The five TextInputEditText parameters share a type, so
     * swapping two of them compiles but binds the wrong field.
     */
    public BookAServiceBinding2(Object object, View view,
            MaterialButton button, AppCompatEditText editText, AppCompatEditText editText1,
            TextInputEditText textInput, TextInputEditText textInput1,
            TextInputEditText textInput2, TextInputEditText textInput3, TextInputEditText textInput4,
            ConstraintLayout locationSearchContainer, MaterialButton bookServiceFragPermissionRationaleBtn,
            ConstraintLayout permissionContainer, AppCompatTextView permissionRationaleText,
            PhoneNumberSelector phoneNumberSelector, TextInputLayout bookServiceFragTilServiceCenter,
            TextInputLayout bookServiceFragTilTypeService, TextInputLayout bookServiceFragTilUserEmail,
            TextInputLayout bookServiceFragTilUserName, TextInputLayout bookServiceFragTilVehicle,
            ConstraintLayout mainContainer, NestedScrollView scrollView) {
        super(1, view, object);
        this.button = button;
        this.editText = editText;
        this.editText1 = editText1;
        this.textInput = textInput;
        this.textInput1 = textInput1;
        this.textInput2 = textInput2;
        this.textInput3 = textInput3;
        this.textInput4 = textInput4;
        this.locationSearchContainer = locationSearchContainer;
        this.bookServiceFragPermissionRationaleBtn = bookServiceFragPermissionRationaleBtn;
        this.permissionContainer = permissionContainer;
        this.permissionRationaleText = permissionRationaleText;
        this.phoneNumberSelector = phoneNumberSelector;
        this.bookServiceFragTilServiceCenter = bookServiceFragTilServiceCenter;
        this.bookServiceFragTilTypeService = bookServiceFragTilTypeService;
        this.bookServiceFragTilUserEmail = bookServiceFragTilUserEmail;
        this.bookServiceFragTilUserName = bookServiceFragTilUserName;
        this.bookServiceFragTilVehicle = bookServiceFragTilVehicle;
        this.mainContainer = mainContainer;
        this.scrollView = scrollView;
    }

    /**
     * The concrete subclass implements this. Callers that go through it, rather than through the
     * public field, get the subclass's own handling of a new view model.
     */
    public abstract void setViewModel(BookAServiceViewModel bookAServiceViewModel);
}
