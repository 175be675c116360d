/*
 * Identifies a row by id only and treats its contents as changed when value or selected differs. A
 * row whose selection toggles therefore redraws in place instead of being replaced.
 */
package app.vehicledetail

import app.binding.holder.TypedItemCallback
import com.syleno.enduser.data.service.LicenceDetail

class LicenceDetailDiffCallback : TypedItemCallback<LicenceDetail>(
    LicenceDetail::class,
) {
    override fun itemsTheSame(oldItem: LicenceDetail, newItem: LicenceDetail): Boolean {
        val old = oldItem
        val new = newItem
        return (old.id == new.id)
    }

    override fun contentsTheSame(oldItem: LicenceDetail, newItem: LicenceDetail): Boolean {
        val old = oldItem
        val new = newItem
        return (old.value == new.value && old.selected == new.selected)
    }

}
