package collections

object CollectionHelpers {
    /**
     * The elements in comparator order, as a new list.
     */
    @JvmStatic
    fun <T> sortedWith(items: Iterable<T>, comparator: Comparator<in T>): List<T> = items.sortedWith(comparator)
}
