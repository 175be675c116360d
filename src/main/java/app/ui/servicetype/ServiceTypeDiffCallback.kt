package app.ui.servicetype

import app.ui.screenactions.AdapterDiffBase

/**
 * Items are typed Any. Only two ServiceTypeVM items can match, so state cards are always replaced,
 * never rebound.
 */
internal class ServiceTypeDiffCallback : AdapterDiffBase(Any::class) {
    override fun itemsTheSame(
        oldItem: Any,
        newItem: Any,
    ): Boolean =
        (oldItem is ServiceTypeVM) && (newItem is ServiceTypeVM) &&
        oldItem.serviceType.serviceTypeId == newItem.serviceType.serviceTypeId

    override fun contentsTheSame(
        oldItem: Any,
        newItem: Any,
    ): Boolean =
        if ((oldItem is ServiceTypeVM) && (newItem is ServiceTypeVM)) {
            oldItem.serviceType.description == newItem.serviceType.description &&
            oldItem.selected == newItem.selected
        } else {
            false
        }
}
