package compat

import android.os.Build

object TiramisuCompat {
    /**
     * Whether the API 33 (Tiramisu) typed Bundle getters are available.
     */
    @JvmStatic
    fun isAvailable(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
}
