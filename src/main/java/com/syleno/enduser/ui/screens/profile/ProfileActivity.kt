/*
 * Hosts the profile screen: onCreated sets the toolbar title, then puts a new ProfileFragment into
 * the profile host container.
 */
package com.syleno.enduser.ui.screens.profile

import android.os.Bundle
import com.syleno.enduser.ui.base.BaseActivityWithBinding
import com.syleno.mantelematics.R
import l3.ProfileBinding
import com.syleno.enduser.extension.replaceFragment
import t5.ProfileFragment

class ProfileActivity : BaseActivityWithBinding<ProfileBinding>() {
    override val layoutRes = R.layout.activity_profile

    override fun onCreated(savedInstanceState: Bundle?) {

        initToolbar(R.string.Profile, binding.toolbarLayout.toolbar)

        replaceFragment(
            ProfileFragment(),
            false,
            null,
            R.id.profileHostFragment,
            false
        )

    }

}
