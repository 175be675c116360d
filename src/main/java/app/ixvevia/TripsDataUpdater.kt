/*
 * Applies data delivered to the simulator screen: kind 0 switches the play button icon, and any
 * other kind takes a list of trip points, rebuilds the route and sets up the speed chart. Chart
 * entries use each point's index in allTripPoints as x and its speed as y, and
 * ChartSelectionListener reads that same index back. An existing chart data set is updated in
 * place; otherwise a new one is built. Chart setup runs even when the list is null or empty.
 */
package app.ixvevia

import android.graphics.Color
import infodialog.InfoDialog
import helpers.AppHelpers.prepareDialog
import androidx.core.content.ContextCompat
import app.trips.charts.ChartMarkerView
import com.syleno.enduser.network.apimodel.VehicleTripModel
import com.syleno.enduser.data.map.CTGeoPoint
import com.syleno.enduser.ui.screens.features.trips.simulator.IxveViaActivity
import com.syleno.mantelematics.R
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IFillFormatter
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import ct.utils.strings.StringRef

class TripsDataUpdater(
    val activity: IxveViaActivity,
    val kind: Int,
) : ((Any?) -> Unit) {
    override operator fun invoke(data: Any?) {
        when (kind) {
            0 -> {
                // True shows the pause icon; false or null shows the play icon.
                val playing = (data as Boolean?)
                activity.binding.playButton.setImageResource(
                    if (playing == true) R.drawable.ic_trip_pause else R.drawable.ic_trip_play,
                )
            }

            else -> {
                (data as List<VehicleTripModel>?)?.let { geoPoints ->
                    if (geoPoints.isNotEmpty()) {
                        // initialPoints is cleared before refilling, so repeated deliveries
                        // replace the points instead of adding to them; a null list skips both
                        // this branch and the dialog.
                        activity.initialPoints.clear()
                        activity.initialPoints.addAll(geoPoints.map { CTGeoPoint(it.roadSpeed, it.speed, org.osmdroid.util.GeoPoint(it.latitude, it.longitude), it.eventTs) })
                        activity.buildRoute()
                    } else {
                        // An empty list shows an auto-cancelling error dialog saying no location
                        // was found, registered under a fixed tag.
                        val tag = IxveViaActivity.ALERT_NO_LOCATION_DIALOG
                        val dialog =
                            prepareDialog(InfoDialog(), activity.supportFragmentManager, tag, false)
                        dialog.setTitle(StringRef(R.string.Error))
                        dialog.setMessage(StringRef(R.string.No_location_found_for_selected_vehicle))
                        dialog.setFirstButtonText(StringRef(R.string.Ok))
                        dialog.setAutoCancel(true)
                        dialog.show(activity.supportFragmentManager, tag)
                    }
                }

                // region chart setup
                activity.binding.lineChart.description.isEnabled = false
                activity.binding.lineChart.setTouchEnabled(true)
                // Selecting a chart value moves the map marker and fills the readout panel.
                activity.binding.lineChart.onChartValueSelectedListener =
                    ChartSelectionListener(activity)
                activity.binding.lineChart.setDrawGridBackground(false)

                val mv: MarkerView = ChartMarkerView(activity)
                mv.chartView = activity.binding.lineChart
                activity.binding.lineChart.marker = mv
                activity.binding.lineChart.setDragEnabled(true)
                // Dragging stays on, but scaling and pinch zoom are off.
                activity.binding.lineChart.setScaleEnabled(false)
                activity.binding.lineChart.setClipValuesToContent(true)
                activity.binding.lineChart.setPinchZoom(false)

                val xAxis = activity.binding.lineChart.xAxis
                xAxis.enableGridDashedLine(10f, 10f, 0f)
                xAxis.position = XAxis.XAxisPosition.BOTTOM
                // The x axis has no labels because x is only a point index.
                xAxis.setDrawLabels(false)

                val leftAxis = activity.binding.lineChart.axisLeft
                activity.binding.lineChart.axisRight.isEnabled = false
                leftAxis.enableGridDashedLine(10f, 10f, 0f)
                // 200 is a fallback top that is replaced below by the highest speed when one
                // exists.
                leftAxis.axisMaximum = 200f
                leftAxis.axisMinimum = 0f

                val values = arrayListOf<Entry>()
                val pl = activity.allTripPoints

                for (i in pl.indices) {
                    val model = pl[i]
                    // A null speed plots as 0; for example, speeds 40, null, 55 give entries
                    // (0,40), (1,0) and (2,55).
                    val value = model.speed?.toFloat() ?: 0f
                    values.add(Entry(i.toFloat(), value))

                    var tripStartTime: String? = ""
                    var tripEndTime: String? = ""
                    // The first point's time fills bodyText, converted from yyyy-MM-dd HH:mm:ss to
                    // HH:mm:ss; a parse failure gives empty text.
                    if (i == 0) {
                        // start time of the trip
                        activity.binding.bodyText.text =
                            run {
                                val date: java.util.Date? =
                                    try {
                                        val inputFormat =
                                            java.text.SimpleDateFormat(
                                                "yyyy-MM-dd HH:mm:ss",
                                                java.util.Locale.getDefault(),
                                            )
                                        model.eventTs?.let { inputFormat.parse(it) }
                                    } catch (e: Exception) {
                                        return@run ""
                                    }
                                val outputFormat =
                                    java.text.SimpleDateFormat("HH:mm:ss", java.util.Locale.getDefault())
                                tripStartTime = date?.let { outputFormat.format(it) }
                                tripStartTime
                            }
                    }

                    // The last point's time fills headerText; with a single point, both labels
                    // come from that point.
                    if (i == pl.size - 1) {
                        // end time of the trip
                        activity.binding.headerText.text =
                            run {
                                val date: java.util.Date? =
                                    try {
                                        val inputFormat =
                                            java.text.SimpleDateFormat(
                                                "yyyy-MM-dd HH:mm:ss",
                                                java.util.Locale.getDefault(),
                                            )
                                        model.eventTs?.let { inputFormat.parse(it) }
                                    } catch (e: Exception) {
                                        return@run ""
                                    }
                                val outputFormat =
                                    java.text.SimpleDateFormat("HH:mm:ss", java.util.Locale.getDefault())
                                tripEndTime = date?.let { outputFormat.format(it) }
                                tripEndTime
                            }
                    }
                }

                // region gets max speed
                val maxSpeedModel =
                    pl.maxByOrNull {
                        val m = it
                        val v = m.speed?.toFloat() ?: 0f
                        v
                    }
                // The axis top becomes the highest speed; for example, 87 gives a 0 to 87 range,
                // labelled 0, 43.5 and 87 under setLabelCount(3, true). If the list is empty, or
                // the chosen point's speed is null, the 200 limit stays.
                maxSpeedModel?.speed?.let {
                    activity.binding.lineChart.axisLeft.mAxisMaximum = it.toFloat()
                }
                // endregion
                activity.binding.lineChart.axisLeft.setLabelCount(3, true)

                // Reusing the first data set keeps its styling and swaps only the entries, then
                // notifies the set, the data and the chart in that order.
                if (activity.binding.lineChart.data != null &&
                    activity.binding.lineChart.data
                        .dataSetCount > 0
                ) {
                    val set1 =
                        activity.binding.lineChart.data
                            .getDataSetByIndex(0) as
                            LineDataSet
                    set1.entries = values
                    set1.notifyDataSetChanged()
                    activity.binding.lineChart.data.notifyDataChanged()
                    activity.binding.lineChart.notifyDataSetChanged()
                } else {
                    // A new set has no label and draws no visible circles or value text, with its
                    // area filled using trip_fade.
                    val set1 = LineDataSet(values, null)
                    set1.color = ContextCompat.getColor(activity, R.color.colorPrimary)
                    set1.setCircleColor(Color.TRANSPARENT)
                    set1.lineWidth = 1.5f
                    set1.circleRadius = 0f
                    set1.setDrawCircleHole(false)
                    set1.formLineWidth = 1f
                    set1.formSize = 15f
                    set1.valueTextSize = 0f
                    set1.setDrawFilled(true)
                    // The fill reaches down to the left axis minimum, 0, so the area under the
                    // speed line is shaded.
                    set1.fillFormatter =
                        IFillFormatter { _, _ ->
                            activity.binding.lineChart.axisLeft.axisMinimum
                        }
                    set1.fillDrawable = ContextCompat.getDrawable(activity, R.drawable.trip_fade)

                    val dataSets = arrayListOf<ILineDataSet>()
                    dataSets.add(set1)

                    val data = LineData(dataSets)
                    activity.binding.lineChart.data = data
                }

                // The entries are drawn in along x over 1500 ms.
                activity.binding.lineChart.animateX(1500)

                val l = activity.binding.lineChart.legend
                // No legend form is drawn for the unlabeled set.
                l.form = Legend.LegendForm.NONE
                // endregion
            }
        }
    }
}
