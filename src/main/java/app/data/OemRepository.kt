package app.data

/**
 * Repository type that the view models depend on; OemRepositoryImpl (built in ServiceProvider) implements it.
 * The OEM booking screens (book a service, book a test drive) are given the same repository.
 */
interface OemRepository : repository.VehicleDetailsRepository, BookTestDriveRepository
