/*
 * Holds the views of a picker screen with an email field, a model list and a submit button, plus
 * two mutable slots for a fragment and a view model. The constructor fixes the five view
 * references once. The view model reaches the binding only through setViewModel, which subclasses
 * implement.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.syleno.enduser.ui.screens.product_services.book_test_drive.BookTestDriveViewModel;
import com.syleno.enduser.ui.screens.product_services.book_test_drive.dealership_model_picker.CymeVikPickerFragment;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class CymeVikPickerBinding extends ViewDataBinding
{
    public final TextInputEditText emailInput;
    public final TextInputLayout emailLayout;
    /**
     * This field is neither final nor set by the constructor, so it stays null until a caller
     * assigns it directly.
     */
    public CymeVikPickerFragment fragment;
    public final RecyclerView modelList;
    public final ConstraintLayout rootLayout;
    public final MaterialButton submitButton;
    public BookTestDriveViewModel viewModel;
    
    /**
     * Parameters are positional and come in a different order from the field declarations, so a
     * new caller must follow this signature rather than the field list.
     */
    public CymeVikPickerBinding(final View view, final ConstraintLayout rootLayout, final RecyclerView modelList, final MaterialButton submitButton, final TextInputEditText emailInput, final TextInputLayout emailLayout, final Object o) {
        super(1, view, o);
        this.emailInput = emailInput;
        this.emailLayout = emailLayout;
        this.submitButton = submitButton;
        this.rootLayout = rootLayout;
        this.modelList = modelList;
    }
    
    public abstract void setViewModel(final BookTestDriveViewModel p0);
}
