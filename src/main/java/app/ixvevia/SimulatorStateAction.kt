/*
 * Runs one simulator screen command chosen by kind: reset the view to the whole trip, start or
 * toggle playback, toggle route visibility, pause playback, or hide the bottom sheet. Playback
 * uses a single ValueAnimator stored on the activity and created on first use. Its updates go
 * through SimulatorValueListener, which highlights the chart and so moves the map marker.
 */
package app.ixvevia

import android.animation.ValueAnimator
import android.graphics.Color
import android.view.View
import com.syleno.enduser.ui.screens.features.trips.simulator.IxveViaActivity
import com.syleno.mantelematics.R
import org.osmdroid.views.overlay.Polyline

class SimulatorStateAction(
    val activity: IxveViaActivity,
    val kind: Int,
) : (() -> Unit) {
    override operator fun invoke() {
        when (kind) {
            // Hiding the panel makes ChartSelectionListener reveal it and zoom again on the next
            // selection; the map is then fitted to the trip.
            0 -> {
                activity.binding.statusText.visibility = View.GONE
                activity.binding.container.visibility = View.GONE
                activity.zoomToTrip()
            }

            1 -> {
                // The animator runs from x 0 to the chart's highest visible x over playDurationMs;
                // with 120 entries all visible, it sweeps 0 to 119.
                if (activity.animator == null) {
                    if (activity.animator != null) activity.animator?.cancel()
                    activity.animator =
                        ValueAnimator.ofFloat(
                            0f,
                            activity.binding.lineChart.highestVisibleX,
                        )
                    activity.animator?.duration = IxveViaActivity.playDurationMs
                    activity.animator?.addUpdateListener(SimulatorValueListener(0, activity))
                    activity.animator?.addListener(AnimatorCallbacks(0, activity))
                    activity.animator?.addPauseListener(AnimatorPauseCallbacks(activity))
                }
                when {
                    // The first matching branch wins: an unstarted or ended animator starts, a
                    // paused one resumes, and a running one pauses.
                    !activity.animator!!.isStarted -> activity.animator?.start()
                    activity.animator!!.isPaused -> activity.animator?.resume()
                    activity.animator!!.isRunning -> activity.animator?.pause()
                }
            }

            2 -> {
                // Toggle visibility of map overlay
                if (activity.routeOverlays.isNotEmpty()) {
                    val firstLine: Polyline = activity.routeOverlays[0]
                    firstLine.isVisible = true
                    // The first route line's color decides the toggle: transparent routes return
                    // to routeColor, and any other color turns all routes transparent; the lines
                    // stay visible either way.
                    val targetColor = if (firstLine.outlinePaint.color == Color.TRANSPARENT) activity.routeColor else Color.TRANSPARENT
                    for (overlay in activity.routeOverlays) {
                        overlay.isVisible = true
                        overlay.outlinePaint.color = targetColor
                        overlay.setOnClickListener(activity)
                    }
                    // The button icon shows whether the route is now drawn.
                    activity.binding.refreshButton.setImageResource(
                        if (targetColor == activity.routeColor) R.drawable.ic_view_trip else R.drawable.ic_trip_disappear,
                    )
                    activity.binding.mapView.invalidate()
                }
            }

            3 -> {
                activity.animator?.pause()
            }

            // Kind 4 and any unknown kind both hide the bottom sheet.
            4 -> {
                activity.bottomSheetBehavior.hideBottomSheet()
            }

            else -> {
                activity.bottomSheetBehavior.hideBottomSheet()
            }
        }
    }
}
