package com.syleno.enduser.ui.screens.product_services.book_a_service.service_type_picker

import android.os.Bundle
import androidx.activity.addCallback
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import app.bookservice.tasks.BookAServiceExceptionHandler
import app.bookservice.tasks.getDiagnosticTypes
import app.databinding.BookAServiceBinding
import app.ui.servicetype.BaseServiceTypeFragment
import app.ui.servicetype.ServiceTypeAdapter
import app.ui.servicetype.ServiceTypeCallback
import app.ui.servicetype.ServiceTypeItem
import com.syleno.enduser.ui.base.BaseViewModel
import com.syleno.enduser.ui.screens.product_services.book_a_service.BookAServiceViewModel
import com.syleno.mantelematics.R
import kotlinx.coroutines.launch

/**
 * The service-type picker of the book-a-service form: the diagnostic types the OEM offers
 * (oem_get_diagnostic_types). A tapped type becomes the picked one; the button puts it in the
 * booking and closes the picker (through the layout's binding).
 */
class ServiceTypePickerFragment : BaseServiceTypeFragment<BookAServiceBinding>() {

    /** The type list (set by the injection base). */
    internal lateinit var serviceTypeListAdapter: ServiceTypeAdapter

    /** Shared with the booking form, which reads the picked type from it. */
    val bookAServiceViewModel: BookAServiceViewModel by activityViewModels()

    override val layoutRes: Int = R.layout.fragment_service_type_picker

    override val viewModel: BaseViewModel
        get() = bookAServiceViewModel

    override fun onCreated(savedInstanceState: Bundle?) {
        binding.lifecycleOwner = viewLifecycleOwner
        binding.mFragment = this
        binding.setViewModel(bookAServiceViewModel)
        with(binding.mServiceTypeList) {
            adapter = serviceTypeListAdapter
            layoutManager = LinearLayoutManager(context)
            (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        }
        serviceTypeListAdapter.onTypeClick = { _, item, _ -> select(item) }
        // The state card's first two buttons load the types again.
        serviceTypeListAdapter.onItemClick = { _, _, action ->
            if (action == null || action.ordinal == 0 || action.ordinal == 1) loadTypes()
        }
        bookAServiceViewModel.mutableNavigation.observe(viewLifecycleOwner) { rows ->
            @Suppress("UNCHECKED_CAST")
            ServiceTypeCallback(this).invoke(rows as List<ServiceTypeItem>)
        }
        if (bookAServiceViewModel.serviceTypes.isEmpty()) loadTypes()
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {
            findNavController().navigateUp()
        }
    }

    /** Marks [item] as the only picked type of the list and remembers its service type. */
    fun select(item: ServiceTypeItem) {
        val types = bookAServiceViewModel.serviceTypes
        for (i in types.indices) {
            val row = types[i] as? ServiceTypeItem ?: continue
            types[i] = ServiceTypeItem.copyWithSelected(row, row.serviceType.serviceTypeId == item.serviceType.serviceTypeId)
        }
        bookAServiceViewModel.mutableSelectedCenter.value = item.serviceType
        bookAServiceViewModel.mutableNavigation.value = types.toList()
    }

    private fun loadTypes() {
        val model = bookAServiceViewModel
        model.mutableNavigation.value = listOf(errors.ErrorStatus(errors.Status.LOADING, null, 4))
        model.viewModelScope.launch(BookAServiceExceptionHandler(false, model, false, model, 2)) {
            model.getDiagnosticTypes(false, model)
        }
    }
}
