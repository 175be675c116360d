package app.data

/**
 * Repository type that the view models depend on; GeofenceRepository2 (built in ServiceProvider) implements it.
 */
interface GeofenceRepository
