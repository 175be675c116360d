package com.syleno.enduser.ui.screens.features.about.ui.webview

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.syleno.enduser.ui.base.BaseViewModel2
import app.preferences.AuthPreferences

class WebViewViewModel(
    application: Application,
    preferencesManager: AuthPreferences,
) : BaseViewModel2(application, preferencesManager) {
    /**
     * Has no value until something sets a URL.
     */
    val currentUrl = MutableLiveData<String>()
}
