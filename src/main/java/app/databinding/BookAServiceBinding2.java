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

/**
 * Holds the book-a-service form views. fragment and viewModel are references held here, but only
 * viewModel has a setter, which subclasses must implement.
 */
public abstract class BookAServiceBinding2 extends ViewDataBinding {
    /**
     * fragment has no setter here and is assigned directly.
     */
    public BookAServiceFragment fragment;
    public final MaterialButton bookButton;
    public final AppCompatEditText nameEdit;
    public final AppCompatEditText emailEdit;
    public final TextInputEditText addressEdit;
    public final TextInputEditText vehicleEdit;
    public final TextInputEditText notesEdit;
    public final TextInputEditText dateEdit;
    public final TextInputEditText timeEdit;
    public final ConstraintLayout locationLayout;
    public final MaterialButton cancelButton;
    public final ConstraintLayout contactLayout;
    public final AppCompatTextView headerText;
    public final PhoneNumberSelector phoneNumberSelector;
    public final TextInputLayout nameLayout;
    public final TextInputLayout emailLayout;
    public final TextInputLayout phoneLayout;
    public final TextInputLayout addressLayout;
    public final TextInputLayout notesLayout;
    public final ConstraintLayout summaryLayout;
    public final NestedScrollView scrollView;
    public BookAServiceViewModel viewModel;

    /**
     * The order of parameters is fixed. Several neighbours share a type: five TextInputEditText,
     * five TextInputLayout, three ConstraintLayout, two AppCompatEditText and two MaterialButton.
     * A swapped argument still compiles and wires the wrong view.
     */
    public BookAServiceBinding2(Object object, View view,
            MaterialButton bookButton, AppCompatEditText nameEdit, AppCompatEditText emailEdit,
            TextInputEditText addressEdit, TextInputEditText vehicleEdit,
            TextInputEditText notesEdit, TextInputEditText dateEdit, TextInputEditText timeEdit,
            ConstraintLayout locationLayout, MaterialButton cancelButton,
            ConstraintLayout contactLayout, AppCompatTextView headerText,
            PhoneNumberSelector phoneNumberSelector, TextInputLayout nameLayout,
            TextInputLayout emailLayout, TextInputLayout phoneLayout,
            TextInputLayout addressLayout, TextInputLayout notesLayout,
            ConstraintLayout summaryLayout, NestedScrollView scrollView) {
        // Passes 1 to the base constructor, where the other bindings in this package pass 0.
        super(1, view, object);
        this.bookButton = bookButton;
        this.nameEdit = nameEdit;
        this.emailEdit = emailEdit;
        this.addressEdit = addressEdit;
        this.vehicleEdit = vehicleEdit;
        this.notesEdit = notesEdit;
        this.dateEdit = dateEdit;
        this.timeEdit = timeEdit;
        this.locationLayout = locationLayout;
        this.cancelButton = cancelButton;
        this.contactLayout = contactLayout;
        this.headerText = headerText;
        this.phoneNumberSelector = phoneNumberSelector;
        this.nameLayout = nameLayout;
        this.emailLayout = emailLayout;
        this.phoneLayout = phoneLayout;
        this.addressLayout = addressLayout;
        this.notesLayout = notesLayout;
        this.summaryLayout = summaryLayout;
        this.scrollView = scrollView;
    }

    public abstract void setViewModel(BookAServiceViewModel bookAServiceViewModel);
}
