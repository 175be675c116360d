package compat

import android.os.Build
import android.os.Bundle
import android.os.Parcelable

object BundleReader {
    /**
     * The typed parcelable list under key, or null when the bundle has none.
     */
    @JvmStatic
    fun <T : Parcelable> getParcelableArrayList(bundle: Bundle, key: String, clazz: Class<T>): ArrayList<T>? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getParcelableArrayList(key, clazz)
        } else {
            @Suppress("DEPRECATION")
            bundle.getParcelableArrayList(key)
        }
}
