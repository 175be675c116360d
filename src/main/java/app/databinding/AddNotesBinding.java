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
    /*
     * The same views under the names AddNotesBinding2 uses: the save button (statusText),
     * the status row (container), the notes and note-type fields, the toolbar (child) and the
     * status text (titleText); listener is the screen (the fragment).
     */
    public final AppCompatButton statusText;
    public final ConstraintLayout container;
    public final TextInputEditText containerNoteDescription;
    public final TextInputEditText containerNoteText;
    public final ViewDataBinding child;
    public final AppCompatTextView titleText;
    public AddNotesCallbacks listener;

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
        this.statusText = saveButton;
        this.container = rootLayout;
        this.containerNoteDescription = notesInput;
        this.containerNoteText = textInput;
        this.child = toolbarLayout;
        this.titleText = counterText;
    }


    public void setNotesListener(AddNotesCallbacks notesListener) { setListener(notesListener); }


    /** Sets the screen that handles the clicks (AddNotesBinding2). */
    public abstract void setListener(AddNotesCallbacks listener);

    /** The included toolbar under the name AddNotesFragment uses. */
    public final ToolbarBinding getIncToolbar() {
        return toolbarLayout;
    }
}
