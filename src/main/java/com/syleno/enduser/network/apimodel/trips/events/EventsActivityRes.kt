/*
 * Gson model of one terminal event with its time, position, vehicle readings and address.
 */
package com.syleno.enduser.network.apimodel.trips.events

import com.google.gson.annotations.SerializedName

/**
 * All parameters have defaults, which gives a no-arg constructor, so fields absent from the JSON
 * keep their 0 or null.
 */
data class EventsActivityRes(
	@SerializedName("terminal_event_id")
	var terminalEventId: Long? = 0,
	@SerializedName("event_ts")
	var eventTs: String? = null,
	@SerializedName("longitude")
	var longitude: Double? = null,
	@SerializedName("latitude")
	var latitude: Double? = null,
	@SerializedName("speed")
	var speed: Int? = 0,
	@SerializedName("bearing")
	var bearing: Int? = 0,
	@SerializedName("ignition")
	var ignition: Int? = 0,
	@SerializedName("road_speed")
	var roadSpeed: Int? = 0,
	@SerializedName("odometer")
	var odometer: Long? = 0,
	@SerializedName("rpm")
	var rpm: Int? = 0,
	@SerializedName("address")
	var address: String? = null
)
