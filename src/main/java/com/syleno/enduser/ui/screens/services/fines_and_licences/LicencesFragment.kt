package com.syleno.enduser.ui.screens.services.fines_and_licences

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.syleno.mantelematics.R

/**
 * The services screen's Licences tab: a navigation host (R.navigation.nav_services_licences) that
 * starts on the licence form (LicenceFragment), whose submit goes on to the licences to pay
 * (FinesAndLicencesFragment with "extra_details_type" = "LICENCE").
 */
class LicencesFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_licences, container, false)
}
