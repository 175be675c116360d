package com.syleno.enduser.ui.screens.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

/**
 * ViewModelStore producer that resolves the store from the hosting activity,
 * so the ViewModel is shared at activity scope rather than fragment scope.
 */
class HomeFragmentViewModelStoreProducer(private val fragment: Fragment) :
    Lambda<ViewModelStore>(0), Function0<ViewModelStore> {
    /**
     * Throws IllegalStateException if the fragment is not attached, so call only after attach; the
     * ViewModel then outlives the fragment.
     */
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
