/*
 * Compares two SortableItem values and returns false for every pair.
 */
package app.util.comparators

import app.model.SortableItem

object AlwaysFalseComparator : Function2<SortableItem, SortableItem, Any?> {
    override fun invoke(p1: SortableItem, p2: SortableItem): Any = false
}
