/*
 * Supplies the activity's default ViewModel factory as a deferred function for ViewModelLazy.
 */
package com.syleno.enduser.ui.screens.trips.simulator

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal fun ComponentActivity.DefaultViewModelFactoryProvider(): () -> ViewModelProvider.Factory {
    return { defaultViewModelProviderFactory }
}
