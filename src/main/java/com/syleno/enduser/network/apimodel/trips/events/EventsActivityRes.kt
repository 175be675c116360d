package com.syleno.enduser.network.apimodel.trips.events

import sg.JsonKey

/**
 * Numbers default to 0, but timestamp, coordinates and address default to null, so a missing
 * position is not read as 0,0.
 */
data class EventsActivityRes(
	@JsonKey("terminal_event_id")
	var terminalEventId: Long? = 0,
	@JsonKey("event_ts")
	var eventTs: String? = null,
	@JsonKey("longitude")
	var longitude: Double? = null,
	@JsonKey("latitude")
	var latitude: Double? = null,
	@JsonKey("speed")
	var speed: Int? = 0,
	@JsonKey("bearing")
	var bearing: Int? = 0,
	@JsonKey("ignition")
	var ignition: Int? = 0,
	@JsonKey("road_speed")
	var roadSpeed: Int? = 0,
	@JsonKey("odometer")
	var odometer: Long? = 0,
	@JsonKey("rpm")
	var rpm: Int? = 0,
	@JsonKey("address")
	var address: String? = null
)
