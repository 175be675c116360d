package app.tripstatus

import app.ui.screenactions.AdapterDiffBase

/**
 * Only pairs of TripTypeStatusState are compared; any other pair counts as different.
 */
class TripStatusDiff : AdapterDiffBase(Any::class) {
    /** Called to check whether two objects represent the same Item.
     *
     *
     * For example, if your items have unique ids, this method should check their id equality.
     *
     * @param oldItem The item in the old list.
     * @param newItem The item in the new list.
     * @return True if the two items represent the same object or false if they are different.
     */
    override fun itemsTheSame(oldItem: Any, newItem: Any): Boolean {
        // Identity is the status id, so two items with null status ids count as the same item.
        return if (oldItem !is TripTypeStatusState || newItem !is TripTypeStatusState) false
        else oldItem.tripStatus?.id == newItem.tripStatus?.id
    }

    /** Called to check whether two items have the same data.
     *
     *
     * This information is used to detect if the contents of an item have changed.
     *
     * This method to check equality instead of [Object.equals]
     * so that you can change its behavior depending on your UI.
     *
     *
     * For example, if you are using DiffUtil with a
     * [RecyclerView.Adapter], you should make sure to return false from this method if the contents of the old item provided and
     * the new item provided are different.
     *
     * @param oldItem The item in the old list.
     * @param newItem The item in the new list.
     * @return True if the contents of the items are the same or false if they are different.
     */
    override fun contentsTheSame(oldItem: Any, newItem: Any): Boolean {
        // Only selection and description are compared, so toggling isSelected rebinds a row that
        // keeps the same id.
        return if (!(oldItem is TripTypeStatusState && newItem is TripTypeStatusState)) false
        else oldItem.isSelected == newItem.isSelected && oldItem.tripStatus?.description == newItem.tripStatus?.description
    }
}
