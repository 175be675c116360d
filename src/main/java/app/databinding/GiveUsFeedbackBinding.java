/*
 * Holds the views of a feedback survey screen (a title, negative and positive buttons, a pager and
 * its container), together with the listener fragment and the view model the layout binds to.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.feedback.survey2.ScreenFragment;

import com.syleno.enduser.ui.screens.features.feedback_survey.GiveUsFeedbackViewModel;
import com.google.android.material.button.MaterialButton;

public abstract class GiveUsFeedbackBinding
extends ViewDataBinding {
    /**
     * Neither variable is assigned in this class; mListener stays null until set from outside.
     */
    public ScreenFragment mListener;
    public GiveUsFeedbackViewModel mViewModel;
    public final AppCompatTextView titleText;
    public final MaterialButton negativeButton;
    public final MaterialButton positiveButton;
    public final ViewPager2 pager;
    public final ConstraintLayout container;

    public GiveUsFeedbackBinding(Object object, View view, AppCompatTextView appCompatTextView, MaterialButton materialButton, MaterialButton materialButton2, ViewPager2 viewPager2, ConstraintLayout constraintLayout) {
        super(2, view, object);
        this.titleText = appCompatTextView;
        this.negativeButton = materialButton;
        this.positiveButton = materialButton2;
        this.pager = viewPager2;
        this.container = constraintLayout;
    }

    public abstract void setViewModel(GiveUsFeedbackViewModel viewModel);

    /**
     * Returns the field directly, so it reads null until something stores a view model in
     * mViewModel.
     */
    public GiveUsFeedbackViewModel getViewModel() {
        return mViewModel;
    }
}
