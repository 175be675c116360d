/*
 * Drives the feedback survey screen from a view model's currentPosition and questions LiveData.
 * Setting the view model, or a change in either LiveData, sets a dirty bit and requests a rebind.
 * executeBindings() then takes and clears the bits under the lock and updates only the views those
 * bits affect. Clicks come back through onClick with the dispatcher's source id. Close finishes
 * the activity. Next advances the position, or launches the submit coroutine on the last question.
 * Back steps the position down, or finishes the activity on the first question. The fragment and
 * view model are read from the inherited fields mListener and mViewModel.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.async.BindingAdapters;
import app.common.ViewBindingsKt;
import coroutines.CoroutineMode;
import app.feedback.survey.SubmitSurveyFeedbackCoroutine;
import app.feedback.survey2.ScreenFragment;
import launcher.CoroutineLauncher;
import app.listeners.ClickDispatcher;
import app.listeners.ClickHandler;
import scopes.ViewModelScopes;

import com.syleno.enduser.network.apimodel.survey.QuestionType;
import com.syleno.enduser.network.apimodel.survey.SurveyQuestion;
import com.syleno.enduser.ui.base.ViewModelExceptionHandler;
import com.syleno.enduser.ui.screens.features.feedback_survey.GiveUsFeedbackViewModel;
import com.syleno.enduser.ui.screens.features.feedback_survey.fragments.GiveUsFeedbackFragment;
import com.syleno.mantelematics.R;
import com.google.android.material.button.MaterialButton;

import java.util.List;

/**
 * Binds the feedback survey screen: pagination title, hint text, next/submit and back buttons, and
 * a close action. Dirty bits: 0x1 currentPosition, 0x2 questions, 0x10 view model, 0x20 full
 * refresh from invalidateAll(). Bits from 0x40 up are set only inside executeBindings().
 */
public final class GiveUsFeedbackFragmentBinding extends GiveUsFeedbackBinding implements ClickHandler {

    /**
     * Maps the layout ids of views with no bound expression to their slots, 6 to 12, in the array
     * that mapBindings fills. Slots 0 to 5 hold the root and the five bound views.
     */
    public static final SparseIntArray sViewIds = new SparseIntArray();
    /**
     * Starts with every bit set, but the constructor's call to invalidateAll() replaces that with 0x20 before
     * the first executeBindings().
     */
    public long mDirtyFlags = -1L;
    /**
     * Hint text in slot 1. executeBindings() shows or hides it from the first question's type.
     */
    public final AppCompatTextView mboundView1;
    /**
     * Close action in slot 2, wired to actionTextCallback, source id 1.
     */
    public final AppCompatTextView actionText;
    /**
     * Click callbacks built in the constructor with source ids 3 (back), 1 (close) and 2
     * (next/submit). These ids are the cases onClick switches on.
     */
    public final ClickDispatcher negativeButtonCallback;
    public final ClickDispatcher actionTextCallback;
    public final ClickDispatcher positiveButtonCallback;

    static {
        // Slots 6 to 12 are the plain views, and their order matches the casts in the private
        // constructor.
        sViewIds.put(R.id.toolbar, 6);
        sViewIds.put(R.id.giveusfeedback_global_start_margin, 7);
        sViewIds.put(R.id.giveusfeedback_global_end_margin, 8);
        sViewIds.put(R.id.giveusfeedback_global_bottom_margin, 9);
        sViewIds.put(R.id.giveusfeedback_nestedscroller, 10);
        sViewIds.put(R.id.giveusfeedback_viewpager, 11);
        sViewIds.put(R.id.giveusfeedback_bottom_btns_container, 12);
    }

    /**
     * Collects the layout's 13 views into an array indexed by slot and passes it to the private
     * constructor.
     */
    public GiveUsFeedbackFragmentBinding(View view) {
        this(view, ViewDataBinding.mapBindings(view, 13, null, sViewIds));
    }

    private GiveUsFeedbackFragmentBinding(View view, Object[] bindings) {
        super(null, view, (AppCompatTextView) bindings[3], (MaterialButton) bindings[4], (MaterialButton) bindings[5], (ViewPager2) bindings[11], (ConstraintLayout) bindings[0]);
        AppCompatTextView view1 = (AppCompatTextView) bindings[3];
        MaterialButton button1 = (MaterialButton) bindings[4];
        MaterialButton button2 = (MaterialButton) bindings[5];
        Guideline guideline2 = (Guideline) bindings[9];
        Guideline guideline3 = (Guideline) bindings[8];
        Guideline guideline4 = (Guideline) bindings[7];
        NestedScrollView scrollView2 = (NestedScrollView) bindings[10];
        ViewPager2 pager2 = (ViewPager2) bindings[11];
        ConstraintLayout layout2 = (ConstraintLayout) bindings[0];
        Toolbar toolbar2 = (Toolbar) bindings[6];
        ConstraintLayout layout1 = (ConstraintLayout) bindings[12];
        // Clears the tags on the bound views and the root once they are mapped. It then tags the
        // root with this binding so the binding can be found from the view.
        this.titleText.setTag(null);
        this.positiveButton.setTag(null);
        this.negativeButton.setTag(null);
        this.mboundView1 = (AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.actionText = (AppCompatTextView) bindings[2];
        this.actionText.setTag(null);
        this.container.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // The callbacks are created before invalidateAll(). The first executeBindings(), running
        // on bit 0x20, therefore has callbacks to attach.
        this.negativeButtonCallback = new ClickDispatcher(3, 0, this);
        this.actionTextCallback = new ClickDispatcher(1, 0, this);
        this.positiveButtonCallback = new ClickDispatcher(2, 0, this);
        // Sets only bit 0x20 and requests a rebind, so the first pass computes every view and
        // attaches the listeners.
        this.invalidateAll();
    }

    /**
     * Receives the local slot that was given to updateLiveDataRegistration(): slot 0 is
     * currentPosition and slot 1 is questions. Only fieldId 0 counts as a change; it sets bit 0x1
     * or 0x2 and returns true. Any other field or slot returns false and leaves the bits alone.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        boolean changed = false;
        switch(localFieldId) {
            case 0: {
                androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) object;
                if(fieldId == 0) {
                    synchronized(this) {
                        this.mDirtyFlags |= 1L;
                    }

                    changed = true;
                }

                return changed;
            }
            case 1: {
                androidx.lifecycle.LiveData liveData = (androidx.lifecycle.LiveData) object;
                // Delegates to onQuestionsChanged, which sets bit 0x2 under the same fieldId rule.
                return this.onQuestionsChanged(fieldId);
            }
        }

        return changed;
    }

    /**
     * Each case that acts reads the fragment from mListener and hides the keyboard first, but only
     * if the fragment still has a view. A case returns without acting when something it needs is
     * null: the listener, the view model, a LiveData object or the question list.
     */
    @Override
    public final void onClick(int sourceId) {
        ScreenFragment listener;
        GiveUsFeedbackViewModel viewModel;
        GiveUsFeedbackFragment fragment;
        View fragmentView;
        switch(sourceId) {
            // Close: finishes the hosting activity with its exit transition.
            case 1: {
                listener = this.mListener;
                if(listener != null) {
                    fragment = (GiveUsFeedbackFragment) listener;
                    fragmentView = fragment.getView();
                    if(fragmentView != null) {
                        fragment.hideKeyboard(fragmentView);
                    }

                    fragment.requireActivity().finishAfterTransition();
                }

                return;
            }
            case 2: {
                listener = this.mListener;
                viewModel = this.mViewModel;
                if(viewModel == null) {
                    return;
                }

                androidx.lifecycle.LiveData positionLiveData = viewModel.currentPosition;
                if(positionLiveData == null) {
                    return;
                }

                Integer position = (Integer) positionLiveData.getValue();
                androidx.lifecycle.LiveData questionsLiveData = viewModel.questions;
                if(questionsLiveData == null) {
                    return;
                }

                List questions = (List) questionsLiveData.getValue();
                if(questions == null) {
                    return;
                }

                // Compares the shown position with the last index. For example, 3 questions give
                // lastIndex 2, so position 2 submits and positions 0 and 1 advance.
                int lastIndex = questions.size() - 1;
                if(position.intValue() == lastIndex) {
                    if(listener == null) {
                        return;
                    }

                    fragment = (GiveUsFeedbackFragment) listener;
                    fragmentView = fragment.getView();
                    if(fragmentView != null) {
                        fragment.hideKeyboard(fragmentView);
                    }

                    // last question: submit the survey
                    GiveUsFeedbackViewModel feedbackViewModel = fragment.getFeedbackViewModel();
                    // Returns right after launching. The binding neither waits for the submission
                    // nor changes the position here.
                    kotlinx.coroutines.CoroutineScope scope = ViewModelScopes.getViewModelScope(feedbackViewModel);
                    CoroutineMode mode = CoroutineMode.DEFAULT;
                    CoroutineLauncher.launch(scope, new ViewModelExceptionHandler(feedbackViewModel, feedbackViewModel), mode, new SubmitSurveyFeedbackCoroutine(true, feedbackViewModel, null, feedbackViewModel));
                    return;
                }

                if(listener == null) {
                    return;
                }

                fragment = (GiveUsFeedbackFragment) listener;
                fragmentView = fragment.getView();
                if(fragmentView != null) {
                    fragment.hideKeyboard(fragmentView);
                }

                // Advances by posting currentPosition + 1, and a null position is posted as null.
                // postValue delivers on the main thread later. The change then returns through
                // onFieldChange as bit 0x1, which redraws the title, the button text and the back
                // button.
                androidx.lifecycle.MutableLiveData liveData1 = fragment.getFeedbackViewModel().currentPosition;
                Integer nextPosition = fragment.getFeedbackViewModel().currentPosition.getValue();
                liveData1.postValue(nextPosition != null ? Integer.valueOf(nextPosition.intValue() + 1) : null);
                return;
            }
            // Back: on the first question (position 0) it closes the screen the same way as the
            // close action. Otherwise it posts currentPosition - 1, so 2 becomes 1.
            case 3: {
                listener = this.mListener;
                viewModel = this.mViewModel;
                if(viewModel == null) {
                    return;
                }

                androidx.lifecycle.LiveData positionLiveData = viewModel.currentPosition;
                if(positionLiveData == null) {
                    return;
                }

                if(((Integer) positionLiveData.getValue()).intValue() == 0) {
                    if(listener == null) {
                        return;
                    }

                    fragment = (GiveUsFeedbackFragment) listener;
                    fragmentView = fragment.getView();
                    if(fragmentView != null) {
                        fragment.hideKeyboard(fragmentView);
                    }

                    fragment.requireActivity().finishAfterTransition();
                    return;
                }

                if(listener == null) {
                    return;
                }

                fragment = (GiveUsFeedbackFragment) listener;
                fragmentView = fragment.getView();
                if(fragmentView != null) {
                    fragment.hideKeyboard(fragmentView);
                }

                androidx.lifecycle.MutableLiveData liveData2 = fragment.getFeedbackViewModel().currentPosition;
                Integer previousPosition = fragment.getFeedbackViewModel().currentPosition.getValue();
                liveData2.postValue(previousPosition != null ? Integer.valueOf(previousPosition.intValue() - 1) : null);
            }
        }
    }

    /**
     * Takes and clears the dirty bits under the lock, so changes that arrive during the pass set
     * fresh bits for the next pass. It then computes values only for the groups the bits touch and
     * writes each view under its own mask.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        GiveUsFeedbackViewModel viewModel = this.mViewModel;
        // hintShown starts as 1 and is cleared below unless a first question exists whose type is
        // not ADDITIONAL_FREE_TEXT. hintVisibility 0 is View.VISIBLE.
        int hintShown = 1;
        int hintVisibility = 0;
        QuestionType questionType = null;
        // 0x33 covers position, questions, view model and full refresh, which are all the inputs
        // of the pagination text and the button text.
        long bindingDirty = dirtyFlags & 0x33L;
        List questions;
        String paginationText;
        String positiveText;
        int negativeVisibility;
        int hasQuestions;
        int titleVisibility;
        if(bindingDirty != 0L) {
            androidx.lifecycle.LiveData positionLiveData;
            androidx.lifecycle.LiveData questionsLiveData;
            if(viewModel != null) {
                positionLiveData = viewModel.currentPosition;
                questionsLiveData = viewModel.questions;
            }
            else {
                questionsLiveData = null;
                positionLiveData = null;
            }

            // Registering in slots 0 and 1 makes later changes to these LiveData arrive in
            // onFieldChange. A null view model registers null in both slots.
            this.updateLiveDataRegistration(0, positionLiveData);
            this.updateLiveDataRegistration(1, questionsLiveData);
            Integer position = positionLiveData != null ? (Integer) positionLiveData.getValue() : null;
            if(questionsLiveData != null) {
                questions = (List) questionsLiveData.getValue();
            }
            else {
                questions = null;
            }

            // safeUnbox turns a null position into 0. Example: position 1 with 4 questions gives
            // pageNumber 2, size 4 and lastIndex 3. The pagination string gets 2 and 4, and the
            // button is not in its last-question state.
            int index = ViewDataBinding.safeUnbox(position);
            int size = questions != null ? questions.size() : 0;
            int pageNumber = index + 1;
            int lastIndex = size - 1;
            paginationText = this.titleText.getResources().getString(R.string.giveusfeedback_pagination_text, Integer.valueOf(pageNumber), Integer.valueOf(size));
            int isLast;
            // With a null or empty list, lastIndex is -1, so position 0 is not last and the button
            // shows Next.
            if(index == lastIndex) {
                isLast = 1;
            }
            else {
                isLast = 0;
            }

            if(bindingDirty != 0L) {
                // Bits 0x40 to 0x4000 only record which branch was taken; executeBindings() never tests them
                // afterwards.
                dirtyFlags |= isLast != 0 ? 128L : 64L;
            }

            positiveText = this.positiveButton.getResources().getString(isLast != 0 ? R.string.submit : R.string.Next);
            // 0x31 covers position, view model and full refresh, which are the inputs of the back
            // button's visibility.
            long negativeDirty = dirtyFlags & 0x31L;
            if(negativeDirty != 0L) {
                int hasPrevious;
                if(index > 0) {
                    hasPrevious = 1;
                }
                else {
                    hasPrevious = 0;
                }

                if(negativeDirty != 0L) {
                    dirtyFlags |= hasPrevious != 0 ? 2048L : 1024L;
                }

                // Back is GONE on the first question.
                if(hasPrevious == 0) {
                    negativeVisibility = View.GONE;
                }
                else {
                    negativeVisibility = View.VISIBLE;
                }
            }
            else {
                // Placeholder only: the back button is written just when 0x31 bits are set, and
                // this branch runs only when they are clear.
                negativeVisibility = 0;
            }

            // 0x32 covers questions, view model and full refresh. The position does not affect the
            // title or hint visibility.
            long questionsDirty = dirtyFlags & 0x32L;
            if(questionsDirty != 0L) {
                if(size >= 1) {
                    hasQuestions = 1;
                }
                else {
                    hasQuestions = 0;
                }

                int hasSeveral;
                if(size > 1) {
                    hasSeveral = 1;
                }
                else {
                    hasSeveral = 0;
                }

                if(questionsDirty != 0L) {
                    dirtyFlags |= hasQuestions != 0 ? 32768L : 16384L;
                }

                if((dirtyFlags & 0x32L) != 0L) {
                    dirtyFlags |= hasSeveral != 0 ? 512L : 256L;
                }

                // The title is shown only with two or more questions. With exactly 1 question,
                // hasSeveral is 0 and the title is GONE.
                titleVisibility = hasSeveral != 0 ? View.VISIBLE : View.GONE;
            }
            else {
                // Placeholders that are never written: every 0x32 write below is skipped when this
                // branch runs.
                titleVisibility = 0;
                hasQuestions = 0;
            }
        }
        else {
            // None of 0x33 is set, so none of the masks below matches and these placeholders reach
            // no view.
            questions = null;
            positiveText = null;
            paginationText = null;
            negativeVisibility = 0;
            titleVisibility = 0;
            hasQuestions = 0;
        }

        // Bit 0x8000 is the one branch bit read back. It is set above only when the 0x32 group
        // found at least one question, so the first question's type is checked only then. Without
        // the bit, the hint is hidden.
        if((dirtyFlags & 0x8000L) != 0L) {
            SurveyQuestion firstQuestion;
            if(questions != null) {
                firstQuestion = (SurveyQuestion) (questions.size() <= 0 ? null : questions.get(0));
            }
            else {
                firstQuestion = null;
            }

            // Only index 0 is checked. A survey whose first question is free text hides the hint
            // on every page, whatever the current position.
            if((firstQuestion != null ? firstQuestion.getType() : questionType) == QuestionType.ADDITIONAL_FREE_TEXT) {
                hintShown = 0;
            }
        }
        else {
            hintShown = 0;
        }

        // Applies the no-question rule again for the 0x32 group. hintVisibility then stays VISIBLE
        // only while hintShown is still 1.
        long hintDirty = dirtyFlags & 0x32L;
        if(hintDirty != 0L) {
            if(hasQuestions == 0) {
                hintShown = 0;
            }

            if(hintDirty != 0L) {
                dirtyFlags |= hintShown != 0 ? 8192L : 4096L;
            }

            if(hintShown == 0) {
                hintVisibility = View.GONE;
            }
        }

        // Pagination and button text follow the 0x33 group, matching where they were computed.
        if((0x33L & dirtyFlags) != 0L) {
            BindingAdapters.setText(this.titleText, paginationText);
            BindingAdapters.setText(this.positiveButton, positiveText);
        }

        if((dirtyFlags & 0x32L) != 0L) {
            this.titleText.setVisibility(titleVisibility);
            this.mboundView1.setVisibility(hintVisibility);
        }

        // Listeners are attached only on the full refresh from invalidateAll(), not when position, questions
        // or the view model change.
        if((0x20L & dirtyFlags) != 0L) {
            ViewBindingsKt.setThrottledClickListener(this.positiveButton, this.positiveButtonCallback);
            ViewBindingsKt.setThrottledClickListener(this.negativeButton, this.negativeButtonCallback);
            this.actionText.setOnClickListener(this.actionTextCallback);
        }

        // Written only when position, view model or full refresh changed, matching where
        // negativeVisibility was computed.
        if((dirtyFlags & 0x31L) != 0L) {
            this.negativeButton.setVisibility(negativeVisibility);
        }
    }

    /**
     * Reports pending work while any dirty bit is set. executeBindings() clears them all at its
     * start.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if(this.mDirtyFlags != 0L) {
                return true;
            }

            return false;
        }
    }

    /**
     * Replaces any pending bits with 0x20 rather than adding to them. 0x20 is part of each of the
     * 0x33, 0x32, 0x31 and 0x20 masks, so every view is rewritten.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 32L;
        }

        this.requestRebind();
    }

    /**
     * Stores the view model and sets bit 0x10, so the next pass re-registers its LiveData and
     * recomputes every value-driven view. The LiveData values are read during that pass, not here.
     */
    @Override
    public final void setViewModel(GiveUsFeedbackViewModel giveUsFeedbackViewModel) {
        this.mViewModel = giveUsFeedbackViewModel;
        synchronized(this) {
            this.mDirtyFlags |= 0x10L;
        }

        this.notifyPropertyChanged(30);
        this.requestRebind();
    }

    /**
     * Returns false for any object and stores nothing; the view model is set only through
     * setViewModel().
     */
    @Override
    public final boolean setVariable(Object object) {
        return false;
    }

    /**
     * Called from onFieldChange for slot 1. A change of the questions value (fieldId 0) sets bit
     * 0x2 and returns true; anything else returns false.
     */
    public final boolean onQuestionsChanged(int fieldId) {
        if(fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }
}
