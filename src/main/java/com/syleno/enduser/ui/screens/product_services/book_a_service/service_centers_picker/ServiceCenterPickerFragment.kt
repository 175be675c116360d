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

import databinding.FragmentServiceCenterPickerBinding

import javax.inject.Inject

import app.ui.screenactions.BaseListAdapter
import app.model.ServiceCenterAdapter

@AndroidEntryPoint
class ServiceCenterPickerFragment : BaseListAdapter<FragmentServiceCenterPickerBinding>() {

    @Inject
    lateinit var serviceCenterListAdapter: ServiceCenterAdapter

    private val bookServiceViewModel: BookAServiceViewModel by activityViewModels()

    override val layoutRes: Int = R.layout.fragment_service_center_picker

    override val viewModel: BaseViewModel get() = bookServiceViewModel

    override fun onCreated(savedInstanceState: Bundle?) {
        binding.lifecycleOwner = viewLifecycleOwner
        binding.fragment = this
        binding.viewModel = bookServiceViewModel
        val recyclerView = binding.recyclerView
        recyclerView.adapter = serviceCenterListAdapter
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        (recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        serviceCenterListAdapter.onServiceCenterSelected = {
            bookServiceViewModel.selectedCenter.value = it
        }
        serviceCenterListAdapter.onServiceCenterConfirmed = {
            findNavController().navigateUp()
        }
        bookServiceViewModel.message.observe(viewLifecycleOwner) {
            // Any message value, including the loading status, triggers a refresh. A copy is
            // submitted because ListAdapter ignores the same list instance submitted again.
            serviceCenterListAdapter.submitList(bookServiceViewModel.serviceCenters.toList())
        }
        // Back goes up within the navigation graph. The callback is tied to the view lifecycle, so
        // it is removed with the view.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {
            findNavController().navigateUp()
        }
    }
}
