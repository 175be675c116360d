/*
 * Hosts the logbook screen in a fragment container layout and sets up its back toolbar, whose
 * navigation action runs a ScreenActionHandler built with code 10 and this activity.
 */
package com.syleno.enduser.ui.screens.features.trips.logbook

import com.syleno.enduser.ui.base.BaseActivity2
import android.os.Bundle
import com.syleno.mantelematics.R
import app.databinding.FragmentContainerBinding
import app.ui.screenactions.ScreenActionHandler

class LogBookActivity : BaseActivity2() {

    override val layoutRes: Int = R.layout.activity_logbook

    /**
     * Narrows the base class's binding with a cast, so the layout must produce a
     * FragmentContainerBinding or this getter throws.
     */
    override val binding: FragmentContainerBinding
        get() = super.binding as FragmentContainerBinding

    override fun onCreated(savedInstanceState: Bundle?) {
        initToolbar(
            R.string.back,
            binding.toolbar,
            { ScreenActionHandler(10, this@LogBookActivity).invoke(); Unit }
        )
    }
}
