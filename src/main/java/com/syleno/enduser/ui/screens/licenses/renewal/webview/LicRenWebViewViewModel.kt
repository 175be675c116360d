/*
 * Empty view model that gives the payment WebView screen its BaseViewModel.
 */
package com.syleno.enduser.ui.screens.licenses.renewal.webview

import com.syleno.enduser.ui.base.BaseViewModel

class LicRenWebViewViewModel : BaseViewModel()
