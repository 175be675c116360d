/*
 * Hosts a single ContactEmailFragment as this screen's content, supplied through the base
 * activity's createFragment hook.
 */
package com.syleno.enduser.ui.screens.contactemail

import androidx.fragment.app.Fragment
import com.syleno.enduser.ui.base.BaseSingleFragmentActivity
import contact.ContactEmailFragment

class ContactEmailUsActivity : BaseSingleFragmentActivity() {
    override fun createFragment(): Fragment = ContactEmailFragment()
}
