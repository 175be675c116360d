package app.coroutines

/** The launch helper under the package the trips day view imports it from. */
typealias CoroutineLauncher = launcher.CoroutineLauncher
