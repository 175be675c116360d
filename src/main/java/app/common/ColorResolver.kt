package app.common

/**
 * Checks of values that the component's providers return.
 */
object ColorResolver {
    /** Throws NullPointerException when a provided value is null. */
    @JvmStatic
    fun requireNonNull(value: Any?) {
        if (value == null) {
            throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
        }
    }
}
