package app.webview

import app.databinding.ToolbarBinding
import app.databinding.WebViewToolbarBindingBase

/**
 * The toolbar included above the web view.
 */
val WebViewToolbarBindingBase.included: ToolbarBinding
    get() = toolbarBinding
