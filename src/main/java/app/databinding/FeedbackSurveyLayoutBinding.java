/*
 * Holds one survey page's views as final fields: a text field and a list for the two answer kinds,
 * beside the question text. The view model is a public mutable field. The constructor only stores
 * the views and passes 0 and the root up.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.syleno.enduser.ui.screens.features.feedback_survey.GiveUsFeedbackViewModel;

/**
 * Base of one survey page's binding (fragment_feedback_survey): the question, the free-text
 * answer, the list of options and the shared survey view model.
 */
public abstract class FeedbackSurveyLayoutBinding extends ViewDataBinding {
    public final AppCompatEditText fragFeedbackSurveyAnswerType1;
    public final RecyclerView fragFeedbackSurveyAnswerType2;
    public final ConstraintLayout container;
    public final AppCompatTextView questionText;
    /**
     * Not set by the constructor, so it stays null until the owner assigns it; nothing in this
     * class reads it.
     */
    public GiveUsFeedbackViewModel viewModel;

    public FeedbackSurveyLayoutBinding(Object bindingComponent, View root, AppCompatEditText fragFeedbackSurveyAnswerType1,
            RecyclerView fragFeedbackSurveyAnswerType2, ConstraintLayout container, AppCompatTextView questionText) {
        super(0, root, bindingComponent);
        this.fragFeedbackSurveyAnswerType1 = fragFeedbackSurveyAnswerType1;
        this.fragFeedbackSurveyAnswerType2 = fragFeedbackSurveyAnswerType2;
        this.container = container;
        this.questionText = questionText;
    }
}
