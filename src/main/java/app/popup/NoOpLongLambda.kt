package app.popup

/**
 * A single shared instance, so each loop pass reuses one callback.
 */
object NoOpLongLambda : (Long) -> Unit {
    // Does nothing; the position watcher only needs the wait it is passed to
    override fun invoke(value: Long) {}
}
