package app.data

/**
 * Repository type that the view models depend on; NorleTroRepositoryImpl (built in ServiceProvider) implements it.
 */
interface NorleTroRepository
