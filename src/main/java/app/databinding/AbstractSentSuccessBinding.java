/*
 * Holds a confirmation screen's root layout and title text view, plus a SentSuccessViewModel that
 * is set through setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.syleno.enduser.ui.screens.features.feedback_survey.fragments.SentSuccessViewModel;

public abstract class AbstractSentSuccessBinding extends androidx.databinding.ViewDataBinding {

    public final ConstraintLayout rootLayout;

    public final AppCompatTextView titleView;

    public SentSuccessViewModel sentSuccessViewModel;

    public AbstractSentSuccessBinding(Object _bindingComponent, View _root,
        ConstraintLayout rootLayout, AppCompatTextView titleView) {
        super(1, _root, _bindingComponent);
        this.rootLayout = rootLayout;
        this.titleView = titleView;
    }

    /**
     * Returns null until setViewModel has been called.
     */
    public SentSuccessViewModel getViewModel() {
        return sentSuccessViewModel;
    }

    /**
     * Binds viewModel's message into the title.
     */
    public void setViewModel(SentSuccessViewModel viewModel) {
        this.sentSuccessViewModel = viewModel;
        // Marks the whole binding dirty and schedules a rebind. In SentSuccessBinding this sets
        // bit 0x4, which lies inside the 0x7 mask, so the next pass re-reads the model's message.
        invalidateAll();
    }

}
