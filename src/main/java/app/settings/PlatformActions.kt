package app.settings

import android.os.HandlerThread

/**
 * The auto-refresh loop's actions and the factory of its looper thread.
 */
class PlatformActions private constructor(val kind: Int) {
    companion object {
        /** Starts the thread the auto-refresh handler runs on. */
        @JvmField
        val loopThreadFactory: () -> HandlerThread = {
            HandlerThread(AutoRefreshManager.autoRefreshLoopTag).apply { start() }
        }

        @JvmField
        val primaryTint = PlatformActions(0)

        /** One tick of the auto-refresh loop. */
        @JvmField
        val secondaryTint = PlatformActions(1)
    }
}
