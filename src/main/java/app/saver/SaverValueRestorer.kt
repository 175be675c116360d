/*
 * Reads both holders on each call, casts the saver to SaverWrapper, and applies it to the value
 * with a new SaverScope over the registry.
 */
package app.saver

import app.runtime.StateHolder

internal class SaverValueRestorer(
    val saverLazy: StateHolder,
    val valueLazy: StateHolder,
    val scope: SaveableRegistry,
) : Function0<Any?> {
    public override fun invoke(): Any? {
        return (saverLazy.value as SaverWrapper).saver(SaverScope(scope), valueLazy.value)
    }
}
