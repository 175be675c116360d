/*
 * Serves as the LiveData observer body for FeedArchiveFragment, with the flag choosing how the
 * untyped value is read. Flag 0 takes a list, flag 1 takes a Boolean that triggers
 * requestFeedUpdate, and any other flag takes a search query. Both the list and the query lead to
 * FeedArchiveFragment.applyFilter.
 */
package app.activityfeed

import android.view.View
import app.common.ErrorLogger

class ArchiveObserver(
    private val fragment: FeedArchiveFragment,
    private val DEFAULT_FLAG: Int
) : Function1<Any?, Unit> {
    override fun invoke(obj: Any?) {
        when (DEFAULT_FLAG) {
            0 -> {
                val feeds = obj as List<*>?
                if (feeds != null) {
                    fragment.binding.noFeedsLayout.setVisibility(View.GONE)
                    val query = fragment.getViewModel().searchQuery.value
                    if (query != null) {
                        FeedArchiveFragment.applyFilter(fragment, query)
                    }
                }
            }
            1 -> {
                val shouldRefresh = obj as Boolean?
                if (shouldRefresh == true) {
                    try {
                        // Failures are logged, so a throwing update does not break the observer.
                        fragment.getViewModel().requestFeedUpdate()
                    } catch (e: Exception) {
                        ErrorLogger.log(e)
                    }
                }
            }
            else -> {
                val query = obj as String?
                if (query != null) {
                    FeedArchiveFragment.applyFilter(fragment, query)
                }
            }
        }
    }
}
