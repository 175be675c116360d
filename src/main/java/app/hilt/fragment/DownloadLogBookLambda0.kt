package app.hilt.fragment

import android.net.Uri
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import com.syleno.enduser.ui.screens.features.trips.logbook.download.DownloadLogBookFragment
import com.syleno.enduser.ui.screens.features.trips.logbook.download.DownloadLogBookViewModel
import com.syleno.enduser.ui.screens.pickers.vehicle_picker.VeldeRexViewModel

/**
 * Index picks what this returns: 0 and anything above 2 give view models scoped to the fragment's
 * nav graph; 1 and 2 run the download-or-open action.
 */
class DownloadLogBookLambda0(
    private val index: Int,
    private val fragment: DownloadLogBookFragment
) : Function0<Any?> {

    /** The same handler, built with the fragment first (as the fragment and its binding build it). */
    constructor(fragment: DownloadLogBookFragment, index: Int) : this(index, fragment)


    override fun invoke(): Any? {
        when (index) {
            0 -> (return fragment.hiltNavGraphViewModels<DownloadLogBookViewModel>(fragment.args.navGraphId).value)
            1 -> (return invokeInternal())
            2 -> (return invokeInternal())
            else -> (return fragment.hiltNavGraphViewModels<VeldeRexViewModel>(fragment.args.navGraphId).value)
        }
    }

    private fun invokeInternal() {
        // Index 1 turns share mode off, index 2 turns it on
        fragment.isShareMode = index != 1
        // A null URI means nothing has been downloaded yet, so the first tap starts the download
        // and a later tap opens the file.
        if (fragment.downloadViewModel.downloadLogBook.value == null) {
            // Download the Log
            fragment.downloadViewModel.startDownload()
        } else {
            // Open File
            fragment.openDownloadedFile(fragment.downloadViewModel.downloadLogBook.value as Uri)
        }
    }


}
