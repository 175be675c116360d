/*
 * Shows a URL in a WebView screen whose toolbar is chosen from that URL. A caller sets url before
 * the view is created. onCreateView then configures the WebView, shows a progress dialog, rewrites
 * PDF links to an embedded viewer and loads the page. onViewCreated then picks the toolbar title
 * and back handling by matching substrings. FragmentWebViewClient reads and updates pageTitle and
 * binding, and calls navigateBack.
 */
package app.webview

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import app.databinding.WebViewToolbarBindingBase
import app.util2.AnalyticsTracker
import com.syleno.enduser.ui.base.BaseActivity
import com.syleno.enduser.ui.base.PaymentFragment
import com.syleno.enduser.ui.screens.features.about.ui.webview.WebViewViewModel
import com.syleno.mantelematics.R

class WebViewFragment2 : PaymentFragment() {
    private val viewModel: WebViewViewModel by viewModels()
    /**
     * Assigned only in onCreateView; because it is lateinit, reading it before then throws.
     */
    lateinit var binding: WebViewToolbarBindingBase
    /**
     * Read in onCreateView, so a null value loads nothing and leaves the toolbar unset. The PDF
     * rewrite stores the viewer URL back here.
     */
    @JvmField var url: String?=null
    /**
     * Last finished page title, kept by FragmentWebViewClient to spot a PDF view that came back
     * blank.
     */
    var pageTitle:String=""

    companion object {
        val defaultFlag: Int = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.web_view_fragment, container, false)
        val webView = binding.webView
        webView.apply {
            this.settings.apply {
                requestFocus()
                javaScriptEnabled = true
                loadWithOverviewMode = true
                useWideViewPort=false
                displayZoomControls=false
                builtInZoomControls=true
                setSupportZoom(true)
            }

            webViewClient = FragmentWebViewClient(this@WebViewFragment2, webView)
        }
        if (url != null) (activity as BaseActivity?)!!.showProgressDialog(false, "")
        url?.let {
            if(url?.contains(".pdf",true) == true){
                url = "https://docs.google.com/gview?embedded=true&url="+it
            }

            url?.let {
                // A fresh creation, or one with no saved page state to restore, loads the page.
                if (savedInstanceState == null || binding.webView.restoreState(savedInstanceState) == null) binding.webView.loadUrl(it)
            }
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reading viewModel forces the lazy viewModels() delegate to create it now.
        binding
        viewModel
        url?.let {
            // Checks run in order, are case-sensitive and use the possibly rewritten URL. A URL
            // holding both Privacy and boomerang gets the privacy toolbar, and a URL matching none
            // gets Terms and Conditions.
            if (it.contains("Privacy", false)) {
                initToolbar(R.string.Privacy_policy, binding.included.toolbar)
                context?.let { it1 ->
                    AnalyticsTracker.logEvent(it1, "privacyPolicy", "clicked",null)
                }
            } else if (it.contains("boomerang", false)) {
                initToolbar(R.string.help_guide, binding.included.toolbar)
                binding.included.toolbar.setNavigationOnClickListener {
                    navigateBack()
                }
            }else if(it.contains("insurance.vendor.example", false)){
                initToolbar(R.string.insurance, binding.included.toolbar)
                binding.included.toolbar.setNavigationOnClickListener {
                    navigateBack()
                }
                requireView().isFocusableInTouchMode = true;
                requireView().requestFocus();
                // In the insurance flow, releasing the back key goes through navigateBack and is
                // consumed; other keys pass on.
                requireView().setOnKeyListener { v, keyCode, event ->
                    if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                       navigateBack()
                        true
                    } else {
                        false
                    }
                }
            }else {
                initToolbar(R.string.Terms_conditions, binding.included.toolbar)
                context?.let { it1 ->
                    AnalyticsTracker.logEvent(it1, "Terms&Conditions", "clicked",null)
                }
            }
        }
    }

     fun navigateBack(){
        // Web history comes first. For example, after two followed links, two presses go back in
        // the page. The third press pops the fragment back stack or, if the stack is empty,
        // finishes the activity.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            val supportFragmentManager = requireActivity().supportFragmentManager
            if (supportFragmentManager.backStackEntryCount > 0) {
                supportFragmentManager.popBackStack()
            }
            else activity?.finish()
        }
    }

}
