package app.data

/**
 * Repository type that the view models depend on; ApiSessionSource4 (built in ServiceProvider) implements it.
 */
interface RegistrationRepository
