/*
 * Wraps StateSavers.listSave and checks that every non-null entry can be saved by the scope's
 * registry. It returns a copy of the list, or null when the list is empty.
 */
package app.saver

import app.state.StateSavers
import java.util.ArrayList

internal class ListSaverValidator : Function2<SaverScope, Any?, List<Any?>?> {
    val delegate: Function2<SaverScope, Any?, Any?> = StateSavers.listSave

    public override fun invoke(scope: SaverScope, value: Any?): List<Any?>? {
        val safeList = delegate.invoke(scope, value) as List<Any?>
        var index = 0
        val size = safeList.size
        while (index < size) {
            val item = safeList[index]
            // Every non-null entry has to be storable by the registry
            if (item != null) {
                // require throws IllegalArgumentException at the first entry the registry rejects.
                require(scope.registry.canBeSaved(item))
            }
            index++
        }
        return if (safeList.isNotEmpty()) ArrayList(safeList) else null
    }
}
