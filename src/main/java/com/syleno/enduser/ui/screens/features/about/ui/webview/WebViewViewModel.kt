/*
 * Keeps one observable URL string in a LiveData; the application and preferences are only passed
 * up to BaseAndroidViewModel.
 */
package com.syleno.enduser.ui.screens.features.about.ui.webview

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.syleno.enduser.ui.base.BaseAndroidViewModel
import app.preferences.AuthPreferences

class WebViewViewModel(
    application: Application,
    preferencesManager: AuthPreferences,
) : BaseAndroidViewModel(application, preferencesManager) {
    val currentUrl = MutableLiveData<String>()
}
