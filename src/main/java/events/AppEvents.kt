package events

import androidx.lifecycle.LiveData
import network.progress.ProgressResponseBody

/** App-wide event streams. */
object AppEvents {
    /** The progress of the running file download (DownloadProgress), posted as its body is read. */
    @Suppress("UNCHECKED_CAST")
    val updates: LiveData<Any?>
        get() = ProgressResponseBody.PROGRESS as LiveData<Any?>
}
