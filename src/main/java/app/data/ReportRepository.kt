package app.data

/**
 * Repository type that the view models depend on; ReportRepositoryImpl (built in ServiceProvider) implements it.
 */
interface ReportRepository
