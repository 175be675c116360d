package utils

import android.content.Context
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/** Colour lookup under the name UIApiState imports. */
object ColorResolver {
    @JvmStatic
    fun getColor(context: Context, @ColorRes colorRes: Int): Int = ContextCompat.getColor(context, colorRes)
}
