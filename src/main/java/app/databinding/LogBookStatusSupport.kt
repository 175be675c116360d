package app.databinding

import com.syleno.enduser.ui.screens.features.trips.status.LogBookStatusFragment

/** The trip-type screen's binding, typed as its click handler reads it. */
@Suppress("UNCHECKED_CAST")
fun <T> LogBookStatusFragment.getBinding(): T = binding as T
