/*
 * Shows either fines or licences in a list, keeps running totals in two breakdown lists, and pays
 * selected fines through a web payment screen. onCreated reads the page type from arguments, wires
 * the adapters and bottom sheet, then hands the type to FinesAndLicencesViewModel and observes its
 * LiveData. The two pay callbacks filter fines by status and pass them to startPayment, which asks
 * the view model for a payment URL and launches PayGateWebActivity. The result either finishes the
 * host activity or reloads the data and clears selections.
 */
package com.syleno.enduser.ui.screens.services.fines_and_licences

import android.app.Activity
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import adapters.BreakdownAdapter
import adapters.ServiceDetailsAdapter
import bottomsheet.BottomSheetViewHandler
import com.syleno.enduser.data.service.Fine
import com.syleno.enduser.ui.base.BaseBindingFragment
import com.syleno.enduser.ui.base.BaseViewModel
import com.syleno.enduser.ui.screens.services.ServicesActivity
import com.syleno.enduser.ui.screens.services.ServicesViewModelFactory
import com.syleno.enduser.ui.screens.services.payment.PayGateWebActivity
import com.syleno.mantelematics.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.FragmentFinesAndLicencesBinding
import preferences.PreferencesManager
import listeners.FinesAndLicencesListener
import com.syleno.enduser.extension.observe
import extensions.logEvent

@AndroidEntryPoint
class FinesAndLicencesFragment : BaseBindingFragment<FragmentFinesAndLicencesBinding>(), FinesAndLicencesListener {

    /**
     * The type is set as a field, not put in arguments, so readArguments replaces it only when
     * arguments carry "extra_details_type".
     */
    companion object {
        fun newInstance(type: String): FinesAndLicencesFragment =
            FinesAndLicencesFragment().apply { detailsType = type }
    }

    /**
     * Any value other than "FINES" sends selection changes to selectLicence. It is also the view
     * model's filter type.
     */
    var detailsType = "FINES"
    private val finesViewModel: FinesAndLicencesViewModel by viewModels { ServicesViewModelFactory(requireActivity()) }
    /**
     * The launcher is registered as a field initializer because the Activity Result API requires
     * registration before the fragment starts.
     */
    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        onPaymentResult(it)
    }
    /**
     * Assigned in setupAdapter; the hasItems observer calls it, so setupAdapter must run before
     * initObserver.
     */
    private lateinit var sheetViewHandler: BottomSheetViewHandler
    override val layoutRes: Int = R.layout.fragment_fines_and_licences
    override val viewModel: BaseViewModel get() = finesViewModel

    // Built here: nothing injects this fragment's fields.
    var adapter = ServiceDetailsAdapter()


    var selectedBreakdownAdapter = BreakdownAdapter()


    var totalBreakdownAdapter = BreakdownAdapter()

    private fun setupAdapter() {
        binding.recyclerView.adapter = adapter
        binding.totalBreakdowns.adapter = totalBreakdownAdapter
        binding.selectedBreakdowns.adapter = selectedBreakdownAdapter
        binding.recyclerView.isNestedScrollingEnabled = true
        // Each change arrives as an item and a highlight flag, and detailsType picks which view
        // model selection method receives them.
        adapter.onSelectionChange = { (item, highlight) ->
            if (detailsType == "FINES") {
                finesViewModel.selectFine(item, highlight)
            } else {
                finesViewModel.selectLicence(item, highlight)
            }
        }

        // The collapsed state is set to STATE_EXPANDED, and the sheet's visibility follows the
        // same hasItems LiveData observed below.
        sheetViewHandler = BottomSheetViewHandler(binding.bottomSheet, behaviorCollapsedState = BottomSheetBehavior.STATE_EXPANDED, visibiltyLiveData = finesViewModel.getHasItems())
    }

    override fun onCreated(savedInstanceState: Bundle?) {
        // Arguments come first so detailsType is final before the adapters route selections and
        // the filter type is sent.
        readArguments()
        setupAdapter()
        initObserver()
    }

    private fun initObserver() {
        val vm = finesViewModel
        // The filter type is set before loadServices so the load uses it.
        vm.setFilterType(detailsType)
        vm.loadServices()

        observe(vm.getServiceDetails()) { it?.let(adapter::setItems) }
        observe(vm.getBreakdowns()) { it?.let(totalBreakdownAdapter::setItems) }
        // With no items the sheet becomes hideable and is hidden; with items it is pinned and
        // shown; a null value changes nothing.
        observe(vm.getHasItems()) {
            it?.let {
                if (it) {
                    sheetViewHandler.setHideable(false)
                    sheetViewHandler.show()
                } else {
                    sheetViewHandler.setHideable(true)
                    sheetViewHandler.hide()
                }
            }
        }
        observe(vm.getPaymentBreakdowns()) { it?.let(selectedBreakdownAdapter::setItems) }

        // A lifecycle owner lets LiveData bound in the layout update the views.
        binding.setLifecycleOwner(this)
        binding.setViewModel(finesViewModel)
        binding.setListener(this)
    }

    private fun readArguments() {
        arguments?.takeIf { it.containsKey("extra_details_type") }?.let {
            detailsType = it.getString("extra_details_type", "FINES")
        }
    }

    private fun startPayment(transactionsList: List<Fine>) {
        context?.let {
            // Due amounts are summed and scaled by 100, then rounded to Int at the call below.
            // For example, 12.50 + 7.25 = 19.75 becomes 1975.
            val totalAmount = transactionsList.sumOf { fine -> fine.amountDue.toDouble() }.times(100)
            // If there is no stored login model, an empty user id and email are sent.
            val result = PreferencesManager(it).loginModel
            finesViewModel.requestPaygateUrl(
                result?.out_user_id ?: "",
                result?.out_e_mail ?: "",
                Math.round(totalAmount).toInt(),
                transactionsList.map { fine -> fine.noticeNumber }
            ) { url ->
                url?.let { newUrl ->
                    logEvent(it, "navigateToCarFinesPayment", "clicked", null)
                    resultLauncher.launch(
                        PayGateWebActivity.createIntent(
                            it,
                            newUrl,
                            R.string.fines_payment
                        )
                    )
                }
            }
        }
    }

    override fun onPayFilteredFines() {
        // Pays only the filtered list's fines whose statusCode is "1001"; a null or empty result
        // starts no payment.
        finesViewModel.getFilteredFines().value?.filter { it.statusCode == "1001" }
            ?.takeIf { it.isNotEmpty() }
            ?.let {
                startPayment(it)
            }
    }

    override fun onPayAllFines() {
        // Same as above, but over every loaded fine instead of the filtered list.
        finesViewModel.getFines().value?.filter { it.statusCode == "1001" }
            ?.takeIf { it.isNotEmpty() }
            ?.let { startPayment(it) }
    }


    private fun onPaymentResult(result: ActivityResult) {
        // Cancelled or failed results are ignored.
        if (result.resultCode == Activity.RESULT_OK) {
            // The "extra_go_to_home" extra closes the host activity and returns before any reload.
            result.data?.takeIf { it.hasExtra("extra_go_to_home") }?.let {
                activity?.finish()
                return
            }
            finesViewModel.run {
                loadServices()
                clearSelections()
            }
        }
    }

    /**
     * Intentionally empty; the listener requires it.
     */
    override fun onInfoClicked() {
    }

    /**
     * Emits true on the host's subject; nothing happens if the host is not a ServicesActivity.
     */
    override fun onCallButtonClicked() {
        (activity as? ServicesActivity)?.callButtonSubject?.onNext(true)
    }

    /** Called by ServicesActivity when this page's tab is selected; the page loads in onCreated. */
    fun onSelected() {
    }
}
