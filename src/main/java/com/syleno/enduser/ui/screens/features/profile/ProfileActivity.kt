package com.syleno.enduser.ui.screens.features.profile

import android.os.Bundle
import com.syleno.enduser.ui.base.BaseActivity2
import com.syleno.mantelematics.R
import app.databinding.DataHandlerBinding
import com.syleno.enduser.ui.base.PaymentFragment
import utils.addFragmentWithDefaults

class ProfileActivity : BaseActivity2<DataHandlerBinding>() {

    override val layoutRes: Int = R.layout.activity_profile

    override fun onCreated(savedInstanceState: Bundle?) {
        initToolbar(R.string.Profile,binding.toolbarLayout.toolbar)

        // Fills the profileHostFragment container with a PaymentFragment. This screen shows no
        // other content of its own.
        addFragmentWithDefaults(PaymentFragment(), false, R.id.profileHostFragment, false)
    }

}
