/*
 * Hosts the unavailable-service navigation graph, passes its launch extras to the start
 * destination, and finishes on back.
 */
package com.syleno.enduser.ui.screens.unavailable_service

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.navigation.findNavController
import com.syleno.enduser.ui.base.BaseActivity2
import com.syleno.mantelematics.R

class UnavailableServiceActivity : BaseActivity2() {

    override val layoutRes = R.layout.activity_unavailable_service

    override fun onCreated(savedInstanceState: Bundle?) {

        val bundle = intent.extras
        // The graph is set only when service_type is present. After that the key is removed, so
        // later reads of this intent no longer see it.
        if (bundle != null && bundle.containsKey("service_type")) {
            val navController = findNavController(R.id.navUnavailableService)
            val navGraph = navController.navInflater.inflate(R.navigation.nav_unavailable_service)
            navController.setGraph(navGraph, bundle)
            intent.removeExtra("service_type")
        }

        // Back finishes the activity rather than popping the navigation stack. A callback added
        // later, such as a fragment's, runs first and can handle the press instead.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        })
    }
}
