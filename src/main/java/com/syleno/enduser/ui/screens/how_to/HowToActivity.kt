/*
 * Sets up a how-to screen with a titled toolbar and two buttons. Each button logs a click event
 * and then starts the tour intent that callManager builds for one TourType: the logbook tour or
 * the change-password tour.
 */
package com.syleno.enduser.ui.screens.how_to

import android.os.Bundle
import com.syleno.enduser.ui.base.BaseActivityWithBinding
import com.syleno.mantelematics.R
import databinding.ActivityHowToBinding
import extensions.logEvent
import extensions.setSafeOnClickListener
import tour.TourType

class HowToActivity : BaseActivityWithBinding<ActivityHowToBinding>() {

    override val layoutRes: Int = R.layout.activity_how_to

    override val closeKeyboardOnScroll: Boolean = false


    override fun onCreated(savedInstanceState: Bundle?) {
        initToolbar(R.string.How_To, binding.howToToolbar)

        setupTourButtons()
    }

    private fun setupTourButtons() {
        binding.howToLogbookBtn.setSafeOnClickListener {
            logEvent("logbookTour", "clicked")
            // Each button gives its own TourType to getTourIntent, so adding a tour needs a new
            // button, a new event name and a new type.
            startActivity(callManager.getTourIntent(this, TourType.LOGBOOK))
        }

        binding.howToLoginBtn.setSafeOnClickListener {
            logEvent("changePasswordTour", "clicked")
            startActivity(callManager.getTourIntent(this, TourType.CHANGE_PASSWORD))
        }
    }
}
