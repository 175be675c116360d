package app.activityfeed

import android.view.MenuItem
import app.common.ErrorLogger
import app.obbelor.ObbelorVehicleListFragment
import com.syleno.enduser.ui.screens.features.feeds.ActivityFeedActivity
import com.syleno.enduser.ui.screens.product_services.startprevent.StartPreventViewModel

/** Binds a menu item's [onMenuItemClick] to a host object via a case discriminator. */
internal class FeedMenuClickListener(
  private val caseId: Int,
  private val host: Any,
) : MenuItem.OnMenuItemClickListener {
  /**
   * A caseId of 0 needs an ActivityFeedActivity host, and any other value needs an
   * ObbelorVehicleListFragment. A mismatched host throws ClassCastException. Both branches
   * return true, so the click is consumed.
   */
  override fun onMenuItemClick(item: MenuItem): Boolean = when (caseId) {
    0 -> {
      val activity = host as ActivityFeedActivity
      activity.showProgressDialog()
      // Assumes tab 0 of the adapter always holds an ActivityFeedListFragment.
      // The refresh item loads the feed again (tab 0 is the feed).
      val fragment = activity.mTabAdapter.getItem(0) as ActivityFeedFragment
      try {
        fragment.viewModel.loadFeeds(true)
        activity.hideProgressDialog()
      } catch (e: Exception) {
        ErrorLogger.w(e)
      }
      true
    }
    else -> {
      val fragment = host as ObbelorVehicleListFragment
      val viewModel: StartPreventViewModel = fragment.viewModel
      viewModel.toggleInhibit(true)
      true
    }
  }
}
