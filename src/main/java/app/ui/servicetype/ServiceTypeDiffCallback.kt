package app.ui.servicetype

import app.ui.screenactions.AdapterDiffBase

/**
 * Items are typed Any. Only two ServiceTypeItem items can match, so state cards are always replaced,
 * never rebound.
 */
internal class ServiceTypeDiffCallback : AdapterDiffBase(Any::class) {
    override fun itemsTheSame(
        oldItem: Any,
        newItem: Any,
    ): Boolean =
        (oldItem is ServiceTypeItem) && (newItem is ServiceTypeItem) &&
        oldItem.serviceType.serviceTypeId == newItem.serviceType.serviceTypeId

    override fun contentsTheSame(
        oldItem: Any,
        newItem: Any,
    ): Boolean =
        if ((oldItem is ServiceTypeItem) && (newItem is ServiceTypeItem)) {
            oldItem.serviceType.description == newItem.serviceType.description &&
            oldItem.selected == newItem.selected
        } else {
            false
        }
}
