package com.syleno.enduser.ui.screens.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.internal.Lambda

/**
 * Companion factory producer that mirrors [HomeFragmentViewModelStoreProducer],
 * resolving the ViewModel factory from the hosting activity.
 */
class HomeFragmentViewModelFactoryProducer(private val fragment: Fragment) :
    Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {
    /**
     * Uses the activity's factory to pair with the activity-scoped store; requireActivity throws
     * when the fragment is not attached.
     */
    override fun invoke(): ViewModelProvider.Factory =
        fragment.requireActivity().defaultViewModelProviderFactory
}
