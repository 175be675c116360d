/*
 * Builds a web page screen on top of the binding base. Subclasses supply the URL, the WebView and
 * whether Back may walk the page history. setupWebView, which subclasses must call once the view
 * exists, enables JavaScript and sets a client. The client forwards each page start to
 * onPageStarted2 and hides the progress dialog when a page finishes. setupWebView then shows the
 * dialog and loads getUrl.
 */
package com.syleno.enduser.ui.base

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.databinding.ViewDataBinding

abstract class BaseWebViewActivity<V : ViewDataBinding> : BaseActivityWithBinding<V>() {
    protected abstract fun getUrl(): String
    protected abstract fun canNavigateBack(): Boolean
    protected abstract fun getWebView(): WebView?
    protected abstract fun onPageStarted2(url: String)

    override fun onBackPressed() {
        // Back walks the web history only if the view can go back and the subclass also allows it.
        // A null view falls through to the default Back handling.
        if (getWebView()?.canGoBack() == true && canNavigateBack()) {
            getWebView()?.goBack()
        } else super.onBackPressed()
    }

    @SuppressLint("SetJavaScriptEnabled")
    protected fun setupWebView() {
        getWebView()?.apply {
            settings.javaScriptEnabled = true
            settings.loadsImagesAutomatically = true

            scrollBarStyle = WebView.SCROLLBARS_INSIDE_OVERLAY

            webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    hideProgressDialog()
                }

                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                    url?.let { onPageStarted2(url) }
                }
            }

            showProgressDialog()
            loadUrl(this@BaseWebViewActivity.getUrl())
        }
    }
}
