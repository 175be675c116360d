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

    /** The colour resource's value for context's theme. */
    @JvmStatic
    fun getColor(context: android.content.Context, colorRes: Int): Int =
        androidx.core.content.ContextCompat.getColor(context, colorRes)

    /** The colour resource's value for context's theme, as the state rows tint their views. */
    @JvmStatic
    fun resolve(context: android.content.Context, colorRes: Int): Int = getColor(context, colorRes)
}
