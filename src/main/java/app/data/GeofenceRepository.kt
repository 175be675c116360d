package app.data

/**
 * Repository type that the view models depend on; GeofenceRepositoryImpl (built in ServiceProvider) implements it.
 */
interface GeofenceRepository
