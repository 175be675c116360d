package app.data

/**
 * Repository type that the view models depend on; ServiceAvailabilityRepositoryImpl (built in ServiceProvider) implements it.
 */
interface ServiceAvailabilityRepository
