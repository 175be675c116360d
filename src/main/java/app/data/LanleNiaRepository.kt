package app.data

/**
 * Repository type that the view models depend on; ContextSessionFactory (built in ServiceProvider) implements it.
 */
interface LanleNiaRepository
