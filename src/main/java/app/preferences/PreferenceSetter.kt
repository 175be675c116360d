/*
 * Writes one value into a SharedPreferences editor, choosing the typed put call by kind: 0 string,
 * 1 int, 2 boolean, 3 float, 4 long, and any other kind stores the value serialized to a string.
 */
package app.preferences

import android.content.SharedPreferences
import app.common.ErrorLogger
import app.serialization.ObjectSerializer

class PreferenceSetter(private val key: String, private val kind: Int, private val value: Any?) : Function1<SharedPreferences.Editor, Unit> {

    override fun invoke(editor: SharedPreferences.Editor) {
        val kind = kind
        val key = key
        val value = value
        when (kind) {
            0 -> editor.putString(key, value as String?)
            // Any Number is accepted and narrowed, so a Double 2.7 with kind 1 is stored as 2.
            1 -> editor.putInt(key, (value as Number).toInt())
            2 -> editor.putBoolean(key, value as Boolean)
            3 -> editor.putFloat(key, (value as Number).toFloat())
            4 -> editor.putLong(key, (value as Number).toLong())
            else -> putString(editor, ObjectSerializer(), key, value)
        }
    }

    private fun putString(editor: SharedPreferences.Editor, serializer: ObjectSerializer, key: String, value: Any?) {
        // A null value, or one whose serialization throws, is stored as a null string; the
        // exception is logged first.
        val str: String? = if (value != null) {
            try {
                serializer.serialize(value)
            } catch (e: Exception) {
                ErrorLogger.logException(e)
                null
            }
        } else {
            null
        }
        editor.putString(key, str)
    }
}
