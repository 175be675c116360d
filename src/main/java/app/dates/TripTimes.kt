package app.dates

import android.content.Context

/**
 * A trip time written in [dateFormat] as the day view's trip cards show it: the time of
 * day (reformatDate to "HH:mm").
 */
fun String.k(context: Context, dateFormat: String): String = reformatDate(context, dateFormat, "HH:mm")
