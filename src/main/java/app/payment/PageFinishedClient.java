/*
 * Reports the URL of each finished page load to the owning WebViewFragment, through a callback the
 * fragment exposes, and leaves link handling to the default behaviour.
 */
package app.payment;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.syleno.enduser.ui.screens.licenses.renewal.webview.WebViewFragment;

import kotlin.jvm.internal.Intrinsics;

public final class PageFinishedClient extends WebViewClient {

    public final WebViewFragment fragment;

    public PageFinishedClient(WebViewFragment webViewFragment) {
        this.fragment = webViewFragment;
    }

    @Override // android.webkit.WebViewClient
    public final void onPageFinished(WebView webView, String url) {
        // Fails fast when the WebView passes a null URL, before the fragment's callback sees it.
        Intrinsics.checkNotNullParameter(url, "url_");
        super.onPageFinished(webView, url);
        // Hand the finished page's URL to the fragment, if it is listening
        kotlin.jvm.functions.Function1 callback = this.fragment.getUrlCallback();
        if (callback != null) {
            callback.invoke(url);
        }
    }

    @Override // android.webkit.WebViewClient
    public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        // Defers to WebViewClient, so the WebView loads the link itself and nothing is intercepted
        // here.
        return super.shouldOverrideUrlLoading(webView, webResourceRequest);
    }

}
