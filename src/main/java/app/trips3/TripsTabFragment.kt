/*
 * Hosts the trips tab, a list of trips fed by the trip list view model, with click, notes and
 * state callbacks wired into the injected adapter. The three view models are scoped to the trips
 * navigation graph, so every screen in that graph that asks for them by this scope gets the same
 * instances. onCreated attaches the adapter before observing trips, and onDestroyView detaches it.
 */
package app.trips3

import android.os.Bundle

import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.asLiveData
import androidx.lifecycle.asFlow
import androidx.recyclerview.widget.LinearLayoutManager

import app.callbacks.FragmentCallbacks
import app.common.ObserveExtensions
import app.databinding.AlertsListBinding
import app.trips.TripResultBuilder

import com.syleno.enduser.ui.base.BaseViewModel
import com.syleno.enduser.ui.screens.features.trips.TripListViewModel
import com.syleno.enduser.ui.screens.features.trips.notes.AddNotesViewModel
import com.syleno.enduser.ui.screens.features.trips.status.LogBookStatusViewModel
import com.syleno.mantelematics.R

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.flow.combine

@AndroidEntryPoint
internal class TripsTabFragment : TalroToFragment<AlertsListBinding>() {

    override val layoutRes: Int
        get() = R.layout.fragment_trips_tab

    override val viewModel: BaseViewModel
        get() = tripListViewModel

    val tripListViewModel: TripListViewModel by hiltNavGraphViewModels(R.id.nav_graph_trips)
    private val addNotesViewModel: AddNotesViewModel by hiltNavGraphViewModels(R.id.nav_graph_trips)
    val logBookStatusViewModel: LogBookStatusViewModel by hiltNavGraphViewModels(R.id.nav_graph_trips)

    @Inject
    internal lateinit var tripsListViewAdapter: TripListAdapter

    override fun onCreated(savedInstanceState: Bundle?) {
        with(binding.alertsList) {
            // With item animations turned off, list updates redraw without change animations.
            itemAnimator = null
            layoutManager = LinearLayoutManager(context)
            adapter = tripsListViewAdapter
        }

        ObserveExtensions.observe(this, tripListViewModel.trips, TripsHandleFunction(this))

        tripsListViewAdapter.tripClickListener = TripsClickCallbacks(0, this)

        tripsListViewAdapter.uiListener = TripListUiFunction(this)

        tripsListViewAdapter.itemClickListener = TripsClickCallbacks(1, this)

        // Observe the log book trip combined with its selected status
        val value = logBookStatusViewModel
        // Once both sources have emitted, this emits each time the current trip or the selected
        // status changes, merged through TripResultBuilder of kind 2. It is observed only while
        // the view lifecycle is active.
        combine(value.currentTripFlow, value.selectedStatus.asFlow(), TripResultBuilder(2, null))
            .asLiveData()
            .observe(viewLifecycleOwner, Observer(FragmentCallbacks(15, this)))
    }

    override fun onDestroyView() {
        // Clearing the adapter before calling super lets the RecyclerView drop its reference,
        // since the injected adapter lives as long as the fragment and can outlive this view.
        binding.alertsList.adapter = null
        super.onDestroyView()
    }
}
