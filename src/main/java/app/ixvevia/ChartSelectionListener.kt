/*
 * Reacts to a point being picked on the speed chart, by touch or by playback highlighting, by
 * moving the vehicle marker on the map and filling the readout panel for that point. The entry's x
 * value is used as one index into the activity's tripPoints, allTripPoints and distances lists, so
 * those lists must stay aligned with the chart entries. On the first pick after the panel was
 * hidden, the panel is shown and the map zooms out slightly. Index and parse failures are logged
 * and leave the rest of the screen as it was.
 */
package app.ixvevia

import android.view.View
import app.common.ErrorLogger
import com.syleno.enduser.ui.screens.features.trips.simulator.IxveViaActivity
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener

class ChartSelectionListener(
    val activity: IxveViaActivity,
) : OnChartValueSelectedListener {
    override fun onValueSelected(
        e: Entry?,
        h: Highlight?,
    ) {
        // A null highlight ends the call here, even if an entry was passed.
        if (h == null) return
        else {
            // A GONE status text marks the hidden-panel state that SimulatorStateAction kind 0
            // sets, so the reveal and zoom run once per reveal rather than on every selection.
            if (activity.binding.statusText.visibility == View.GONE) {
                activity.binding.statusText.visibility = View.VISIBLE
                activity.binding.container.visibility = View.VISIBLE
                // region zooms to marker bounds target zoom level
                val controller = activity.binding.mapView.controller
                if (controller != null) {
                    // Zooms out by half a level from the current zoom, animated over frameDelayMs;
                    // for example, zoom 15.0 becomes 14.5.
                    controller.zoomTo(
                        activity.binding.mapView.zoomLevelDouble - 0.5,
                        IxveViaActivity.frameDelayMs,
                    )
                }
                // endregion
                activity.binding.mapView.invalidate()
            }
            // x is the entry index assigned when the chart was built, and toInt drops any
            // fraction, so an x of 12.7 would select point 12.
            e?.let { entry ->
                val position = entry.x.toInt() // Position in data
                val tripPoints = activity.tripPoints
                val allTripPoints = activity.allTripPoints
                // An empty list skips everything; a position past the end of any of the lists
                // throws and is caught below.
                if (tripPoints.isEmpty()) return@let
                try {
                    val geoPoint = tripPoints[position]
                    val marker = activity.mVehicleMarker
                    marker.position = geoPoint.geoPoint
                    val overlays = activity.binding.mapView.overlays
                    if (!overlays.contains(marker)) overlays.add(marker)

                    // The map is scrolled to the marker's pixel position only when there is no
                    // playback animator or it is not running.
                    if (!(activity.animator?.isRunning == true)) {
                        val mapX = activity.binding.mapView.getProjection().toPixels(geoPoint.geoPoint, null)
                        activity.handleMapScroll(mapX, position)
                    }
                    activity.binding.mapView.invalidate()

                    val timeText = activity.binding.timeText
                    try {
                        timeText.text =
                            run {
                                // eventTs is parsed with the yyyy-MM-dd HH:mm:ss pattern and shown
                                // as only its HH:mm:ss part; an unparsable value gives empty text
                                // and a null one gives null text.
                                val eventTs = allTripPoints[position].eventTs
                                val date: java.util.Date? =
                                    try {
                                        val inputFormat =
                                            java.text.SimpleDateFormat(
                                                "yyyy-MM-dd HH:mm:ss",
                                                java.util.Locale.getDefault(),
                                            )
                                        eventTs?.let { inputFormat.parse(it) }
                                    } catch (e: Exception) {
                                        return@run ""
                                    }
                                val outputFormat =
                                    java.text.SimpleDateFormat("HH:mm:ss", java.util.Locale.getDefault())
                                date?.let { outputFormat.format(it) }
                            }
                        // The speed at this index goes to dateText through formatSpeed, and
                        // summaryText shows the distance at the same index.
                        activity.binding.dateText.text =
                            com.syleno.enduser.ui.screens.features.trips.simulator.formatSpeed(
                                activity,
                                allTripPoints[position].speed.toString(),
                            )
                        activity.binding.summaryText.text = activity.distances[position].toString()
                        activity.binding.statusText.text = allTripPoints[position].positionDescription
                    } catch (e: Exception) {
                        ErrorLogger.w(e)
                        return@let
                    }
                } catch (e: Exception) {
                    // Logs failures such as an out-of-range position, so a bad selection does not
                    // propagate out of the chart callback.
                    ErrorLogger.w(e)
                }
            }
        }
    }

    /**
     * Clearing the selection leaves the marker and panel as they were.
     */
    override fun onNothingSelected() {
    }
}
