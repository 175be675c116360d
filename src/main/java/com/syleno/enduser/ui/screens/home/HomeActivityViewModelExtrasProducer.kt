/*
 * Supplies ViewModel creation extras, preferring the optional caller-given producer and otherwise
 * falling back to the activity's defaults.
 */
package com.syleno.enduser.ui.screens.home

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

internal class HomeActivityViewModelExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val factoryPromise =
            if (null != extrasProducer) extrasProducer() else null

        // factoryPromise is null only when extrasProducer is null.
        return factoryPromise ?: activity.defaultViewModelCreationExtras
    }
}
