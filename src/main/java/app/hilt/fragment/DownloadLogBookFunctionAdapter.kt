/*
 * Routes one observed value from DownloadLogBookFragment to a handler chosen by the index fixed at
 * construction, and that index also fixes how the argument is cast, so a value of another type
 * throws ClassCastException. The handlers fill the option list, save a downloaded body and report
 * it, label or toggle the progress dialog, and turn byte counts into a percentage posted to
 * downloadProgress. Every handler returns Unit, so invoke does too.
 */
package app.hilt.fragment

import android.widget.Toast
import androidx.core.util.Pair
import com.syleno.enduser.data.trips.DownLoadOptions
import com.syleno.enduser.ui.screens.features.trips.logbook.download.DownloadLogBookFragment
import com.syleno.mantelematics.R
import network.progress.DownloadProgress
import okhttp3.ResponseBody
import kotlin.math.abs

class DownloadLogBookFunctionAdapter(
    private val index: Int,
    private val receiver: Any?
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        // Any index other than 0 to 4, including a negative one, falls through to the
        // DownloadProgress handler.
        when (index) {
            0 -> (return invokeInternal(receiver as DownloadLogBookFragment, p1 as List<DownLoadOptions>?))
            1 -> (return invokeInternal(receiver as DownloadLogBookFragment, p1 as ResponseBody?))
            2 -> (return invokeInternal(receiver as DownloadLogBookFragment, p1 as Pair<*, *>?))
            3 -> (return invokeInternal(receiver as DownloadLogBookFragment, p1 as Int?))
            4 -> (return invokeInternal(receiver as DownloadLogBookFragment, p1 as Boolean?))
            else -> (return invokeInternal(receiver as DownloadLogBookFragment, p1 as DownloadProgress?))
        }
    }

    private fun invokeInternal(fragment: DownloadLogBookFragment, it: List<DownLoadOptions>?) {
        if (it != null) {
            fragment.downloadOptionAdapter.setList(it)
        }
    }

    private fun invokeInternal(fragment: DownloadLogBookFragment, res: ResponseBody?) {
        if (res != null) {
            try {
                // If saving throws, neither the toast nor the errorSource update runs and the
                // generic error dialog appears instead; a null body does nothing.
                val filePath = fragment.saveResponseToFile(res)
                Toast.makeText(fragment.requireContext(),
                    fragment.getString(R.string.downloaded_successfully),Toast.LENGTH_SHORT).show()
                fragment.downloadViewModel.errorSource.value = filePath
            } catch (error: Exception) {
                // A failed save is reported to the user
                fragment.infoDialogs.showInfoDialog(fragment.getString(R.string.generic_error))
            }
        }
    }

    private fun invokeInternal(fragment: DownloadLogBookFragment, it: Pair<*, *>?) {
        when {
            it != null -> {
                // The pair's contents are ignored; errorSource is cleared only while the fragment
                // is attached.
                if (fragment.context != null) {
                    fragment.downloadViewModel.errorSource.value = null
                }
            }
        }
    }

    private fun invokeInternal(fragment: DownloadLogBookFragment, it: Int?) {
        val progressDialog = fragment.progressDialog
        if (progressDialog != null) {
            // A null value shows 0, so 42 becomes the in-progress text followed by " 42%".
            val progress = it ?: 0
            progressDialog.binding?.progressText?.text =
                progressDialog.context.resources.getString(R.string.download_in_progress) + " " + progress + "%"
        }
    }

    private fun invokeInternal(fragment: DownloadLogBookFragment, it: Boolean?) {
        when {
            it == true -> {
                val progressDialog = fragment.progressDialog
                if (progressDialog != null) {
                    val dialog = progressDialog.dialog
                    // Repeated true values do not reset the label to 0% once the dialog is already
                    // visible.
                    if (dialog != null && !dialog.isShowing) {
                        progressDialog.binding?.progressText?.text =
                            progressDialog.context.resources.getString(R.string.download_in_progress) + " 0%"
                        dialog.show()
                    }
                }
            }
            else -> {
                // Both false and null land here and dismiss a visible dialog.
                val dialog = fragment.progressDialog?.dialog
                if (dialog != null && dialog.isShowing) {
                    dialog.dismiss()
                }
            }
        }
    }

    private fun invokeInternal(fragment: DownloadLogBookFragment, it: DownloadProgress?) {
        if (it != null) {
            val model = fragment.downloadViewModel
            // A null byte count is treated as 0.
            val bytesRead = it.bytesRead ?: 0L
            val contentLength = it.contentLength
            // Nothing is posted when the length is unknown or zero. Integer division floors the value: 512
            // of 2048 bytes gives 25. postValue allows this to run off the main thread.
            if (contentLength != null && contentLength.toLong() != 0L) {
                // The product is computed in Long, and abs makes the result positive when the
                // length is negative: 512 of -2048 gives -25, posted as 25.
                model.downloadProgress.postValue(
                    abs((bytesRead * 100 / contentLength.toLong()).toInt())
                )
            }
        }
    }

}
