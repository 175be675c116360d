/*
 * View model for the web view screen; its application and PreferencesManager go straight to the
 * base class, and init only calls u_2 with WebViewDataModel.
 */
package com.syleno.enduser.ui.screens.about.ui.webview

import android.app.Application
import androidx.lifecycle.u_2
import com.syleno.enduser.ui.base.BaseAndroidViewModel
import preferences.PreferencesManager

class WebViewViewModel(mContext: Application, preferencesManager: PreferencesManager) : BaseAndroidViewModel(mContext, preferencesManager) {
    init {
        u_2<WebViewDataModel>()
    }

}
