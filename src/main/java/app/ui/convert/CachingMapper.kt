/*
 * Wraps a one-argument function y and picks by mode x how to call it: mode 0 passes a Long, mode 2
 * builds a TrackedRecord with a fresh id, mode 3 records the result's key in IdRegistry, and other
 * modes stringify y's result.
 */
package app.ui.convert

import kotlin.jvm.internal.Lambda
import model.Payload
import state.IdRegistry
import state.InvalidSet
import state.StateRecord
import state.TrackedRecord

class CachingMapper(
    @JvmField val x: Int,
    @JvmField val y: Function1<Any, Any>
) : Lambda<Any>(1), Function1<Any, Any> {

    private fun invokeAndRecord(value: Any): StateRecord {
        val invalid = value as InvalidSet
        val result = y.invoke(invalid) as StateRecord
        synchronized(IdRegistry.lock) {
            // Read and reassignment happen under the lock, so other holders of IdRegistry.lock
            // never see a half-done update.
            IdRegistry.cache = IdRegistry.cache.plus(result.key())
        }
        return result
    }

    override fun invoke(value: Any): Any {
        return when (x) {
            0 -> {
                val z = (value as Number).toLong() / 1L
                y.invoke(z)
            }

            2 -> {
                val mParams = (value as InvalidSet)
                // Reading and advancing nextId under one lock keeps ids unique: with nextId 5 this
                // record gets 5 and nextId becomes 6.
                TrackedRecord(synchronized(IdRegistry.lock) {
                    val i = IdRegistry.nextId
                    IdRegistry.nextId++
                    i
                }, mParams, y)
            }

            3 -> {
                invokeAndRecord(value)
            }

            else -> {
                y.invoke((value as Payload)).toString()
            }
        }
    }
}
