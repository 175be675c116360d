/*
 * Shows the activity feed from a view model shared with the host activity. Once the view exists,
 * auto-refresh signals request a new feed, each search query change reruns applyFilter over
 * feedResponses and posts the result to feedsLiveData, feedsObservable updates go to the adapter,
 * and request state goes to onPostResponseApi.
 */
package app.activityfeed

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.SimpleItemAnimator
import app.common.ErrorLogger
import app.common.observe
import app.databinding.FragmentFeedBinding
import app.settings.AutoRefreshManager
import com.syleno.enduser.network.apimodel.ActivityFeedResponse
import com.syleno.enduser.ui.base.PaymentFragment
import com.syleno.enduser.ui.screens.features.feeds.ActivityFeedViewModel

class ActivityFeedFragment : PaymentFragment() {

    /**
     * Scoped to the host activity, so the feed list and search query are shared with other
     * fragments of that activity and outlive this fragment's view.
     */
    val viewModel: ActivityFeedViewModel by activityViewModels()

    lateinit var binding: FragmentFeedBinding
    internal lateinit var adapter: ActivityFeedItemDelegate

    companion object {
        const val DEFAULT_FILTER = 0

        @JvmStatic
        fun applyFilter(fragment: ActivityFeedFragment, query: String) {
            fragment.viewModel.apply {
                val result = mutableListOf<ActivityFeedResponse>()

                if (TextUtils.isEmpty(query)) {
                    try {
                        result.addAll(feedResponses.filter { it.isArchived == 0 }) // Filter out archived items only
                    } catch (e: NullPointerException) {
                        ErrorLogger.w(e)
                    }
                } else {
                    // Filter the entire list based on the search query and archived status
                    result.addAll(
                        feedResponses.asSequence()
                            .filter { it.matchesQuery(query) }
                            .filter { it.isArchived == 0 } // Filter out archived items
                            .toList()
                    )
                }
                feedsLiveData.postValue(result)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentFeedBinding.inflate(inflater, container, false)
        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Enable auto-refresh using the shared method from AutoRefreshManager
        AutoRefreshManager.startAutoRefresh(preferencesManager, true)

// Set up observers using the shared AutoRefreshManager
        AutoRefreshManager.autoRefreshSignal.observe(viewLifecycleOwner) { signal ->
            if (signal == true) {
                // Only an explicit true triggers a request; false or null signals are ignored.
                viewModel.postActivityFeedRequest()
            }
        }
        observe(viewModel.searchQuery) { applyFilter(this, it) }

        observe(viewModel.feedsObservable) { feedsResponse ->
            adapter.initResponses(feedsResponse, true)
        }


        (binding.recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        binding.recyclerView.setHasFixedSize(true)
        adapter = ActivityFeedItemDelegate(false, ActivityFeedClickHandler(this))
        binding.recyclerView.adapter = adapter


        viewModel.requestState
            .observe(viewLifecycleOwner, this::onPostResponseApi)
    }

}
