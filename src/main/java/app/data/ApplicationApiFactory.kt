package app.data

/**
 * Repository type that the view models depend on; AppApiSessionFactory (built in ServiceProvider) implements it.
 */
interface ApplicationApiFactory : repository.VehicleDetailsRepository
