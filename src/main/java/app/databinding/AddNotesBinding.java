package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.syleno.enduser.ui.screens.features.trips.notes.AddNotesViewModel;
import com.google.android.material.textfield.TextInputEditText;

import app.notes.AddNotesCallbacks;

public abstract class AddNotesBinding extends ViewDataBinding {





    public final AppCompatTextView counterText;
    public final TextInputEditText notesInput;
    /**
     * Not set by the constructor, so it is null until assigned, as is viewModel.
     */
    public AddNotesCallbacks notesListener;
    public final ConstraintLayout rootLayout;
    public final AppCompatButton saveButton;
    public final TextInputEditText textInput;
    /**
     * Holds an included layout's binding rather than a view.
     */
    public final ToolbarBinding toolbarLayout;
    public AddNotesViewModel viewModel;

    /**
     * notesInput and textInput are adjacent TextInputEditText parameters. Swapping them compiles
     * but binds each field to the other view.
     */
    public AddNotesBinding(Object _bindingComponent, View _root, AppCompatButton saveButton, ConstraintLayout rootLayout, TextInputEditText notesInput, TextInputEditText textInput, ToolbarBinding toolbarLayout, AppCompatTextView counterText) {
        super(4, _root, _bindingComponent);
        this.saveButton = saveButton;
        this.rootLayout = rootLayout;
        this.notesInput = notesInput;
        this.textInput = textInput;
        this.toolbarLayout = toolbarLayout;
        this.counterText = counterText;
    }


    public abstract void setNotesListener(AddNotesCallbacks notesListener);


    /** (ft) The included toolbar under the name AddNotesFragment uses. */
    public final ToolbarBinding getIncToolbar() {
        return toolbarLayout;
    }
}
