package app.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.syleno.mantelematics.R

/**
 * The feed tab's binding (fragment_feed, built as FeedsBinding) under the names the feed
 * fragment and its callbacks use: the list (recyclerView / feedList), the header with the total,
 * its text and the "no feeds" layout.
 */
class FragmentFeedBinding(val feeds: FeedsBinding) {
    val root: View get() = feeds.root
    val recyclerView: RecyclerView get() = feeds.recyclerView
    val feedList: RecyclerView get() = feeds.recyclerView
    val feedHeader: FrameLayout get() = feeds.frameLayout
    val titleView: TextView get() = feeds.tabItemText
    val linearLayout: LinearLayoutCompat get() = feeds.shimmer

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentFeedBinding =
            FragmentFeedBinding(DataBindingUtil.inflate(inflater, R.layout.fragment_feed, parent, attachToParent))
    }
}
