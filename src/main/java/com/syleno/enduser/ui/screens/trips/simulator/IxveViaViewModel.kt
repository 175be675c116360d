/*
 * Exposes the route points from TripsSimulatorRepository and the vehicle samples whose coordinates
 * are valid. It also gives the map helpers for bearings, bounding boxes and spacing points by zoom
 * level. buildDistanceLabels stores the filtered samples that segmentDistance indexes, so it must
 * run first; it yields one cumulative distance label per sample. The index fields and
 * playbackSpeed are plain mutable state that callers read and write, and isRunning starts as
 * false.
 */
package com.syleno.enduser.ui.screens.trips.simulator

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.syleno.enduser.network.apimodel.VehicleTripModel
import com.syleno.enduser.ui.base.BaseAndroidViewModel
import com.syleno.enduser.ui.components.views.maps.MapUtils
import formatter.DistanceFormatter
import org.osmdroid.util.BoundingBox
import org.osmdroid.util.GeoPoint
import preferences.PreferencesManager
import repository.TripsSimulatorRepository
import kotlin.math.abs
import kotlin.math.atan
import kotlin.math.pow

class IxveViaViewModel(
    mApplication: Application,
    preferencesManager: PreferencesManager,
    private val mIxveViaRepository: TripsSimulatorRepository
) : BaseAndroidViewModel(mApplication, preferencesManager) {
    private val distanceLabels: MutableList<String> = ArrayList()
    private val application: Application = mApplication
    private val mIsRunning = MutableLiveData<Boolean>()
    private lateinit var mFilteredVehicleInfos: List<VehicleTripModel.Result>
    val isRunning: MutableLiveData<Boolean>
        get() = mIsRunning
    var selectedIndex = 0
    var endIndex = 0
    var startIndex = 0
    var progressIndex = 0
    var maxIndex = 0
    var minIndex = 0
    var currentIndex = 0
    var playbackSpeed = 0

    fun getRoutePoints(): MutableLiveData<MutableList<GeoPoint>> {
        return mIxveViaRepository.getRoutePoints()
    }

    /**
     * Recomputed from the repository on each access. It keeps only the samples whose latitude and
     * longitude pass MapUtils.isValidGeoCoordination.
     */
    val validVehicleInfos: List<VehicleTripModel.Result>
        get() = mIxveViaRepository.getVehicleInfos().filter {
            MapUtils.isValidGeoCoordination(
                GeoPoint(
                    it.latitude,
                    it.longitude
                )
            )
        }

    /**
     * Reads mFilteredVehicleInfos, which throws if buildDistanceLabels never ran. It gives 0 for
     * the first sample, for a missing odometer and for a reading that did not rise. For example,
     * 15200 followed by 16700 gives 1.5.
     */
    private fun segmentDistance(index: Int): Double {
        if (index == 0) return 0.0

        val prevDistanceObj = mFilteredVehicleInfos[index - 1].odometer
        val currentDistanceObj = mFilteredVehicleInfos[index].odometer

        return if (currentDistanceObj != null && prevDistanceObj != null) {
            if (currentDistanceObj - prevDistanceObj > 0) {
                (currentDistanceObj - prevDistanceObj) / 1000.0
            } else 0.0
        } else 0.0
    }

    /**
     * Picks one of four branches by comparing the c() and d() values of begin and end, then
     * offsets the atan of y/x. With a ratio of 1 (45 degrees) the branches give 315, 225, 135 and
     * 45.
     */
    fun bearing(begin: GeoPoint, end: GeoPoint): Float {

        val x = abs(begin.c() - end.c())
        val y = abs(begin.d() - end.d())

        return when {
            begin.c() < end.c() && begin.d() < end.d() -> {
                (90 - Math.toDegrees(atan((y / x))) + 270).toFloat()
            }
            begin.c() >= end.c() && begin.d() < end.d() -> {
                (Math.toDegrees((atan((y / x)))) + 180).toFloat()
            }
            begin.c() >= end.c() && begin.d() >= end.d() -> {
                (90 - (Math.toDegrees(atan((y / x))) - 90)).toFloat()
            }
            begin.c() < end.c() && begin.d() >= end.d() -> {
                (Math.toDegrees((atan((y / x))))).toFloat()
            }
            else -> {
                -1f
            }
        }
    }

    fun filterValidGeoPoints(mGeoPoints: List<GeoPoint>): MutableList<GeoPoint> {
        return mGeoPoints.filter { MapUtils.isValidGeoCoordination(it) }.toMutableList()
    }

    fun getBoundingBox(mFilteredGeoPoints: List<GeoPoint>): BoundingBox {
        return MapUtils.getBoundinxBox(mFilteredGeoPoints)
    }

    /**
     * The same distanceLabels list is cleared, refilled and returned on each call, so a list
     * returned earlier changes with the next call.
     */
    fun buildDistanceLabels(mFilteredVehicleInfos: List<VehicleTripModel.Result>): List<String> {
        this.mFilteredVehicleInfos = mFilteredVehicleInfos
        distanceLabels.clear()

        var totalDistance = 0.0

        // Odometers of 1000, 3000 and 2500 give running totals of 0, 2 and 2. The drop adds
        // nothing.
        mFilteredVehicleInfos.forEachIndexed { i, _ ->
            totalDistance += segmentDistance(i)

            val distanceString =
                DistanceFormatter.instance.formatDistance(application, totalDistance)

            distanceLabels.add(distanceString)
        }
        return distanceLabels
    }

    fun isFarEnough(a: GeoPoint, b: GeoPoint, zoom: Double): Boolean {
        // The required separation doubles for each zoom level below the maximum.
        val zoomIndex = (19 - zoom - 1)
        val threshold = (2.0.pow(zoomIndex))
        return a.f(b) >= (threshold * 12)
    }

    init {
        isRunning.value = false
    }
}
