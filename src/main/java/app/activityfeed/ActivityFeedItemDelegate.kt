/*
 * Binds activity feed responses to rows. It names the row layout, builds an ActivityFeedViewHolder
 * for each inflated view with the flag given at construction, and gives the base class the diff
 * callback for this item type.
 */
package app.activityfeed

import android.view.View
import com.syleno.enduser.network.apimodel.ActivityFeedResponse
import com.syleno.mantelematics.R
import app.binding.holder.RelayClickHost

/** Delegate for activity event feed items */
class ActivityFeedItemDelegate(private val param: Boolean, item: Any?) :
    RelayClickHost<ActivityFeedViewHolder, ActivityFeedResponse>(
        ActivityFeedViewHolder::class, ActivityFeedResponse::class, item) {

  /**
   * One callback instance per delegate, returned from every getDiffCallback call.
   */
  private val itemCallback = ActivityFeedDiffCallback()

  /** The archive tab's form: named arguments, the archive button shown. */
  constructor(showArchiveButton: Boolean, clickHandler: Any?, @Suppress("UNUSED_PARAMETER") archive: Unit = Unit) :
      this(showArchiveButton, clickHandler)

  override fun getDiffCallback(): app.binding.holder.TypedItemCallback<*> = itemCallback
  override val layoutId = R.layout.item_activity_feed_adapter

  override fun createViewHolder(view: View): ActivityFeedViewHolder {
    // param is the first constructor argument, so the archive tab's form passes its
    // showArchiveButton value through to the holder.
    return ActivityFeedViewHolder(view, param)
  }
}
