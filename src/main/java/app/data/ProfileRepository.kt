package app.data

/**
 * Repository type that the view models depend on; ProfileRepositoryImpl (built in ServiceProvider) implements it.
 */
interface ProfileRepository
