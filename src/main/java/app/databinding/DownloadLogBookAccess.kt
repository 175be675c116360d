package app.databinding

import app.hilt.fragment.DownloadLogBookFragmentArgs
import com.syleno.enduser.ui.screens.features.trips.logbook.download.DownloadLogBookFragment
import com.syleno.enduser.ui.screens.features.trips.logbook.download.DownloadLogBookViewModel

/*
 * The logbook download screen's state as its binding (DownloadLogBookBindingImpl) reads it.
 */

fun DownloadLogBookFragment.getDownloadViewModel(): DownloadLogBookViewModel = downloadViewModel

fun DownloadLogBookFragment.getArgs(): DownloadLogBookFragmentArgs = args
