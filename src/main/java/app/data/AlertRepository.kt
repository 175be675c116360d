package app.data

/**
 * Repository type that the view models depend on; DashboardAlertsRepository (built in ServiceProvider) implements it.
 */
interface AlertRepository
