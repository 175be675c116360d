package app.feedback.survey2

import android.view.View
import app.binding.holder.BindingViewHolder2
import app.fragments.FragmentListAdapter
import com.syleno.mantelematics.R

/**
 * SingleSelectionAdapter — lists the options of a single-selection survey question.
 */
class SingleSelectionAdapter(clickHandler: SingleSelectionClickHandler) : FragmentListAdapter<SurveySelectionVM, BindingViewHolder2>(SurveySelectionViewHolder::class, SurveySelectionVM::class, clickHandler) {
    /**
     * Rows are matched by key and are redrawn only when the text or the selection changes.
     */
    override val diffCallback: SingleSelectionDiffCallback = SingleSelectionDiffCallback()

    /**
     * Each option row is inflated from this layout.
     */
    override fun getLayoutRes(): Int {
        return R.layout.item_feedback_single_selection
    }

    override fun createViewHolder(view: View?): SurveySelectionViewHolder {
        return SurveySelectionViewHolder(view)
    }
}
