package app.data

/**
 * Repository type that the view models depend on; SessionApiProvider (built in ServiceProvider) implements it.
 */
interface HomeRepository
