package app.database.coroutines

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import java.util.concurrent.Callable

/**
 * Runs DAO tasks off the main thread on Room's executors, as Room's generated suspend DAO methods do.
 */
object RoomCoroutines {
    /** Runs a read [task]; cancelling the coroutine cancels the query through [signal]. */
    suspend fun <R> executeQuery(database: RoomDatabase, signal: CancellationSignal, task: Callable<R>): R =
        CoroutinesRoom.execute(database, false, signal, task)

    /** Runs a write [task] inside one transaction. */
    suspend fun <R> executeInTransaction(database: RoomDatabase, task: Callable<R>): R =
        CoroutinesRoom.execute(database, true, task)
}
