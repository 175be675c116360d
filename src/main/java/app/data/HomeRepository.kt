package app.data

/**
 * Repository type that the view models depend on; HomeRepositoryImpl (built in ServiceProvider) implements it.
 */
interface HomeRepository
