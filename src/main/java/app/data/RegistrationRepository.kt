package app.data

/**
 * Repository type that the view models depend on; RegistrationRepositoryImpl (built in ServiceProvider) implements it.
 */
interface RegistrationRepository
