/*
 * Shows the dealerships and their models from the activity-scoped BookTestDriveViewModel in a
 * RecyclerView and passes row clicks back to it by position. onCreated wires the binding and the
 * adapter, sets its two click callbacks, and observes both the view model's vehicle event stream
 * and its errorStateMutable flag. A true flag pops the back stack up to and including
 * bookTestDrive, while a back press pops only this screen.
 */
package com.syleno.enduser.ui.screens.product_services.book_test_drive.dealership_model_picker

import android.os.Bundle
import androidx.activity.addCallback
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.syleno.enduser.ui.base.BaseViewModel
import com.syleno.enduser.ui.base.ClickActionListener
import androidx.navigation.fragment.findNavController
import app.common.EventObserver
import com.syleno.enduser.ui.screens.product_services.book_test_drive.BookTestDriveViewModel
import com.syleno.mantelematics.R
import app.databinding.CymeVikPickerBinding
import javax.inject.Inject
import app.cymevik.CymeVikAdapter
import app.cymevik.HiltInjectedFragment

class CymeVikPickerFragment :
    HiltInjectedFragment<CymeVikPickerBinding>() {
    /**
     * Scoped to the host activity, so the same instance and its selections are shared with the
     * other fragments of that activity.
     */
    val bookTestDriveViewModel: BookTestDriveViewModel by activityViewModels()

    @Inject
    lateinit var cymeVikListAdapter: CymeVikAdapter

    override val layoutRes: Int
        get() = R.layout.fragment_dealership_model_picker
    override val viewModel: BaseViewModel
        get() = bookTestDriveViewModel

    override fun onCreated(savedInstanceState: Bundle?) {
        // Uses viewLifecycleOwner so that binding observers stop when the view is destroyed, even
        // while the fragment instance lives on.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.fragment = this
        binding.viewModel = bookTestDriveViewModel
        with(binding.modelList) {
            adapter = cymeVikListAdapter
            layoutManager = LinearLayoutManager(context)
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }
        // Only the position reaches the view model and the item is ignored, so the view model must
        // index the same list the adapter last got through setList.
        cymeVikListAdapter.dealershipClickListener = { item, position ->
            bookTestDriveViewModel.selectDealership(position)
        }

        cymeVikListAdapter.stateClickListener = { item, position ->
            bookTestDriveViewModel.selectVehicleModel(position)
        }
        // The models of the chosen dealership (or a state row) go to the list.
        EventObserver.observe(viewLifecycleOwner, bookTestDriveViewModel.vehicleList) { cymeVikListAdapter.setList(it) }
        // The filter's end icon clears the filter (ClickActionListener kind 11).
        binding.emailLayout.setEndIconOnClickListener(ClickActionListener(11, this))
        // The Boolean from errorStateMutable is read here as a success flag.
        bookTestDriveViewModel.errorStateMutable.observe(
            viewLifecycleOwner,
            this::onFormSubmitted
        )

        // Tied to the view lifecycle, so the callback is removed with the view and is not stacked
        // again on each onCreated.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {
            findNavController().popBackStack()
        }
    }

    private fun onFormSubmitted(success: Boolean) {
        // Passing true also removes bookTestDrive itself, so the user returns to the screen that
        // opened the booking flow.
        if (success) findNavController().popBackStack(R.id.bookTestDrive, true)
    }
}
