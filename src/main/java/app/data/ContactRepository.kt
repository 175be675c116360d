package app.data

/**
 * Repository type that the view models depend on; ContactRepositoryImpl (built in ServiceProvider) implements it.
 */
interface ContactRepository
