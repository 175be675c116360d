package app.database

import androidx.room.RoomSQLiteQuery

/**
 * Pooled Room queries for the archive DAO code.
 */
object SqlQuery {
    /** A query of [sql] with [argumentCount] bind arguments, taken from Room's pool. */
    @JvmStatic
    fun acquire(argumentCount: Int, sql: String): RoomSQLiteQuery = RoomSQLiteQuery.acquire(sql, argumentCount)
}
