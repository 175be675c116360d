/*
 * Gson model for the fleet response, in which the vehicle group and the fleet list can arrive
 * either at the top level or nested under "result", so this class and Datum both declare the same
 * keys. FleetList holds one vehicle's latest telemetry plus unannotated client-side fields, and
 * sorts newest event first. VehicleGroup pairs the group definitions with GroupVehicle rows that
 * link group ids to vehicle ids. FleetList and VehicleGroupList report different ISearch search
 * types.
 */
package com.syleno.enduser.network.apimodel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import com.syleno.enduser.data.country.ISearch
import com.syleno.enduser.data.vehicle.TaxiMeterState

import app.dates.TimeParser

import java.util.ArrayList

/**
 * The private top-level copies are set by Gson through reflection and cannot be read from outside
 * this class, since only data is public.
 */
class FleetVehicleModel : BaseResponse() {
    @SerializedName("proceed")
    @Expose
    private var proceed: Boolean? = null

    @SerializedName("vehiclegroup")
    @Expose
    private var vehicleGroup: FleetVehicleModel.FleetList.VehicleGroup? = null

    @SerializedName("fleetlist")
    @Expose
    private var fleetList: List<FleetVehicleModel.FleetList> = ArrayList<FleetVehicleModel.FleetList>()

    /**
     * Defaults to an empty Datum, so data is non-null when the response has no "result" key; Gson
     * replaces it when the key is present.
     */
    @SerializedName("result")
    @Expose
    val data: Datum = Datum()

    class Datum {
        @SerializedName("vehiclegroup")
        @Expose
        val vehicleGroup: FleetVehicleModel.FleetList.VehicleGroup? = null

        // This field lacks @Expose, so a Gson instance limited to exposed fields skips it and it
        // stays an empty list.
        @SerializedName("fleetlist")
        var fleetlist: List<FleetVehicleModel.FleetList> = ArrayList()

    }

    /**
     * Gson fills the annotated fields by their wire keys; coordinates, temperature and battery
     * level arrive as strings and must be parsed before any arithmetic.
     */
    class FleetList : Comparable<Any>, ISearch {
        @SerializedName("vehicle_id")
        @Expose
        var vehicleId: Int? = null

        @SerializedName("registration")
        @Expose
        var registration: String? = null

        @SerializedName("speed")
        @Expose
        var speed: Int? = null

        @SerializedName("bearing")
        @Expose
        var bearing: Int? = null

        @SerializedName("ignition")
        @Expose
        var ignition: Int? = null

        @SerializedName("power_on")
        @Expose
        var power_on: Boolean? = null

        /**
         * Defaults to an empty string rather than null, so readers get a non-null value but must
         * handle "" when the key is absent.
         */
        @SerializedName("longitude")
        @Expose
        var longitude: String = ""

        @SerializedName("latitude")
        @Expose
        var latitude: String = ""

        @SerializedName("odometer")
        @Expose
        var odometer: Long? = null

        @SerializedName("vext")
        @Expose
        var vext: String? = null

        @SerializedName("temp1")
        @Expose
        var temperature: String? = null

        @SerializedName("vgsm")
        @Expose
        var vgsm: String? = null

        @SerializedName("event_ts")
        @Expose
        var eventTs: String? = null

        @SerializedName("color")
        @Expose
        var color: String? = null

        @SerializedName("hide_trips")
        @Expose
        var hide_trips: Boolean? = null

        @SerializedName("vehicle_description")
        @Expose
        var vehicleDescription: String? = null

        @SerializedName("client_vehicle_description")
        @Expose
        var clientVehicleDescription: String? = null

        @SerializedName("is_battery_percentage")
        @Expose
        var is_battery_percentage: Boolean? = null

        @SerializedName("client_driver_description")
        @Expose
        var clientDriverDescription: String? = null

        @SerializedName("vehicle_traffic_light")
        @Expose
        var vehicleTrafficLight: String? = null

        @SerializedName("vehicle_geofence")
        @Expose
        var vehicleGeofence: String? = null

        @SerializedName("taximeterState")
        @Expose
        var taximeterState: TaxiMeterState? = null
        /**
         * These fields have no annotations, so a Gson instance limited to exposed fields never
         * fills them; they keep these defaults until app code sets them.
         */
        var vehicle_name: String? = ""
        var temp2: String? = null
        var temp3: String? = null
        var temp4: String? = null
        var out_colour_code: String? = null

        var out_vehicle_type: Int? = null
        var isSelected: Boolean = false
        var isDefaultShellCard: Boolean = false

        @SerializedName("out_robot")
        @Expose
        var outRobot: String? = null

        @SerializedName("out_start_inhibit_allowed")
        @Expose
        var outStartInhibitAllowed: String? = null

        @SerializedName("out_card_state_id")
        @Expose
        var out_card_state_id: String? = null
        /**
         * The same rule holds here: these stay false or null unless set outside the parser.
         */
        var inhibitStatusMessage: String? = null
        var inhibitEnabled: Boolean = false
        var isNoSignal: Boolean = false
        var isGreen: Boolean = false

        @SerializedName("input_state")
        @Expose
        var input_state: Int? = null

        @SerializedName("input_state2")
        @Expose
        var input_state2: Int? = null

        @SerializedName("event_description")
        @Expose
        var event_description: String? = null

        @SerializedName("out_shell_card_number")
        @Expose
        var out_shell_card_number: String? = null

        @SerializedName("out_card_serial_number")
        @Expose
        var out_card_serial_number: String? = null

        @SerializedName("out_card_id")
        @Expose
        var out_card_id: Int? = null

        @SerializedName("battery_percentage")
        @Expose
        var battery_percentage: String = ""

        @SerializedName("position_description")
        @Expose
        var positionDescription: String? = null

        /**
         * This is a non-null Int, so a missing key leaves 0 rather than null.
         */
        @SerializedName("terminal_event_type_id")
        @Expose
        var terminal_event_type_id: Int = 0

        // Orders by event timestamp, comparing the other item's time against this one
        override fun compareTo(other: Any): Int {
            if (other is FleetList && other.eventTs != null && eventTs != null) {
                // Example: this item at 1000 ms and the other at 3000 ms gives a positive result, so
                // this sorts after the other and newer events come first.
                return TimeParser.toMillis(other.eventTs!!).compareTo(TimeParser.toMillis(eventTs!!))
            } else {
                // A missing timestamp on either side, or an argument that is not a FleetList,
                // makes the pair count as equal.
                return 0
            }
        }

        /**
         * Groups come as two lists: the definitions in groupList, and groupVehicles rows that each
         * carry a groupVehicleId alongside a vehicleId.
         */
        class VehicleGroup {
            @SerializedName("grouplist")
            @Expose
            var groupList: List<VehicleGroupList> = ArrayList<VehicleGroupList>()

            @SerializedName("groupvehicles")
            @Expose
            var groupVehicles: List<GroupVehicle> = ArrayList<GroupVehicle>()
        }

        class VehicleGroupList : Comparable<Any>, ISearch {
            @SerializedName("user_id")
            @Expose
            var userId: Int? = null

            @SerializedName("group_vehicle_id")
            @Expose
            var groupVehicleId: Int? = null

            @SerializedName("client_user_id")
            @Expose
            var clientUserId: String? = null

            @SerializedName("name")
            @Expose
            var name: String? = null

            @SerializedName("description")
            @Expose
            var description: String? = null

            var totalCount: Int? = 0

            /**
             * Initialised from totalCount at construction, so both start at 0; later changes to
             * totalCount are not copied here.
             */
            var ignitionOnCount: Int? = totalCount

            /**
             * Every group compares equal to everything, so a stable sort leaves groups in their
             * input order.
             */
            override fun compareTo(other: Any): Int {
                return 0
            }

            /**
             * Groups report VEHICLE_GROUP while FleetList reports VEHICLE_LIST.
             */
            override val searchType: ISearch.VehicleType
                get() = ISearch.VehicleType.VEHICLE_GROUP

        }

        override val searchType: ISearch.VehicleType
            get() = ISearch.VehicleType.VEHICLE_LIST

        /**
         * Both ids are nullable, so a row missing either key cannot be matched on that side.
         */
        class GroupVehicle {
            @SerializedName("group_vehicle_id")
            @Expose
            var groupVehicleId: Int? = null

            @SerializedName("user_id")
            @Expose
            var userId: Int? = null

            @SerializedName("client_user_id")
            @Expose
            var clientUserId: String? = null

            @SerializedName("name")
            @Expose
            var name: String? = null

            @SerializedName("description")
            @Expose
            var description: String? = null

            @SerializedName("vehicle_id")
            @Expose
            var vehicleId: Int? = null
        }
    }
}
