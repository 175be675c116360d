/*
 * Routes a feed list item click to the screen that owns the list. The flag picks the route: 0
 * hands the click to a FeedArchiveFragment's own adapterClick, and any other value runs the
 * private handler here against an ActivityFeedFragment. As a Function4, an instance can be passed
 * wherever an (adapter, position, item, click type) callback is expected.
 */
package app.activityfeed

import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import app.common.MathUtils2
import com.syleno.enduser.network.apimodel.ActivityFeedResponse
import com.syleno.enduser.ui.screens.features.feeds.ActivityFeedActivity
import com.syleno.mantelematics.R
import kotlinx.coroutines.launch

class ActivityFeedClickHandler(
    private val DEFAULT_FLAG: Int,
    private val fragment: Any
) : Function4<
        RecyclerView.Adapter<*>,
        Int,
        ActivityFeedResponse,
        ClickType,
        Unit> {

    /**
     * The fragment cast is unchecked, so a flag that does not match the fragment's real class
     * throws ClassCastException when the click happens. Only the archive route passes the adapter
     * on.
     */
    override fun invoke(
        p1: RecyclerView.Adapter<*>,
        p2: Int,
        p3: ActivityFeedResponse,
        p4: ClickType
    ) = when (DEFAULT_FLAG) {
        0 -> (fragment as FeedArchiveFragment).adapterClick(
            adapter = p1,
            position = p2,
            item = p3,
            clickAction = p4
        )
        else -> adapterClick(
            receiver = fragment as ActivityFeedFragment,
            position = p2,
            item = p3,
            clickAction = p4
        )
    }

    private fun adapterClick(
        receiver: ActivityFeedFragment,
        position: Int,
        item: ActivityFeedResponse,
        clickAction: ClickType
    ) {
        // This dispatches on the enum ordinal, so reordering the ClickType
        // constants changes which branch runs. Ordinals other than 0 and 1 do nothing.
        when (clickAction.ordinal) {
            0 -> {
                val model = receiver.getViewModel()
                // ArchiveFeedRequest is the coroutine body launched in the view model scope, so it
                // keeps running after the view goes away. The toggle on the next line runs right
                // after the launch and does not wait for the request.
                model.viewModelScope.launch(block = ArchiveFeedRequest(item, model, null))
                receiver.getViewModel().toggleArchived(item.out_registration)
            }
            1 -> {
                // Both coordinates must be non-null, so filterNotNull then yields exactly two
                // strings for the destructuring. For example, latitude "51.5" with a null
                // longitude fails the check and falls through to the no-location dialog.
                val coordinates = arrayOf(item.out_latitude, item.out_longitude)
                if (coordinates.all { it != null }) {
                    val (latitudeStr, longitudeStr) = coordinates.filterNotNull()
                    receiver.binding.feedList
                        .smoothScrollToPosition(position)
                    // The map only opens when the host is an ActivityFeedActivity. With any other
                    // host the list still scrolls, and the return still skips the dialog.
                    if (receiver.activity is ActivityFeedActivity) {
                        ActivityFeedActivity.showMapDialog(
                            lat = latitudeStr.toDouble(),
                            lng = longitudeStr.toDouble(),
                            vehicleName = item.out_registration,
                            context = receiver.context
                        )
                    }
                    return
                }
                // Reached only when a coordinate is null. If the fragment is detached it has no
                // activity, and nothing is shown.
                receiver.activity?.let { activity ->
                    MathUtils2.createDialog(
                        activity = activity,
                        messageResId = R.string.No_location_found_for_selected_vehicle,
                        okButtonTextAndListener = R.string.Ok to NoLocationDialogButtons.FEED_OK,
                        cancelButtonTextAndListener = null,
                        cancelable = true
                    ).show()
                }
            }
        }
    }
}
