package com.syleno.enduser.ui.screens.features.trips

import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.databinding.TripListBinding2
import com.google.android.material.tabs.TabLayout
import ct.utils.strings.StringRef
import infodialog.InfoDialog

/*
 * The names TripsHomeFragment uses for TripListBinding2's views (fragment_trips): the pager,
 * its tabs, the vehicle search list and field, the clear icon and the root.
 */
val TripListBinding2.viewPager: ViewPager2 get() = pager
val TripListBinding2.tabLayout: TabLayout get() = tabs
val TripListBinding2.rvVehicles: RecyclerView get() = tripsRecycler
val TripListBinding2.etSearch: AppCompatEditText get() = searchInput
val TripListBinding2.ivClear: AppCompatImageView get() = searchIcon
val TripListBinding2.rootView: View get() = contentLayout

/* The confirmation dialog's texts: positive = first button. */
fun InfoDialog.setPositiveText(text: StringRef) = setFirstButtonText(text)
fun InfoDialog.setNegativeText(text: StringRef) = setSecondButtonText(text)
fun InfoDialog.setDismissible(dismissible: Boolean) = setAutoCancel(dismissible)
