/*
 * Shows one unavailable service and its contact actions. The service comes from the service_type
 * argument; it is stored in UnavailableServicesViewModel for the binding and logged as a clicked
 * event. The layout's handler is this fragment. Values of contactSent go to ContactActionCallback
 * in mode 1, and values of contactResult go to it in mode 0. Any fragment result under
 * successDialogTag finishes the host activity.
 */
package com.syleno.enduser.ui.screens.unavailable_service

import android.os.Bundle
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import com.syleno.enduser.data.service.UnavailableService
import com.syleno.enduser.ui.base.BaseBindingFragment
import com.syleno.enduser.ui.base.BaseViewModel
import com.syleno.mantelematics.R
import app.databinding.ToolbarBinding2
import app.databinding.UnavailableServicesBinding
import extensions.observeNonNull
import app.unavailableservice.callbacks.UnavailableServicesHandler
import app.unavailableservice.callbacks.ContactActionCallback
import extensions.logEvent

class UnavailableServiceFragment : BaseBindingFragment<UnavailableServicesBinding>(),
    UnavailableServicesHandler {

    private val viewModelLazy by viewModels<UnavailableServicesViewModel>()
    val successDialogTag = "SUCCESS_CONTACT_DIALOG"

    /** The same tag, as the contact callbacks read it. */
    val dialogTag: String
        get() = successDialogTag

    override val layoutRes: Int = R.layout.unavailable_service_fragment

    override val viewModel: BaseViewModel get() = getUnavailableViewModel()

    override fun onCreated(savedInstanceState: Bundle?) {
        binding.apply {
            lifecycleOwner = this@UnavailableServiceFragment
            viewModel = getUnavailableViewModel()
        }

        binding.handler = this

        arguments?.let { args ->
            if (args.containsKey("service_type")) {
                // If getByType returns null for the type, the service stays unset and no event is
                // logged.
                UnavailableService.getByType(requireContext(), args.getString("service_type"))?.let { selectedService ->
                    getUnavailableViewModel().serviceLiveData.value = selectedService
                    context?.let { ctx ->
                        logEvent(ctx, selectedService.trackingEventName, "clicked", null)
                    }
                }
            }
        }

        val model = getUnavailableViewModel()
        // These empty observers keep title and message active without acting on their values.
        observeNonNull(model.title) { }
        observeNonNull(model.message) { }
        // A sent call-back request thanks the user; the contact number opens the dialer.
        observeNonNull(model.contactSent) { ContactActionCallback(1, this).invoke(it) }
        observeNonNull(model.contactResult) { ContactActionCallback(0, this).invoke(it) }

        // This uses a safe cast, unlike onResume, so a different host is simply not finished.
        setFragmentResultListener(successDialogTag) { _, _ ->
            (activity as? UnavailableServiceActivity)?.finish()
        }
    }

    override fun onResume() {
        super.onResume()
        // This cast is unchecked: any host other than UnavailableServiceActivity with a
        // ToolbarBinding2 binding throws here.
        val unavailableServiceActivity = activity as UnavailableServiceActivity
        unavailableServiceActivity.initToolbar(
            null,
            (unavailableServiceActivity.binding as ToolbarBinding2).toolbar
        )
    }

    fun getUnavailableViewModel() = viewModelLazy
}
