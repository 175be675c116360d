package app.trips.charts

/**
 * The state of Home's daily-trip button: Idle (can start), Disabled (can't be used), Loading (first
 * fetch), OnState (fetching, with its last outcome: Ok keeps the warning badge shown, Failed shows it
 * for a while, null hides it).
 */
abstract class TripBtnState
