/*
 * Handles page events for a WebViewFragment2. Every link loads inside the WebView, and PDF links
 * are wrapped in an embedded document viewer. Each finished page either closes the screen, reloads
 * a PDF view or records its title. It shares pageTitle, binding and navigateBack with the
 * fragment, and hides the progress dialog that the PDF path or the fragment shows.
 */
package app.webview

import android.webkit.WebView
import android.webkit.WebViewClient
import com.syleno.enduser.ui.base.BaseActivity

class FragmentWebViewClient(private val fragment: WebViewFragment2, private val webView: WebView) : WebViewClient() {

    override fun onPageFinished(view: WebView?, url: String) {
        super.onPageFinished(view, url)
        // A close URL ends the screen early and skips the title logic and the script below. Inside
        // the insurance flow it steps back; otherwise it finishes the host activity.
        if(url.contains("/fleetAppWebview/Close")){
            when {
                (webView.url?.contains("insurance.vendor.example") ==true) -> {
                    if(fragment.activity is BaseActivity) {
                        (fragment.activity as BaseActivity).hideProgressDialog()
                    }
                    fragment.navigateBack()
                    return
                }
                else -> {
                    fragment.activity?.finish()
                    return
                }
            }
        }
        view?.let {
            // A PDF page that finishes with an empty title, or with the same title as last time,
            // is loaded again. Because pageTitle starts empty, a first PDF load with a blank title
            // repeats.
            if (url.contains(".pdf",true) && (it.title == "" || it.title == fragment.pageTitle)) {
                fragment.binding.webView.loadUrl(url)
            } else {
                if(fragment.activity is BaseActivity) {
                    (fragment.activity as BaseActivity).hideProgressDialog()
                }
                fragment.pageTitle = it.title.toString()
            }

        } ?: run {
            if(fragment.activity is BaseActivity) {
                (fragment.activity as BaseActivity).hideProgressDialog()
            }
        }

        // Remove the viewer's toolbar element and the first element of the given class
        view?.loadUrl("javascript:(function() { " +
                "if(document.querySelector('[role=\"toolbar\"]') != null) document.querySelector('[role=\"toolbar\"]').remove();" +
                "if(document.getElementsByClassName('ndfHFb-c4YZDc-Wrql6b') != null) document.getElementsByClassName('ndfHFb-c4YZDc-Wrql6b')[0].remove();" +
                "})()"
        )
    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String): Boolean {

        // Returning true after loading the URL here keeps every link inside this WebView, not an
        // outside app.
        if(url.contains(".pdf",true)) {
            (fragment.activity as BaseActivity).showProgressDialog(false,"")
            view?.loadUrl("https://docs.google.com/gview?embedded=true&url=$url")
        } else view?.loadUrl(url)
        return true
    }
}
