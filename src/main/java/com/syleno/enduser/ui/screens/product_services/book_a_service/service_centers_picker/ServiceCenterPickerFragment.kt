package com.syleno.enduser.ui.screens.product_services.book_a_service.service_centers_picker

import android.os.Bundle

import androidx.activity.addCallback
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator

import com.syleno.enduser.ui.base.BaseViewModel
import com.syleno.enduser.ui.screens.product_services.book_a_service.BookAServiceViewModel
import com.syleno.mantelematics.R

import dagger.hilt.android.AndroidEntryPoint

import app.databinding.ServiceCenterBinding

import javax.inject.Inject

import com.syleno.enduser.ui.base.BaseBindingFragment
import app.model.ServiceCenterAdapter
import app.model.ServiceCenterClickRefs
import app.model.ServiceCenterListCallback

@AndroidEntryPoint
class ServiceCenterPickerFragment : BaseBindingFragment<ServiceCenterBinding>() {

    /** The centre list (built here; nothing injects this fragment). */
    var serviceCenterListAdapter: ServiceCenterAdapter = ServiceCenterAdapter()

    val bookServiceViewModel: BookAServiceViewModel by activityViewModels()

    override val layoutRes: Int = R.layout.fragment_service_center_picker

    override val viewModel: BaseViewModel get() = bookServiceViewModel

    override fun onCreated(savedInstanceState: Bundle?) {
        binding.lifecycleOwner = viewLifecycleOwner
        val recyclerView = binding.recyclerView
        recyclerView.adapter = serviceCenterListAdapter
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        (recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        // A tapped centre goes into the booking and the picker closes (kind 1); the state card's
        // buttons fetch the centres again (kind 2).
        serviceCenterListAdapter.serviceCenterClickListener = ServiceCenterClickRefs(1, this)
        serviceCenterListAdapter.genericStateClickListener = ServiceCenterClickRefs(2, this)
        bookServiceViewModel.message.observe(viewLifecycleOwner) {
            // The loading status and the fetched centres both arrive as the message. A copy is
            // submitted because the list differ ignores the same list instance submitted again.
            ServiceCenterListCallback(this, 1).invoke((it as List<*>).toList())
        }
        // Back goes up within the navigation graph. The callback is tied to the view lifecycle, so
        // it is removed with the view.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {
            ServiceCenterListCallback(this@ServiceCenterPickerFragment, 0).invoke(null)
        }
    }
}
