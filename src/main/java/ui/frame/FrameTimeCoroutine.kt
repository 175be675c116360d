package ui.frame

import app.util2.delayFrame
import coroutines.TaskScope

class FrameTimeCoroutine<R>(val y: (Long) -> R) : suspend (TaskScope) -> R {
    override suspend fun invoke(scope: TaskScope): R {
        // Waits about one frame, then reports the current time in nanoseconds.
        delayFrame(16L)
        // Read after the delay, so y receives the resume time rather than the start time.
        val nanoTime: Long = System.nanoTime()
        return y(nanoTime)
    }
}
