package app.feedback.survey2

import androidx.recyclerview.widget.RecyclerView

/**
 * `SingleSelectionClickHandler` - Handles clicks on the single-selection options of a `GiveUsFeedbackSurveyFragment`.
 */
class SingleSelectionClickHandler(private val fragment: GiveUsFeedbackSurveyFragment) :
    (RecyclerView.Adapter<*>, Int, SurveySelectionItem, SurveyClickAction) -> Unit {
    /**
     * Selects the clicked option, stores it as the answer and refreshes the adapter.
     *
     * @param adapter
     * The adapter that holds the clicked item.
     * @param position
     * The position of the clicked item within the adapter.
     * @param item
     * The `SurveySelectionItem` that was clicked.
     * @param action
     * The kind of click.
     */
    override fun invoke(
        adapter: RecyclerView.Adapter<*>,
        position: Int,
        item: SurveySelectionItem,
        action: SurveyClickAction
    ) {
        // Any other action is ignored.
        when (action) {
            SurveyClickAction.CARD -> {
                // Clicking the option that is already selected does nothing, so the stored answer
                // is not rewritten.
                if (!item.selected) {
                    var binding = fragment.binding
                    // The option's question text becomes the answer for this page.
                    binding.viewModel?.updateAnswer(fragment.currentPosition, item.question)
                    binding = fragment.binding
                    // The list is rebuilt so that only the row at position is selected. Position
                    // must match the order of the stored list.
                    binding.viewModel?.let { viewModel ->
                        val key = item.key
                        // Only the clicked option stays selected
                        val options = viewModel.questionOptions[key]
                            ?.mapIndexed { index, option ->
                                SurveySelectionItem(
                                    option.key,
                                    option.question,
                                    index == position
                                )
                            }
                        // If key has no list, null is stored here.
                        viewModel.questionOptions[key] = options as ArrayList<SurveySelectionItem>?

                        // Assigning a new list lets the diff callback redraw only the rows whose
                        // selection changed.
                        viewModel.questionOptions[item.key]?.let { selectedOptions ->
                            fragment.feedbackSurveySingleSelectionAdapter.list = selectedOptions
                        }
                    }
                }
            }
            else -> {}
        }
    }
}
