package app.data

/**
 * Repository type that the view models depend on; TripPolylineMapper (built in ServiceProvider) implements it.
 */
interface TripRepository
