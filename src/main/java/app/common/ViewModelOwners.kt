package app.common

import androidx.lifecycle.ViewModelStoreOwner

/** The store owner a lazily given owner producer holds (FragmentViewModelFactoryLambda reads it). */
fun getOwner(ownerLazy: Lazy<*>): ViewModelStoreOwner = FragmentResultHelper.findOwner(ownerLazy)
