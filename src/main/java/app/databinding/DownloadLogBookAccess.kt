package app.databinding

import app.hilt.fragment.DownloadLogBookFragmentArgs
import com.syleno.enduser.ui.screens.features.trips.logbook.download.DownloadLogBookFragment
import com.syleno.enduser.ui.screens.features.trips.logbook.download.DownloadLogBookViewModel

/*
 * The logbook download screen's state as its binding (DownloadLogBookBinding2) reads it.
 */

fun DownloadLogBookFragment.getDownloadViewModel(): DownloadLogBookViewModel = downloadViewModel

fun DownloadLogBookFragment.getArgs(): DownloadLogBookFragmentArgs = args

/** A date range's start (first) and end (second). */
val <T> androidx.core.util.Pair<T, T>.start: T? get() = first
val <T> androidx.core.util.Pair<T, T>.end: T? get() = second
