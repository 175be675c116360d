/*
 * Hosts a PayGate payment page in the web view supplied by the base activity and reports how the
 * journey ended through the activity result. createIntent packs the URL and title resource into
 * extras, which onCreated reads before setupWebView, so getUrl returns the passed URL from then
 * on. Each started page URL reaching onPageStarted2 is checked: a return-callback page only arms a
 * flag, while close or home pages finish with RESULT_OK, the home case adding a boolean extra.
 * Once that flag is armed, pressing back also finishes with RESULT_OK instead of using the base
 * back handling.
 */
package com.syleno.enduser.ui.screens.services.payment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import androidx.core.os.bundleOf
import com.syleno.enduser.ui.base.BaseWebViewActivity
import com.syleno.mantelematics.R
import app.databinding.ActivityPayGateWebBinding
import analytics.trackEvent

class PayGateWebActivity : BaseWebViewActivity<ActivityPayGateWebBinding>() {

    override fun getWebView(): WebView =
        binding.paygateWebview
    override val layoutRes: Int
        get() = R.layout.activity_pay_gate_web
    override fun getUrl(): String =
        webUrl

    private var toolbarVisible = false
    private var returnCallbackReceived = false
    private var webUrl = ""

    override fun canNavigateBack(): Boolean =
        toolbarVisible

    override fun onCreated(savedInstanceState: Bundle?) {
        // The toolbar starts with no title; checkExtras initializes it again with the passed title
        // resource when the extra exists.
        initToolbar(null, binding.toolbarLayout.toolbar)
        // Runs before setupWebView so webUrl already holds the URL taken from the extras.
        checkExtras()
        setupWebView()
    }

    override fun onBackPressed() {
        // After the return-callback page has started loading, back ends the payment as completed
        // rather than navigating back.
        if (returnCallbackReceived) {
            finishWithResult()
        } else {
            super.onBackPressed()
        }
    }

    private fun checkExtras() {
        val extras = intent?.extras
        extras?.run {
            if (containsKey(EXTRA_WEB_URL)) {
                webUrl = getString(EXTRA_WEB_URL, "")
            } else finish()
            if (containsKey(TITLE_KEY)) {
                val titleId = getInt(TITLE_KEY)
                initToolbar(titleId, binding.toolbarLayout.toolbar)
            }
        }
        extras ?: finish()
    }

    private fun finishWithResult(
        extras: Bundle? = null
    ) {
        // Given extras travel in a result Intent; otherwise only RESULT_OK is set, and both routes
        // log the journey-complete analytics event before finishing.
        extras?.let {
            setResult(RESULT_OK, Intent().apply { putExtras(it) })
        }  ?: setResult(RESULT_OK)
        trackEvent("finesPaymentJourneyComplete", "clicked", null)
        finish()
    }

    override fun onPageStarted2(newUrl: String) {
        // Case-insensitive substring checks tried in order, so "RETURNCALLBACK.PHP" also matches;
        // a ".../fleetAppWebview/Home" URL finishes with GO_TO_HOME_KEY true, and a URL matching
        // none of the three is ignored.
        if (newUrl.contains("returnCallback.php", true)) {
            returnCallbackReceived = true
        } else if (newUrl.contains("fleetAppWebview/Close", true)) {
            finishWithResult()
        } else if (newUrl.contains("fleetAppWebview/Home", true)) {
            finishWithResult(bundleOf(GO_TO_HOME_KEY to true))
        }
    }


    companion object {
        private const val TITLE_KEY = "title_resource_id"
        private const val EXTRA_WEB_URL = "web_url"
        private const val GO_TO_HOME_KEY = "extra_go_to_home"

        /** Opens the PayGate page [url] under the title [titleRes]; the result says how it ended. */
        fun createIntent(context: Context, url: String, titleRes: Int): Intent =
            Intent(context, PayGateWebActivity::class.java)
                .putExtra(EXTRA_WEB_URL, url)
                .putExtra(TITLE_KEY, titleRes)
    }
}
