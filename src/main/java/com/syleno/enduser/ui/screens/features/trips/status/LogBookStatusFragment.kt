/*
 * Shows the list of trip statuses held by the graph-scoped LogBookStatusViewModel, which feeds the
 * injected adapter through visibleItems. Tapping a status selects it in the view model. When the
 * screen below is AddNotesFragment, the tap also copies the status into the notes view model's
 * trip before popping back. Clearing the search box asks the view model to re-apply its selection.
 * Back leaves this screen, and also the notes screen when that one lies beneath it.
 */
package com.syleno.enduser.ui.screens.features.trips.status

import android.os.Bundle
import androidx.activity.addCallback
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.ViewModelProvider
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import app.tripstatus.TripTypeStatusState
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.syleno.enduser.ui.base.BaseBindingFragment
import com.syleno.enduser.ui.base.BaseViewModel
import com.syleno.mantelematics.R
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.LogBookStatusBinding
import app.ui.sticky.SeparatorItemDecoration
import javax.inject.Inject
import app.tripstatus.LogBookStatusFragmentArgs
import app.tripstatus.LogBookStatusHandler
import app.tripstatus.TripStatusAdapter

/**
 * Field injection of tripStatusAdapter needs this annotation together with the generated Hilt_
 * base class.
 */
@AndroidEntryPoint
class LogBookStatusFragment : app.tripstatus.Hilt_LogBookStatusFragment<LogBookStatusBinding>(), LogBookStatusHandler {
    private val args: LogBookStatusFragmentArgs by navArgs()
    override val layoutRes: Int
        get() = R.layout.fragment_log_book_status
    override val viewModel: BaseViewModel
        get() = statusViewModel
    /**
     * Held by the trips navigation graph, so AddNotesFragment sees the same selection.
     */
    @get:JvmName("statusViewModelLazy")
    private val statusViewModel: LogBookStatusViewModel by lazy {
        hiltNavGraphViewModels<LogBookStatusViewModel>(R.id.nav_graph_trips).value
    }
    /** The notes screen's view model (the same graph-scoped instance), whose trip a picked type goes to. */
    private val notesViewModel: com.syleno.enduser.ui.screens.features.trips.notes.AddNotesViewModel by hiltNavGraphViewModels(R.id.nav_graph_trips)
    @Inject
    lateinit var tripStatusAdapter: TripStatusAdapter
    override fun onCreated(savedInstanceState: Bundle?) {
        initToolbar(R.string.back, binding.incToolbar.toolbar)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = statusViewModel
        binding.setBottomSheet(this)
        binding.recyclerView.apply {
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            layoutManager = LinearLayoutManager(context)
            adapter = tripStatusAdapter
            addItemDecoration(
                SeparatorItemDecoration(
                    context,
                    5f,
                    R.color.color_notes_type_divider
                )
            )
        }
        // Picking an item applies it (also to the notes screen's trip when opened from there) and
        // goes back one screen.
        tripStatusAdapter.statusClickListener = { _, status, _ ->
            statusViewModel.updateStatus(status as TripTypeStatusState)
            if (findNavController().previousBackStackEntry?.destination?.id == R.id.addNotesFragment)
                notesViewModel.tripLiveData.value = notesViewModel.tripLiveData.value?.copy(status = status.tripStatus)
            findNavController().popBackStack()
        }
        // Goes through the activity's back dispatcher, so the callback registered below decides
        // where it lands.
        tripStatusAdapter.genericClickListener = { _, status, _ ->
            requireActivity().onBackPressed()
        }
        binding.etSearch.doAfterTextChanged {
            // Only an emptied field reacts. updateTrip(null) keeps the current trip and re-marks
            // the selection, or starts loading if no statuses are loaded yet.
            if (it.isNullOrEmpty()) {
                statusViewModel.updateTrip(null)
            }
        }
        activity?.onBackPressedDispatcher?.addCallback(this) {
            val currentDestinationId = findNavController().currentDestination?.id
            // Read before popping, since after the first pop the previous entry is a different
            // one.
            val destinationId = findNavController().previousBackStackEntry?.destination?.id
            // For any other current destination, the press is consumed without navigating.
            when (currentDestinationId) {
                R.id.logBookStatusFragment -> {
                    findNavController().popBackStack()
                    if (destinationId == R.id.addNotesFragment) {
                        findNavController().popBackStack()
                    }
                }
            }
        }
        // The list may hold a single loading or failure ErrorStatus in place of statuses.
        statusViewModel.visibleItems.observe(viewLifecycleOwner) { items ->
            tripStatusAdapter.statusItems = items
        }
    }

    /** The status view model, as the list's click handler reads it. */
    fun getStatusViewModel(): LogBookStatusViewModel = statusViewModel

    private companion object {
    }
}
