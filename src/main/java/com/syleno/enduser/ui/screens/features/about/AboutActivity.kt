/*
 * Sets the about_activity layout and places an AboutFragment in its container when the activity is
 * first created.
 */
package com.syleno.enduser.ui.screens.features.about

import about.AboutFragment
import listeners.AboutListener
import android.os.Bundle
import com.syleno.enduser.ui.base.BaseActivity
import com.syleno.mantelematics.R
import fragmentutils.replaceFragment

class AboutActivity : BaseActivity(), AboutListener {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.about_activity)
        // After recreation the fragment manager restores the fragment, so adding it again would
        // stack a second copy.
        if (savedInstanceState == null) {
            replaceFragment(AboutFragment(), false, R.id.container, false)
        }
    }

}
