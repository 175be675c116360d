package app.common

/**
 * Small collection and context helpers shared by many classes (members are added as callers
 * need them).
 */
object CollectionUtils {
    /** The size of [iterable] when it is a Collection, else [default]. */
    @JvmStatic
    @JvmOverloads
    fun collectionSizeOrDefault(iterable: Iterable<*>, default: Int = 10): Int =
        if (iterable is Collection<*>) iterable.size else default
}
