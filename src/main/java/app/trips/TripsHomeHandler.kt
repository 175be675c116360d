package app.trips

/**
 * The trips home screen as its binding sees it (the binding's handler): TripsHomeFragment.
 * The class was missing.
 */
interface TripsHomeHandler
