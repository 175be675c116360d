package app.data

/**
 * Repository type that the view models depend on; ApiSessionSource2 (built in ServiceProvider) implements it.
 */
interface ReportRepository
