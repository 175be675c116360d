/*
 * Compares province rows for list diffing. Two rows are the same item when their province ids
 * match, and unchanged when description and selection both match. Any pair involving a
 * non-ProvinceItem counts as different, so state cards are never matched across updates.
 */
package app.fragments2

import app.ui.screenactions.AdapterDiffBase

class ProvinceItemDiff : AdapterDiffBase(Any::class) {
    override fun itemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return if (oldItem is ProvinceItem && newItem is ProvinceItem) {
            oldItem.province.id == newItem.province.id
        } else false
    }

    override fun contentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return if (oldItem is ProvinceItem && newItem is ProvinceItem) {
            oldItem.province.description == newItem.province.description
                    && oldItem.selected == newItem.selected
        } else false
    }
}
