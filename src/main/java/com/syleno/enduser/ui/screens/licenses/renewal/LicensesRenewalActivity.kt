/*
 * Hosts the licence renewal navigation in a layout bound as MainContainerBinding. It sets up the
 * toolbar and keeps a DestinationLabelListener registered on the navigation controller found from
 * fragmentContainer, from onCreated until onDestroy.
 */
package com.syleno.enduser.ui.screens.licenses.renewal

import android.os.Bundle
import com.syleno.enduser.ui.base.BaseActivity2
import com.syleno.mantelematics.R
import app.databinding.MainContainerBinding
import app.destinations.DestinationLabelListener
import app.clicks.findNavHostFragmentByView

class LicensesRenewalActivity : BaseActivity2() {
    override val layoutRes: Int = R.layout.activity_licenses_renewal

    /**
     * Scrolling does not close the keyboard in this activity.
     */
    override val closeKeyboardOnScroll: Boolean
        get() = false

    /**
     * A single listener instance is kept, so the same object that was added can be removed in
     * onDestroy.
     */
    private val navigationListener = DestinationLabelListener(this, 1)

    override fun onCreated(savedInstanceState: Bundle?) {
        (binding as MainContainerBinding).apply {
            initToolbar(null, toolbar)
            findNavHostFragmentByView(
                this@LicensesRenewalActivity,
                fragmentContainer
            ).addOnDestinationChangedListener(navigationListener)
        }
    }

    override fun onDestroy() {
        (binding as MainContainerBinding).apply {
            // The listener is removed before super.onDestroy, so the controller keeps no reference
            // to this destroyed activity.
            findNavHostFragmentByView(
                this@LicensesRenewalActivity,
                fragmentContainer
            ).removeOnDestinationChangedListener(navigationListener)
        }
        super.onDestroy()
    }
}
