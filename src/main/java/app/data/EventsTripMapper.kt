/*
 * Turns a batch of live event records into map trip data: each event with usable coordinates
 * becomes a raw marker, the marker points feed owner.buildPolyline, the markers go through
 * owner.mapMarkers, and a fleet unit is placed at the last marker. invoke either builds a new trip
 * or extends the trip held in vehicleRef, joining the new polyline onto the held raw polyline and
 * putting the new markers in front of the held ones. resolveUnit also reads vehicleRef and uses it
 * when the batch gives no markers. Any exception is logged and yields a TripEvents with all three
 * values null.
 */
package app.data

import app.common.ErrorLogger
import com.syleno.enduser.app.datamodel.DataHelper
import com.syleno.enduser.data.fleet.FleetUnit
import com.syleno.enduser.data.map.CTGeoPoint
import com.syleno.enduser.data.trips.CTMapTripData
import com.syleno.enduser.data.trips.CTTripRawMarker
import com.syleno.enduser.network.apimodel.trips.events.EventsActivityRes
import com.syleno.enduser.ui.components.views.maps.MapUtils
import com.syleno.mantelematics.R
import kotlin.jvm.internal.Ref
import org.osmdroid.util.GeoPoint

/**
 * Builds [TripEvents] from a batch of live events. When a trip is already held in [vehicleRef]
 * and [lastEventTs] is known, the new events extend that trip; otherwise a new one is built.
 */
class EventsTripMapper(
    private val fleetId: Int,
    private val owner: TripPolylineMapper,
    private val lastEventTs: String?,
    private val vehicleRef: Ref.ObjectRef<TripEvents?>,
) {

    suspend operator fun invoke(events: List<EventsActivityRes>?): TripEvents {
        try {
            val vehicle = vehicleRef.element
            // A fresh trip is built when no previous timestamp was given or nothing is held yet;
            // otherwise control falls through to the extending path below.
            if (lastEventTs == null || vehicle == null) {
                // The first event's eventTs is passed as the first TripEvents value and the last
                // event's as the second. With one event both are the same; with an empty or null
                // list both are null.
                val lastEventTsLong = events?.firstOrNull()?.eventTs
                val eventTsVal = events?.lastOrNull()?.eventTs
                // A null list gives null map data. An empty list still builds data, but with no
                // markers, so resolveUnit falls back to the unit of the trip in vehicleRef.
                val mapData = if (events != null) {
                    val allMarkers = ArrayList<CTTripRawMarker>()

                    allMarkers.addAll(buildMarkers(events))

                    val polylineGeoPoints: ArrayList<GeoPoint> = ArrayList()

                    allMarkers.forEach {
                        polylineGeoPoints.add(it.ctGeoPoint.geoPoint)
                    }

                    // Passing null means there is no earlier polyline to join onto.
                    val polylineData = owner.buildPolyline(polylineGeoPoints, null)
                    val mapTripMarkers = owner.mapMarkers(allMarkers)

                    val targetUnit = resolveUnit(allMarkers)

                    CTMapTripData(
                        polylineData,
                        mapTripMarkers,
                        targetUnit
                    )
                } else null
                return TripEvents(lastEventTsLong, eventTsVal, mapData)
            }
            val accumulate = vehicle.mapData
            // The held trip keeps its start timestamp, so extending never moves the trip's
            // beginning.
            val lastTsLong = vehicle.firstTS
            // The end timestamp comes from the newest event. When events is null or empty it stays
            // at lastEventTs, and with a null list mapData is null as well.
            val eventTsVal =
                events?.lastOrNull()?.eventTs ?: lastEventTs
            val mapData = if (events != null) {
                val allMarkers = ArrayList<CTTripRawMarker>()
                allMarkers.addAll(buildMarkers(events))
                val polylineGeoPoints: ArrayList<GeoPoint> = ArrayList()
                allMarkers.forEach {
                    polylineGeoPoints.add(it.ctGeoPoint.geoPoint)
                }
                // The held raw polyline is handed over so the builder can join the new points onto
                // it.
                val polylineData = owner.buildPolyline(polylineGeoPoints, accumulate?.rawPolyline)
                // New markers come before the existing ones. If the held trip has no arrow
                // markers, only the new markers are used.
                val existingMarkers =
                    owner.mapMarkers(allMarkers) + (accumulate?.arrowsMarkers ?: emptyList())
                val targetUnit = resolveUnit(allMarkers)
                CTMapTripData(
                    polylineData,
                    existingMarkers, targetUnit
                )
            } else null
            return TripEvents(lastTsLong, eventTsVal, mapData)
        } catch (ex: Exception) {
            ErrorLogger.logException(ex)
            return TripEvents(null, null, null)
        }
    }

    /**
     * Keeps the input order and drops each event that lacks latitude or longitude or whose point
     * fails MapUtils.isValidGeoCoordination. The output can therefore be shorter than the input,
     * or empty.
     */
    private fun buildMarkers(mTripItems: List<EventsActivityRes>?): ArrayList<CTTripRawMarker> {
        val parentMarker = ArrayList<CTTripRawMarker>()
        mTripItems?.forEach {
            val odometerValue = it.odometer

            val latitude = it.latitude
            val longitude = it.longitude
            var markerUse: CTTripRawMarker? = null
            if (latitude != null && longitude != null) {
                val newPoint = GeoPoint(latitude.toDouble(), longitude.toDouble())
                val ctGeoPoint = CTGeoPoint(
                    it.roadSpeed,
                    it.speed,
                    newPoint,
                    it.eventTs
                )

                markerUse = CTTripRawMarker(
                    "${it.terminalEventId}",
                    R.drawable.ic_navigation,
                    ctGeoPoint,
                    odometer = odometerValue, ignition = it.ignition, rpm = it.rpm
                )
                // The check runs on the finished marker, so an invalid point is discarded after
                // construction instead of being added.
                if (!MapUtils.isValidGeoCoordination(markerUse.ctGeoPoint.geoPoint)) {
                    markerUse = null
                }
            }
            markerUse?.let { it1 -> parentMarker.add(it1) }
        }
        return parentMarker
    }

    /**
     * With no markers, the unit comes from the trip held in vehicleRef, which may be null.
     * Otherwise the unit with id equal to fleetId is taken from the fleet list and positioned at
     * the newest marker. For example, markers at points A then B place the unit at B.
     */
    private fun resolveUnit(parentMarker: ArrayList<CTTripRawMarker>, ): FleetUnit? {

        if (parentMarker.isEmpty()) {
            return vehicleRef.element?.mapData?.vehicle
        } else {
            // When no unit matches fleetId, the unit is null.
            val mapUnit = DataHelper.getInstance().getFleetListModel()?.fleetlist?.firstOrNull {
                it.id == fleetId
            }
            val finalMapUnit = mapUnit?.classCopy()
            // The coordinates are stored as strings on the value returned by classCopy().
            finalMapUnit?.latitude = parentMarker.last().ctGeoPoint.geoPoint.latitude.toString()
            finalMapUnit?.longitude = parentMarker.last().ctGeoPoint.geoPoint.longitude.toString()
            return finalMapUnit
        }


    }
}
