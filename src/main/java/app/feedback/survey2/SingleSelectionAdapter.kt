package app.feedback.survey2

import android.view.View
import app.binding.holder.TypedBindingViewHolder
import app.binding.holder.RelayClickHost
import app.binding.holder.TypedItemCallback
import com.syleno.mantelematics.R

/**
 * SingleSelectionAdapter — lists the options of a single-selection survey question.
 */
class SingleSelectionAdapter(clickHandler: SingleSelectionClickHandler) : RelayClickHost<SurveySelectionViewHolder, SurveySelectionItem>(SurveySelectionViewHolder::class, SurveySelectionItem::class, clickHandler) {
    /**
     * Rows are matched by key and are redrawn only when the text or the selection changes.
     */
    override fun getDiffCallback(): TypedItemCallback<*> = SingleSelectionDiffCallback()

    /**
     * Each option row is inflated from this layout.
     */
    override val layoutId: Int get() {
        return R.layout.item_feedback_single_selection
    }

    override fun createViewHolder(view: View): SurveySelectionViewHolder {
        return SurveySelectionViewHolder(view)
    }

    /**
     * The options shown; setting it diffs the new list against the shown one.
     */
    @Suppress("UNCHECKED_CAST")
    @set:JvmName("setOptionsList")
    var list: List<SurveySelectionItem>
        get() = currentList as List<SurveySelectionItem>
        set(value) = setList(value)
}
