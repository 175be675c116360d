package app.data

/**
 * Repository type that the view models depend on; LanleNiaRepositoryImpl (built in ServiceProvider) implements it.
 */
interface LanleNiaRepository
