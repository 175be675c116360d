/*
 * A FrameLayout that inflates a layout holding a WebView and loads a bundled HTML page with
 * JavaScript enabled. It controls playback by running functions in that page through javascript:
 * URLs. At construction a FullScreenChromeClient is attached as the chrome client.
 * configureFullScreen later passes the host's toolbar, frame, activity and containers to that
 * client and binds the open and close buttons. The buttons do nothing until configureFullScreen
 * has been called.
 */
package com.syleno.enduser.utils.videoplayer

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import androidx.appcompat.widget.Toolbar
import com.syleno.mantelematics.R
import extensions.setDebouncedClickListener
import video.FullScreenChromeClient

class VideoWebview(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    var webView: WebView? = null
    private var fullScreenHelper: FullScreenChromeClient? = null
    private var openFullScreenButton: View? = null
    private var closeFullScreenButton: View? = null
    private var fullScreenFrame: FrameLayout? = null

    init {
        setupWebView(context)
    }

    // INITIALIZATION & CONFIGURATION
    private fun setupWebView(context: Context) {
        // inflate attaches the layout to this view, so the findViewById calls below search inside
        // it.
        inflate(context, R.layout.rw_video_webview, this)

        fullScreenFrame = findViewById(R.id.video_view_frame)
        webView = findViewById(R.id.video_view_webview)

        // Setup full-screen helper utilities and wire them to the web view
        fullScreenHelper = FullScreenChromeClient(fullScreenFrame, webView).also { helper ->
            webView?.webChromeClient = helper
        }

        // Setting a WebViewClient keeps page navigation inside this WebView instead of handing
        // URLs to another app.
        webView?.webViewClient = WebViewClient()
        // The javascript: calls made by this class depend on this setting.
        webView?.settings?.javaScriptEnabled = true

        webView?.loadUrl("file:///android_asset/videpPlayer/video/index.html")
    }

    /**
     * Focus is returned to the WebView after each call so it keeps receiving input.
     */
    private fun bindFullscreenButtons() {
        openFullScreenButton?.setDebouncedClickListener {
            webView?.loadUrl("javascript:openFullscreen()")
            webView?.requestFocus()
        }
        closeFullScreenButton?.setDebouncedClickListener {
            webView?.loadUrl("javascript:exitFullscreen()")
            webView?.requestFocus()
        }
    }

    /**
     * Replaces the frame found at inflation with the host's frame. If that frame is null, the
     * helper is not reconfigured, but the buttons are still bound.
     */
    fun configureFullScreen(toolbar: Toolbar?,
                            fullScreenFrame: FrameLayout?,
                            activity: Activity?,
                            rootViewActivity: View,
                            openFullScreenButton: View,
                            fullScreenContainerLayout: View,
                            closeFullScreenButton: View
    ) {
        this.fullScreenFrame = fullScreenFrame
        this.openFullScreenButton = openFullScreenButton
        this.closeFullScreenButton = closeFullScreenButton

        // Configure the full-screen helper with the hosting layout
        fullScreenFrame?.let { frame ->
            fullScreenHelper?.setupFullScreen(toolbar,
                frame,
                activity,
                rootViewActivity,
                fullScreenContainerLayout)
        }

        // Register click listeners for full-screen controls
        bindFullscreenButtons()
    }

    // WEB VIEW ACTIONS
    fun stopVideo2() {
        webView?.loadUrl("javascript:stopVideo()")
    }

    /**
     * Returns null when the layout has no WebView with the expected id.
     */
    fun getSettings(): WebSettings? {
        return webView?.settings
    }

    // VIDEO MANAGEMENT
    fun setVideo(s: String?) {
        // Escape the value so it stays inside the JavaScript string literal
        val escaped = s?.replace("\\", "\\\\")?.replace("'", "\\'")
        // Example: "it's" becomes setVideo('it\'s'). A null s is formatted as the text null inside
        // the quotes.
        webView?.loadUrl("javascript:setVideo('$escaped')")
    }
}
