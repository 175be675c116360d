/*
 * Binds DownLoadOptions items to item_log_book_options rows through DownloadOptionsBinder holders,
 * relays row clicks to a DownloadOptionClickFunction, and lets DownloadOptionDiffCallback decide
 * which rows changed.
 */
package app.hilt.fragment

import app.binding.holder.RelayClickHost
import android.view.View
import com.syleno.enduser.data.trips.DownLoadOptions
import com.syleno.mantelematics.R

class DownloadOptionAdapter(
    clickFunction: DownloadOptionClickFunction ) : RelayClickHost<DownloadOptionsBinder, DownLoadOptions>(
        DownloadOptionsBinder::class,
        DownLoadOptions::class, clickFunction
){

    override val layoutId: Int = R.layout.item_log_book_options

    /**
     * Created once per adapter, so getDiffCallback returns the same instance on every call.
     */
    private val diffCallback = DownloadOptionDiffCallback()

    override fun getDiffCallback(): app.binding.holder.TypedItemCallback<*> = diffCallback

    override fun createViewHolder(view: View) = DownloadOptionsBinder(view)
}
