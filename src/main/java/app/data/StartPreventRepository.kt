package app.data

/**
 * Repository type that the view models depend on; StartPreventRepositoryImpl (built in ServiceProvider) implements it.
 */
interface StartPreventRepository
