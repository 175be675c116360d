package app.bridge

/**
 * A work request's spec as FleetLambdas case 2 reads it (the shrinker merged WorkManager's
 * "Periodic"/"OneTime" tag lambda into the app's lambda class): whether it repeats.
 */
interface PeriodicSpec {
    val isPeriodic: Boolean
}
