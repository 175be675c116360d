/*
 * Enum of trip view modes; CARD is its only constant.
 */
package app.trips;

public enum TripViewMode {

	CARD;
}
