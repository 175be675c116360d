/*
 * Abstract binding base holding one WebView, stored once from the constructor; a subclass finds
 * the view and passes it in.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;

public abstract class WebViewBinding extends androidx.databinding.ViewDataBinding {

    public final WebView webView;
    public WebViewBinding(Object _bindingComponent, View _root, WebView webView
    ) {
        super(0, _root, _bindingComponent);
        this.webView = webView;
    }


}
