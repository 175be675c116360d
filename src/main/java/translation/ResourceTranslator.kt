package translation

import android.content.Context

/**
 * Display texts of the fines and licences status codes ("1001", ...): the string resource named
 * `status_<code>` (or `status_description_<code>`) when the app has one, else the code itself.
 */
object ResourceTranslator {
    private fun lookUp(context: Context, name: String, fallback: String): String {
        val id = context.resources.getIdentifier(name, "string", context.packageName)
        return if (id != 0) context.getString(id) else fallback
    }

    @JvmStatic
    fun getStatus(context: Context, code: String): String = lookUp(context, "status_$code", code)

    @JvmStatic
    fun getStatusDescription(context: Context, code: String): String = lookUp(context, "status_description_$code", code)

    @JvmStatic
    fun translate(context: Context, code: String): String = getStatus(context, code)
}
