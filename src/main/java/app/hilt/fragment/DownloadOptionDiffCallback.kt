/*
 * Treats two options as the same row when their names match, and rebinds a row only when its
 * selection flag changed, so other field changes under the same name do not redraw it.
 */
package app.hilt.fragment

import app.binding.holder.TypedItemCallback
import com.syleno.enduser.data.trips.DownLoadOptions

class DownloadOptionDiffCallback : TypedItemCallback<DownLoadOptions>(DownLoadOptions::class) {

    override fun itemsTheSame(oldItem: DownLoadOptions, newItem: DownLoadOptions): Boolean {
        return oldItem.name == newItem.name
    }

    override fun contentsTheSame(oldItem: DownLoadOptions, newItem: DownLoadOptions): Boolean {
        return oldItem.isSelected == newItem.isSelected
    }

}
