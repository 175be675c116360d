package lazyinit

/**
 * A value made by initializer on first use and kept.
 */
class LazyProvider<T>(initializer: () -> T) {
    val value: T by lazy(initializer)
}
