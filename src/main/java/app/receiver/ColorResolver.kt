package app.receiver

import android.content.Context
import android.content.res.ColorStateList
import androidx.core.content.ContextCompat

/**
 * Resource and permission look-ups against a context (ContextCompat's).
 */
object ColorResolver {
    /** The colour resource's value for the context's theme. */
    @JvmStatic
    fun getColor(context: Context, colorRes: Int): Int = ContextCompat.getColor(context, colorRes)

    @JvmStatic
    fun resolve(context: Context, resource: Int): Int = ContextCompat.getColor(context, resource)

    @JvmStatic
    fun resolveColor(context: Context, colorRes: Int): Int = ContextCompat.getColor(context, colorRes)

    @JvmStatic
    fun getColorStateList(context: Context, colorRes: Int): ColorStateList? = ContextCompat.getColorStateList(context, colorRes)

    /** PackageManager.PERMISSION_GRANTED (0) when the app holds the permission. */
    @JvmStatic
    fun checkSelfPermission(context: Context, permission: String): Int = ContextCompat.checkSelfPermission(context, permission)

    @JvmStatic
    fun checkPermission(context: Context, permission: String): Int = ContextCompat.checkSelfPermission(context, permission)
}
