/*
 * Handles a click on a download option row: it stores the option as selectedOption, rebuilds the
 * option list so that only entries with its name are flagged, logs its tracking name and clears
 * errorSource.
 */
package app.hilt.fragment

import app.util2.AnalyticsTracker
import androidx.recyclerview.widget.RecyclerView
import com.syleno.enduser.data.trips.DownLoadOptions
import com.syleno.enduser.ui.screens.features.trips.logbook.download.DownloadLogBookFragment

class DownloadOptionClickFunction(
    private val receiver: Any?
) : Function4<Any?, Any?, Any?, Any?, Any?> {

    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
        p4: Any?
    ): Any {
        // The adapter, position and action are only cast and never used, so an argument of the
        // wrong type throws.
        p1 as RecyclerView.Adapter<*>
        (p2 as Number).toInt()
        val options = p3 as DownLoadOptions
        p4 as DownloadOptionAdapterClickAction
        val model = (receiver as DownloadLogBookFragment).downloadViewModel
        model.selectedOption.value = options
        // Mark only the clicked option as selected
        model.mutableDownloadOptions.value = model.downloadOptions.value?.map {
            // Matching is by name, so options that share a name are all marked selected.
            it.copy(isSelected = it.name == options.name)
        }
        AnalyticsTracker.logEvent(model.analytics,
            options.trackingName, "clicked", null)

        receiver.downloadViewModel.errorSource.value = null
        return Unit
    }
}
