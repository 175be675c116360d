package extensions

import android.content.Intent
import android.os.Build
import android.os.Parcelable

/**
 * The typed getParcelableExtra of API 33, with the untyped one (and a checked cast) below it.
 */
fun <T : Parcelable> Intent.getParcelableCompat(key: String, clazz: Class<T>): T? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) getParcelableExtra(key, clazz)
    else @Suppress("DEPRECATION") getParcelableExtra<Parcelable>(key)?.let { if (clazz.isInstance(it)) clazz.cast(it) else null }
