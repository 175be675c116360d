/*
 * A four-argument callback whose mode x picks the job, with y holding that job's context. Mode 0
 * loads a typeface through a FontCache's loader; any other mode reports an SQLite query to a
 * QueryListener and then builds its cursor.
 */
package app.text.db

import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteQuery
import android.graphics.Typeface
import kotlin.jvm.internal.Lambda
import font.FontFamily
import font.FontLoader
import font.FontResult
import font.FontStyle
import font.FontSynthesis
import font.FontWeight
import font.LoadedFont
import app.bridge.MultiTaskHolder
import query.ParameterizedQuery
import observer.QueryListener

@Suppress("DEPRECATION")
class FontAndCursorFactory(@JvmField val x: Int, @JvmField val y: Any) :
    Lambda<Any>(4), Function4<Any?, Any?, Any?, Any?, Any> {

    override operator fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any {
        return when (x) {
            0 -> {
                val cacheKey = y as FontCache

                val loadedFont: FontResult =
                    ((cacheKey.loader as FontLoader).load(
                        p1 as FontFamily,
                        p2 as FontWeight,
                        (p3 as FontStyle).value,
                        (p4 as FontSynthesis).value
                    ))

                // A result other than LoadedFont is wrapped in a MultiTaskHolder linked to the
                // previous cache value, stored as the new cache head, and its third slot is
                // returned as the typeface.
                if (loadedFont !is LoadedFont) {
                    val holder = MultiTaskHolder(loadedFont, cacheKey.cache)
                    cacheKey.cache = holder
                    (holder.third as Typeface)
                } else {
                    loadedFont.typeface as Typeface
                }
            }

            else -> {
                val listener = y as QueryListener

                // The listener hears of the query before the cursor is built; p1 is not read in
                // this branch.
                listener.onQuery(ParameterizedQuery(p4 as SQLiteQuery))

                SQLiteCursor(p2 as SQLiteCursorDriver,
                    p3 as String?,
                    p4)
            }
        }
    }
}
