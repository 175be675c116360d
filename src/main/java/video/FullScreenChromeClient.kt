/*
 * Moves a web page's full-screen video view into a host frame and back. Until setupFullScreen has
 * run, only the constructor's frame is known and the toolbar, content and activity are null, so
 * the safe calls change only the frame. onShowCustomView keeps the page's view and callback, and
 * onHideCustomView uses them to undo every change before clearing them. Clearing them lets the
 * next full-screen request through.
 */
package video

import android.app.Activity
import android.content.pm.ActivityInfo
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.appcompat.widget.Toolbar

/**
 * Chrome client of VideoWebview: when the page asks for full screen, the page's custom view is
 * shown in the full-screen frame and the host's toolbar and content are hidden; leaving full
 * screen restores them.
 */
class FullScreenChromeClient(
    private var fullScreenFrame: FrameLayout?,
    private val webView: WebView?
) : WebChromeClient() {
    private var toolbar: Toolbar? = null
    private var activity: Activity? = null
    private var rootView: View? = null
    private var fullScreenContainer: View? = null
    private var customView: View? = null
    private var customViewCallback: CustomViewCallback? = null

    fun setupFullScreen(
        toolbar: Toolbar?,
        fullScreenFrame: FrameLayout,
        activity: Activity?,
        rootView: View,
        fullScreenContainer: View
    ) {
        this.toolbar = toolbar
        this.fullScreenFrame = fullScreenFrame
        this.activity = activity
        this.rootView = rootView
        this.fullScreenContainer = fullScreenContainer
    }

    override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
        // Only one custom view is shown at a time: a second request is dismissed at once through
        // its own callback, and the current view stays.
        if (customView != null) {
            callback?.onCustomViewHidden()
            return
        }
        customView = view
        customViewCallback = callback
        toolbar?.visibility = View.GONE
        fullScreenContainer?.visibility = View.GONE
        fullScreenFrame?.addView(view)
        fullScreenFrame?.visibility = View.VISIBLE
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
    }

    override fun onHideCustomView() {
        fullScreenFrame?.removeView(customView)
        fullScreenFrame?.visibility = View.GONE
        toolbar?.visibility = View.VISIBLE
        fullScreenContainer?.visibility = View.VISIBLE
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        // The page is told its custom view is gone before the fields are cleared; clearing
        // customView is what lets the next onShowCustomView through.
        customViewCallback?.onCustomViewHidden()
        customView = null
        customViewCallback = null
        webView?.requestFocus()
    }
}
