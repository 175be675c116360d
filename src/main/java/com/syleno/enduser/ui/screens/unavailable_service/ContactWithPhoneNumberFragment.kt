/*
 * Shows a phone-number contact form bound to ContactWithPhoneNumberViewModel, prefilled with the
 * number from the stored login.
 */
package com.syleno.enduser.ui.screens.unavailable_service

import android.os.Bundle
import androidx.activity.addCallback
import androidx.fragment.app.viewModels
import com.syleno.enduser.ui.base.BaseBindingFragment
import com.syleno.enduser.ui.base.BaseViewModel
import com.syleno.mantelematics.R
import app.databinding.ContactWithPhoneNumberBinding

class ContactWithPhoneNumberFragment : BaseBindingFragment<ContactWithPhoneNumberBinding>() {

    private val viewModelLazy by viewModels<ContactWithPhoneNumberViewModel>()

    override val layoutRes: Int = R.layout.contact_with_phone_fragment

    override val viewModel: BaseViewModel get() = viewModelLazy


    override fun onCreated(savedInstanceState: Bundle?) {

        // This empty callback is tied to the view lifecycle, so it swallows back presses for as
        // long as the view exists.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {}

        binding.lifecycleOwner = this
        binding.viewModel = viewModelLazy

        // If there is no login or no number, the field is prefilled with an empty string rather
        // than null.
        viewModelLazy.phoneInput.value = preferencesManager.loginModel?.out_phone_number ?: ""
    }
}
