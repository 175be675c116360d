package app.data

/**
 * Repository type that the view models depend on; ObbelorStatusRepositoryImpl (built in ServiceProvider) implements it.
 */
interface ObbelorStatusRepository
