package utils

import android.content.res.Resources

/** This many dp in pixels (system display density), as UIApiState sizes its image. */
val Int.dp: Int
    get() = (this * Resources.getSystem().displayMetrics.density).toInt()
