package app.hilt.fragment

import app.binding.holder.RelayClickHost
import android.view.View
import com.syleno.enduser.data.trips.DownLoadOptions
import com.syleno.mantelematics.R

/**
 * Rows use DownloadOptionsBinder, and diffs come from DownloadOptionDiffCallback.
 */
class DownloadOptionAdapter(
    clickFunction: DownloadOptionClickFunction ) : RelayClickHost(
        DownloadOptionsBinder::class,
        DownLoadOptions::class, clickFunction
){

    override val layoutRes: Int = R.layout.item_log_book_options

    override val diffCallback = DownloadOptionDiffCallback()

    override fun createViewHolder(view: View) = DownloadOptionsBinder(view)
}
