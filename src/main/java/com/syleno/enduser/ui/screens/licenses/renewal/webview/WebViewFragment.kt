package com.syleno.enduser.ui.screens.licenses.renewal.webview

import android.os.Bundle
import android.webkit.WebViewClient

import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import app.databinding.WebViewBinding
import app.payment.WebViewFragmentArgs
import app.payment.PageFinishedClient
import app.payment.PaymentWebViewHandler

import com.syleno.enduser.ui.base.BaseBindingFragment
import com.syleno.enduser.ui.base.BaseViewModel
import com.syleno.mantelematics.R

/**
 * Loads navArgs.url. Back steps through the page history before leaving the screen.
 */
class WebViewFragment : BaseBindingFragment<WebViewBinding>() {
    private val navArgs: WebViewFragmentArgs by navArgs()

    override val layoutRes: Int = R.layout.fragment_webview

    private val viewModelLazy = viewModels<LicRenWebViewViewModel>()

    override val viewModel: BaseViewModel get() = viewModelLazy.value

    override fun onCreated(savedInstanceState: Bundle?) {
        // Runs backCallback only while it is set. It is cleared in onDestroyView and set again here.
        backCallback = goBack
        activity?.onBackPressedDispatcher?.let { dispatcher ->
            dispatcher.addCallback(viewLifecycleOwner) { backCallback?.invoke(this) }
        }
        // With an empty URL there is nothing to show, so the screen closes at once.
        if (navArgs.url.isNotEmpty()) {
            if (savedInstanceState != null) {
                // When restoring the activity, retrieve the saved state (Bundle) and restore it
                configureWebView()
                // Restores the saved history and page instead of reloading the URL from scratch.
                binding.webView.restoreState(savedInstanceState)
            }
            else {
                // On initial load, setup the WebView and load the URL
                configureWebView()
                binding.webView.loadUrl(navArgs.url)
            }
        } else findNavController().popBackStack()
    }
    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the lambda, which reaches into binding, once the view is gone.
        backCallback = null
    }
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves the page history so onCreated can restore it with restoreState.
        binding.webView.saveState(outState)
    }
    private fun configureWebView() {
        binding.webView.apply {
            this.settings.apply {
                javaScriptEnabled             = true    // enable javascript for the WebView
                loadWithOverviewMode          = true    // zoom out so the page fits the screen width
                useWideViewPort               = false   // use the WebView width as the viewport
                displayZoomControls           = false   // set to not display the default zoom controls
                builtInZoomControls           = true    // set to enable the built-in zoom controls
                setSupportZoom(true)                    // set to enable pinch-to-zoom on the WebView
            }
            // The client keeps link navigation inside this WebView instead of handing it to
            // another app, and hands every finished page to urlCallback.
            webViewClient = this@WebViewFragment.webViewClient

            requestFocus()
        }
    }

    // Goes back inside the WebView history first, then leaves the screen
    private val goBack: OnBackPressedCallback.() -> Unit = {
        when {
            binding.webView.canGoBack()     -> binding.webView.goBack()
            else                            -> findNavController().popBackStack()
        }
    }
    private var backCallback: (OnBackPressedCallback.() -> Unit)? = goBack

    /**
     * Every finished page's URL: the payment page returns to the app through the server's
     * licensePayment address, which opens the payment status.
     */
    var urlCallback: ((String) -> Unit)? = PaymentWebViewHandler(this)

    private val webViewClient: WebViewClient = PageFinishedClient(this)
}
