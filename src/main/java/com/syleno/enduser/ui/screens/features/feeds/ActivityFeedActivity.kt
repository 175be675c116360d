/*
 * Shows the activity feed as two swipeable tabs, Feed and Archive, under a toolbar, and puts a
 * search view and a refresh item in the options menu. onCreated builds the pager and tabs, then
 * routes the view model's show and hide progress events to ProgressDialogAction.
 * onCreateOptionsMenu keeps the inflated SearchView in a public field and attaches a single shared
 * query listener to it. The companion's showMapDialog opens one location in a full-screen dialog
 * with an osmdroid map, a marker, and a button that passes the coordinates to MapLaunchAction.
 */
package com.syleno.enduser.ui.screens.features.feeds

import app.activityfeed.FeedArchiveFragment
import app.activityfeed.ClickListener
import app.activityfeed.ActivityFeedFragment
import app.activityfeed.FeedMenuClickListener
import app.activityfeed.MapLaunchAction
import app.activityfeed.ProgressDialogAction
import app.ui.adapters.CardPagerAdapter
import alert.AlertClickListener
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.ViewGroup
import android.view.Window
import androidx.activity.viewModels
import androidx.appcompat.widget.SearchView
import com.syleno.enduser.ui.base.BaseActivity2
import com.syleno.enduser.ui.components.views.maps.MapConstants
import com.syleno.enduser.ui.components.views.maps.MapUtils
import com.syleno.mantelematics.R
import app.databinding.TabbedContentBinding
import extensions.observeEvent
import org.osmdroid.tileprovider.MapTileProviderBasic
import androidx.core.content.ContextCompat
import com.google.android.material.tabs.TabLayout
import org.osmdroid.views.MapView
import android.view.View
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapController
import org.osmdroid.views.overlay.Marker
import org.osmdroid.views.overlay.TilesOverlay
import app.util2.AnalyticsTracker

class ActivityFeedActivity : BaseActivity2() {

    companion object {

        @JvmStatic
        fun showMapDialog(
            latitude: Double,
            longitude: Double,
            title: String,
            context: Context?
        ) {

            // A null context makes the whole call a no-op, and no dialog is shown.
            context?.let { ctx ->
                val dialog = Dialog(ctx)
                // Inflating with no parent drops the root's XML layout params, so the window size
                // is set explicitly below.
                val root = LayoutInflater.from(ctx).inflate(R.layout.dialog_map_view, null, false)

                // Android requires this to be called before any content is set, so it has to come
                // before setContentView.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                dialog.setContentView(root)
                dialog.setCancelable(true)
                // A transparent window background means only the layout's own views are drawn over
                // the screen behind.
                dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                dialog.window?.setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )

                // Clicks that land on the root itself, rather than on an inner clickable view,
                // close the dialog.
                root.setOnClickListener { dialog.dismiss() }

                // The safe call lets the layout leave this button out.
                root.findViewById<View>(R.id.map_dialog_btn_maps)?.setOnClickListener { MapLaunchAction(ctx, latitude, longitude).invoke() }

                // The layout must contain this map view, because a missing id throws here.
                val mapView = root.findViewById<MapView>(R.id.map_dialog_view_map)!!
                MapUtils.initMapViews(mapView, ctx.resources)

                val tileProvider = MapTileProviderBasic(ctx.applicationContext)
                val tilesOverlay = TilesOverlay(tileProvider, ctx, true, true)
                // The provider gets its tile source before the map draws, and the overlay reads
                // tiles through this provider.
                tileProvider.setTileSource(MapUtils.getTileSource(ctx, 1, "Google"))
                // A colour value of 0 is fully transparent, so tiles that are still loading show
                // no fill colour.
                tilesOverlay.setLoadingBackgroundColor(0)

                mapView.invalidate()
                mapView.setMultiTouchControls(true)
                mapView.zoomController?.setVisibility(org.osmdroid.views.CustomZoomButtonsController.Visibility.NEVER)
                // Clearing the overlays first leaves exactly two layers, the tiles and the marker.
                mapView.overlays.clear()
                mapView.overlays.add(tilesOverlay)

                val marker = Marker(mapView)
                marker.setIcon(ContextCompat.getDrawable(ctx, R.drawable.map_marker_grey))
                marker.position = GeoPoint(latitude, longitude)
                marker.title = title
                // With the anchor at centre-bottom, the bottom tip of the pin sits on the
                // coordinate.
                marker.setAnchor(
                    Marker.ANCHOR_CENTER, Marker.ANCHOR_BOTTOM
                )
                mapView.overlays.add(marker)

                // Jump to a wider zoom first, then animate in on the marker
                val zoom = MapConstants.Zoom.CENTER_ZOOM
                (mapView.controller as MapController).animateTo(
                    marker.position,
                    zoom.level - 4,
                    0L
                )
                (mapView.controller as MapController).animateTo(
                    marker.position,
                    zoom.level,
                    1500L
                )
                // The dialog is shown only after the map and marker are fully set up.
                dialog.show()
            }
        }

        const val DEFAULT_INDEX = 0
    }

    override val layoutRes: Int = R.layout.activity_feed

    /**
     * The view model is created lazily on first access and lasts across configuration changes of
     * this activity.
     */
    val viewModel: ActivityFeedViewModel by viewModels()

    /**
     * This is assigned in onCreated, and reading it before then throws.
     */
    lateinit var mTabAdapter: CardPagerAdapter

    /**
     * It stays null until the options menu has been created.
     */
    var searchView: SearchView? = null

    /**
     * The query listener and the close listener below share this one instance.
     */
    private val searchQueryListener = AlertClickListener(this, 1)

    private val searchCloseListener = SearchView.OnCloseListener {
        // Closing the search shows the whole feed again.
        searchQueryListener.onQueryTextChange("")
        // Returning false lets SearchView run its default close behaviour, clearing and collapsing
        // the field.
        false
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_activity_feed, menu)
        val searchViewMenuItem: MenuItem? = menu?.findItem(R.id.action_search)
        val refreshMenuItem: MenuItem? = menu?.findItem(R.id.action_refresh)

        // The menu must contain action_search with a SearchView action view, because the non-null
        // cast fails otherwise.
        val actionView = searchViewMenuItem?.actionView as SearchView
        searchView = actionView

        actionView.run {
            setOnCloseListener(searchCloseListener)
            setOnQueryTextListener(searchQueryListener)
        }

        refreshMenuItem?.setOnMenuItemClickListener(FeedMenuClickListener(0, this))
        // Returning true makes the menu display.
        return true
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return super.onSupportNavigateUp()
    }

    override fun onCreated(savedInstance: Bundle?) {
        initToolbar(R.string.Activity_feed,
            (binding as TabbedContentBinding).mToolbar.toolbar
        )

        mTabAdapter = CardPagerAdapter(supportFragmentManager)

        // The order pages are added in fixes the tab order: the feed is index 0 and the archive is
        // index 1.
        mTabAdapter.addPage(ActivityFeedFragment(), getString(R.string.Feed))
        mTabAdapter.addPage(FeedArchiveFragment(), getString(R.string.Archive))

        (binding as TabbedContentBinding).run {
            mViewPager.adapter = mTabAdapter
            // The tabs are created from the adapter's page titles.
            mTabLayout.setupWithViewPager(mViewPager)
            mTabLayout.addOnTabSelectedListener(ClickListener(0, this@ActivityFeedActivity))
            // This keeps the tab indicator in step while the user swipes between pages.
            mViewPager.addOnPageChangeListener(
                TabLayout.TabLayoutOnPageChangeListener(
                    mTabLayout
                )
            )
        }

        observeEvent(viewModel.showProgressEvent, ProgressDialogAction(this, 0))
        observeEvent(viewModel.hideProgressEvent, ProgressDialogAction(this, 1))

        // This is logged on every onCreated, so a recreated activity logs it again.
        AnalyticsTracker.logEvent(this, "activityFeeds", "clicked", null)
    }
}
