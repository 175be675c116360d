package app.timing

import am.a0_2
import t2.m_2

class ElapsedTimer {

    var clock: a0_2? = null
    var timeSource: TimeSource? = null
    /**
     * Reads clock at call time, so a later assignment to clock is what gets returned.
     */
    var onTimeout: () -> a0_2? = { clock }

    // Without a time source the default value is returned.
    suspend fun awaitTimeout(interval: Long, timeout: Long): m_2 {
        return timeSource?.awaitElapsed(interval, timeout) ?: m_2.b
    }

    suspend fun awaitDelay(delay: Long): m_2 {
        return timeSource?.awaitDelay(delay) ?: m_2.b
    }
}
