/*
 * Tells the list differ whether two service center rows are the same row and whether their shown
 * data is unchanged. Rows match by oemId. Contents match only when name, phone, email, address and
 * distance are all equal. Items that are not ListItemModel never match.
 */
package app.model

import app.ui.screenactions.AdapterDiffBase

class ServiceCenterDiffCallback : AdapterDiffBase(Any::class) {

    override fun itemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return oldItem is ListItemModel && newItem is ListItemModel && oldItem.serviceCenter.oemId == newItem.serviceCenter.oemId
    }

    override fun contentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return oldItem is ListItemModel && newItem is ListItemModel &&
            oldItem.serviceCenter.serviceCenterName == newItem.serviceCenter.serviceCenterName &&
            oldItem.serviceCenter.phone == newItem.serviceCenter.phone &&
            oldItem.serviceCenter.email == newItem.serviceCenter.email &&
            oldItem.serviceCenter.address == newItem.serviceCenter.address &&
            oldItem.serviceCenter.distanceToYourPosition == newItem.serviceCenter.distanceToYourPosition
    }
}
