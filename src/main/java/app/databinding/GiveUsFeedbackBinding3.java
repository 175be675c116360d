/*
 * Abstract binding base for the feedback screen. It holds an edit text, a recycler view, a
 * container and a title view passed in by a subclass, plus a GiveUsFeedbackViewModel variable for
 * a subclass's bindings.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.syleno.enduser.ui.screens.features.feedback_survey.GiveUsFeedbackViewModel;

public abstract class GiveUsFeedbackBinding3 extends androidx.databinding.ViewDataBinding {
    public final AppCompatEditText editText;
    public final RecyclerView recyclerView;
    public final ConstraintLayout container;
    public final AppCompatTextView titleView;
    /**
     * Null until assigned by the code using the binding; nothing in this class reads it.
     */
    public GiveUsFeedbackViewModel viewModel;
    public GiveUsFeedbackBinding3(Object bindingComponent, View root, AppCompatEditText editText, RecyclerView recyclerView, ConstraintLayout container, AppCompatTextView titleView) {
        super(0, root, bindingComponent);
        this.editText = editText;
        this.recyclerView = recyclerView;
        this.container = container;
        this.titleView = titleView;
    }
}
