/*
 * Holds the phone input: the form writes phoneInput, and readers get the same LiveData through the
 * read-only phoneNumber.
 */
package com.syleno.enduser.ui.screens.unavailable_service

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.syleno.enduser.ui.base.BaseViewModel

class ContactWithPhoneNumberViewModel : BaseViewModel() {

    val phoneInput = MutableLiveData<String>()
    val phoneNumber: LiveData<String> = phoneInput
}
