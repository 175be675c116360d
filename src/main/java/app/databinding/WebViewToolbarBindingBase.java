/*
 * Holds the included toolbar's binding and a web view shown below it.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for a web view below an included toolbar.
 */
public abstract class WebViewToolbarBindingBase extends ViewDataBinding {

    public final ToolbarBinding    toolbarBinding;
    public final WebView            webView;

    public WebViewToolbarBindingBase(Object bindingComponent, final View root, final ToolbarBinding toolbarBinding, final WebView webView) {
        // Reserves one observed local field, unlike the bases here that pass zero.
        super(1, root, bindingComponent);
        this.toolbarBinding = toolbarBinding;
        this.webView        = webView;
    }
}
