package com.syleno.enduser.ui.screens.features.trips

import android.os.Bundle

import androidx.navigation.fragment.NavHostFragment

import com.syleno.enduser.ui.base.BaseActivity2
import com.syleno.mantelematics.R

/*
Activity dedicated only to the fragment manager encapsulating
all the fragments that make up the Trip-related features.
 */
class TripsActivity : BaseActivity2() {
    override val layoutRes: Int get() = R.layout.activity_base_graph

    override fun onCreated(savedInstanceState: Bundle?) {
        // The cast throws if fragment_container does not hold a NavHostFragment.
        val fragmentContainer = supportFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment
        val int_nav_controller = fragmentContainer.navController
        // The trips graph is set here in code, and setGraph gets no start arguments.
        val navGraph = int_nav_controller.navInflater.inflate(R.navigation.nav_graph_trips)
        int_nav_controller.setGraph(navGraph, null)
    }

    override val closeKeyboardOnScroll: Boolean = false
}
