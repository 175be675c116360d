/*
 * Shows the contact-us email screen by handing the single-fragment base activity a new
 * ContactUsEmailFragment.
 */
package com.syleno.enduser.ui.screens.features.contactus

import androidx.fragment.app.Fragment
import app.contacts.ContactUsEmailFragment
import com.syleno.enduser.ui.base.SingleFragmentActivity

class ContactEmailUsActivity : SingleFragmentActivity() {

    override fun createFragment(): Fragment {
        return ContactUsEmailFragment()
    }
}
