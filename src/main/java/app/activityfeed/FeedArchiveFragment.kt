/*
 * Shows archived feed entries using the activity-scoped ActivityFeedViewModel, and reacts to item
 * clicks by launching an UnarchiveFeedRequest or showing the entry's location. onCreateView
 * inflates the binding. onViewCreated then starts auto refresh and wires ArchiveObserver flags 1,
 * 2 and 0 to the refresh signal, search query and request state. It also installs the adapter,
 * whose ActivityFeedClickHandler routes clicks back to adapterClick, and requests a feed update.
 * applyFilter pushes a filtered copy of the view model's feeds into the adapter and sets the title
 * and empty state. binding and mActivityFeedAdapter are lateinit, so reading them before they are
 * assigned throws.
 */
package app.activityfeed

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.common.ErrorLogger
import app.common.MathUtils2
import app.common.observeEvent
import app.common.updateConstraintSetVisibility
import app.country.select.ErrorHandlerElement
import app.databinding.FeedLayoutBinding
import app.settings.AutoRefreshManager
import com.syleno.enduser.network.apimodel.ActivityFeedResponse
import com.syleno.enduser.ui.base.PaymentFragment
import com.syleno.enduser.ui.screens.features.feeds.ActivityFeedActivity
import com.syleno.enduser.ui.screens.features.feeds.ActivityFeedViewModel
import com.syleno.mantelematics.R
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

class FeedArchiveFragment : PaymentFragment() {

    lateinit var binding: FeedLayoutBinding
    lateinit var mActivityFeedAdapter: ActivityFeedItemDelegate

    /**
     * activityViewModels scopes the view model to the host activity, so this fragment shares one
     * instance, its feeds and its search query with that activity's other fragments. The value is
     * created on the first getViewModel call, which needs the fragment attached.
     */
    val viewModelDelegate: Lazy<ActivityFeedViewModel> = activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FeedLayoutBinding.inflate(
            inflater,
            container,
            false
        )

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Auto refresh starts every time the view is created. Its signal is observed with
        // viewLifecycleOwner, so that observer is removed when the view is destroyed.
        AutoRefreshManager.startAutoRefresh(
            getPreferencesManager(),
            true
        )

        AutoRefreshManager.autoRefreshSignal.observe(
            viewLifecycleOwner,
            Observer(ArchiveObserver(this, 1))
        )

        observeEvent(
            this,
            getViewModel().searchQuery,
            ArchiveObserver(this, 2)
        )

        // Turning off change animations stops RecyclerView from cross-fading rows that are rebound
        // in place. setHasFixedSize tells it that adapter content changes do not alter the list's
        // own size.
        with(binding.feedList) {
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            setHasFixedSize(true)
            // The adapter is also kept in mActivityFeedAdapter, which applyFilter reads. The click
            // handler built with flag 0 casts this fragment back and calls adapterClick.
            adapter = ActivityFeedItemDelegate(
                showArchiveButton = true,
                clickHandler = ActivityFeedClickHandler(0, this@FeedArchiveFragment)
            ).also {
                this@FeedArchiveFragment.mActivityFeedAdapter = it
            }
        }

        // A failed first update is logged, and the observers registered above stay in place.
        try {
            getViewModel().requestFeedUpdate()
        } catch (e: Exception) {
            ErrorLogger.log(e)
        }

        // The list observer is registered after the adapter is assigned, because applyFilter reads
        // mActivityFeedAdapter when a list arrives.
        getViewModel().requestState.observe(
            viewLifecycleOwner,
            Observer(ArchiveObserver(this, 0))
        )
    }

    fun getViewModel(): ActivityFeedViewModel {
        return viewModelDelegate.value
    }

    /**
     * Ordinal 0 unarchives and ordinal 1 shows the location, matching the ordinal dispatch in
     * ActivityFeedClickHandler. The adapter parameter is not read here.
     */
    fun adapterClick(
        adapter: RecyclerView.Adapter<*>,
        position: Int,
        item: ActivityFeedResponse,
        clickAction: ClickType
    ) {
        when (clickAction.ordinal) {
            0 -> {
                val model = getViewModel()
                // The unarchive request runs in the view model scope, so it outlives this view,
                // and ErrorHandlerElement receives its failures. The local removal below does
                // not wait for the request.
                model.viewModelScope.launch(
                    ErrorHandlerElement(false, model, true, 8),
                    CoroutineStart.DEFAULT,
                    UnarchiveFeedRequest(false, model, null, model, item)
                )
                val registration = item.out_registration
                if (registration != null) {
                    val feeds = getViewModel().feeds
                    // Removed only when exactly one entry has this registration
                    feeds.remove(feeds.singleOrNull { it.out_registration == registration })
                }
                // toggleArchived runs after the local removal and receives the registration even
                // when it is null.
                getViewModel().toggleArchived(item.out_registration)
            }
            1 -> {
                try {
                    val coordinates = arrayOf(item.out_latitude, item.out_longitude)
                    if (coordinates.all { it != null }) {
                        val (latitudeStr, longitudeStr) = coordinates.filterNotNull()
                        binding.feedList
                            .smoothScrollToPosition(position)
                        // The list scrolls first, and the map opens only when hosted by
                        // ActivityFeedActivity. Example: latitude "12.5" with longitude "x" parses
                        // the first value, throws on the second, and ends in the dialog.
                        if (activity is ActivityFeedActivity) {
                            ActivityFeedActivity.showMapDialog(
                                lat = latitudeStr.toDouble(),
                                lng = longitudeStr.toDouble(),
                                vehicleName = item.out_registration,
                                context = context
                            )
                        }
                        return
                    }
                    showNoLocationMessage()
                    return
                } catch (error: Exception) {
                    if (error is NumberFormatException)
                        showNoLocationMessage()
                    else
                        ErrorLogger.log(error)
                }
            }
        }
    }

    /**
     * Does nothing while detached, because activity is null then.
     */
    fun showNoLocationMessage() {
        activity?.let { activity ->
            MathUtils2.createDialog(
                activity = activity,
                messageResId = R.string.No_location_found_for_selected_vehicle,
                okButtonTextAndListener = R.string.Ok to NoLocationDialogButtons.ARCHIVE_OK,
                cancelButtonTextAndListener = null,
                cancelable = true
            ).show()
        }
    }

    companion object {

        /**
         * Rebuilds the visible list from model.feeds. An empty query copies every feed. Otherwise
         * an entry stays when its registration, client vehicle description or vehicle description
         * contains the query, ignoring case. Example: query "ab" keeps registration "XAB12" and
         * drops an entry whose three fields are all null.
         */
        fun applyFilter(
            fragment: FeedArchiveFragment,
            query: String
        ) {
            val model = fragment.getViewModel()
            // A fresh list is built on each call, so the adapter is handed this copy rather than
            // model.feeds itself.
            val filteredList = ArrayList<ActivityFeedResponse>()
            if (TextUtils.isEmpty(query)) {
                filteredList.addAll(model.feeds)
            } else {
                filteredList.addAll(
                    model.feeds.filter { response ->
                        response.out_registration?.contains(query, true) == true ||
                            response.clientVehicleDescription?.contains(query, true) == true ||
                            response.vehicleDescription?.contains(query, true) == true
                    }.toList()
                )
            }
            // Nothing is shown unless isRefreshing is true. A filter applied at any other time is
            // dropped, not queued.
            if (fragment.getViewModel().isRefreshing) {
                fragment.mActivityFeedAdapter.setList(filteredList)
                val string =
                    fragment.resources
                        .getString(
                            R.string.Total_archives,
                            filteredList.size.toString()
                        )
                fragment.binding.titleView.setText(string)
                // An empty result hides the header and shows noFeedsLayout. A non-empty result
                // does the reverse.
                when (filteredList.isEmpty()) {
                    true -> {
                        fragment.binding.feedHeader.updateConstraintSetVisibility(View.GONE)
                        fragment.binding.noFeedsLayout.setVisibility(View.VISIBLE)
                    }
                    false -> {
                        fragment.binding.feedHeader.updateConstraintSetVisibility(View.VISIBLE)
                        fragment.binding.noFeedsLayout.setVisibility(View.GONE)
                    }
                }
            }
        }
    }

}
