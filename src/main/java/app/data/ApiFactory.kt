package app.data

/**
 * Repository type that the view models depend on; ApiFactoryImpl (built in ServiceProvider) implements it.
 */
interface ApiFactory : BookTestDriveRepository
