package app.data

/**
 * Repository type that the view models depend on; ProductServiceRepositoryImpl (built in ServiceProvider) implements it.
 */
interface ProductServiceRepository
