/*
 * Supplies the activity's ViewModelStore as a deferred function for ViewModelLazy.
 */
package com.syleno.enduser.ui.screens.trips.simulator

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal fun ComponentActivity.ViewModelStoreProvider(): () -> ViewModelStore {
    return { viewModelStore }
}
