package app.feedback.survey2

import app.binding.holder.TypedItemCallback

/**
 * SingleSelectionDiffCallback — diff callback for the options of a single-selection survey question.
 */
class SingleSelectionDiffCallback : TypedItemCallback<SurveySelectionItem>(SurveySelectionItem::class) {
    /**
     * `contentsTheSame` — Compares two items to determine whether their contents are equal.
     */
    override fun contentsTheSame(oldItem: SurveySelectionItem, newItem: SurveySelectionItem): Boolean {
        val o = oldItem
        val n = newItem
        // The selected flag counts as content, so toggling an option rebinds only that row.
        return o.question == n.question && o.selected == n.selected
    }

    /**
     * `itemsTheSame` — Compares two items to determine whether they represent the same item.
     */
    override fun itemsTheSame(oldItem: SurveySelectionItem, newItem: SurveySelectionItem): Boolean {
        val o = oldItem
        val n = newItem
        // Identity is the key alone, so a row whose text changes under the same key is updated
        // rather than replaced.
        return o.key == n.key
    }
}
