package app.data

/**
 * Repository type that the view models depend on; ContextApiFactory (built in ServiceProvider) implements it.
 */
interface ServiceAvailabilityRepository
