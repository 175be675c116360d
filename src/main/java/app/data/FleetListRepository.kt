package app.data

/**
 * Repository type that the view models depend on; FleetRepository (built in ServiceProvider) implements it.
 */
interface FleetListRepository
