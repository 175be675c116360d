/*
 * The idle trip-button state, kept as one shared instance.
 */
package app.trips.charts;

public final class Idle extends TripBtnState {
    public static final Idle INSTANCE = new Idle();
}
