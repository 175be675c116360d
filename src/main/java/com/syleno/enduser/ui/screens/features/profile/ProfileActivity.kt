package com.syleno.enduser.ui.screens.features.profile

import android.os.Bundle
import com.syleno.enduser.ui.base.BaseActivity2
import com.syleno.mantelematics.R
import app.databinding.DataHandlerBinding
import app.profile.ProfileFragment
import utils.addFragmentWithDefaults

class ProfileActivity : BaseActivity2() {

    override val layoutRes: Int = R.layout.activity_profile

    override fun onCreated(savedInstanceState: Bundle?) {
        initToolbar(R.string.Profile,(binding as DataHandlerBinding).dataHandler.toolbar)

        // Fills the profileHostFragment container with the ProfileFragment. This screen shows no
        // other content of its own.
        addFragmentWithDefaults(ProfileFragment(), false, R.id.profileHostFragment, false)
    }

}
