package com.syleno.enduser.ui.screens.features.contactus

import com.syleno.enduser.network.apimodel.ContactCompanyDetailsModel

/**
 * What the contact details call loads: the company's contacts.
 */
typealias LoadResource = ContactCompanyDetailsModel
