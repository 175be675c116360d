/*
 * Zero-argument producer that returns the activity's default ViewModelProvider.Factory each time
 * it is invoked.
 */
package com.syleno.enduser.ui.screens.home

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class HomeActivityViewModelFactoryProducer(
    private val activity: ComponentActivity,
) : () -> ViewModelProvider.Factory {
    override fun invoke() = activity.defaultViewModelProviderFactory
}
