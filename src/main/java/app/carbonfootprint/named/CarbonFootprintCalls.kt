package app.carbonfootprint.named

import app.carbonfootprint.DateRangeState

import java.time.LocalDate

/*
 * The calls the carbon footprint's handlers make with named arguments (the Java classes they
 * build take their arguments by position).
 */

/** A custom period for the vehicle [fleetId] (null = whole fleet). */
fun DateRangeState(fleetId: Int?, startDate: LocalDate?, endDate: LocalDate?): DateRangeState =
    DateRangeState.of(fleetId, startDate, endDate)

