package app.data

/**
 * Repository type that the view models depend on; SessionApiBinding (built in ServiceProvider) implements it.
 */
interface ProductServiceRepository
