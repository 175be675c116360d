/*
 * Supplies the ViewModelStore in which view models are kept. Each invoke passes the held Lazy to
 * FragmentResultHelper.findOwner and returns the viewModelStore of the owner it gets back. As a
 * zero-arity Lambda that implements Function0, an instance can be handed over as a () ->
 * ViewModelStore producer. Nothing is cached, so the store is read from the owner anew on every
 * call.
 */
package app.viewmodel

import androidx.lifecycle.ViewModelStore

import app.common.FragmentResultHelper

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 * Supplies the [ViewModelStore] of the lazily resolved owner; every case does the same.
 */
class ViewModelStoreGetter(
    @JvmField val ownerLazy: Lazy<*>,
    @JvmField val caseId: Int
) : Lambda<ViewModelStore>(0), Function0<ViewModelStore> {

    /**
     * There is no fallback here. The extras producer casts and defaults to CreationExtras.Empty,
     * but this one reads viewModelStore directly off whatever findOwner returns, so that return
     * type must already expose the property.
     */
    override fun invoke(): ViewModelStore {
        // caseId chooses among branches that share one body, so the store returned depends only on
        // ownerLazy and never on the id.
        return when (caseId) {
            0 -> {
                // The owner is resolved per call and is not stored in a field, so this producer
                // keeps no reference of its own to the owner between calls.
                val owner = FragmentResultHelper.findOwner(ownerLazy)
                // Example: for a Fragment owner this is the fragment's own store, so view models
                // created through it are scoped to that fragment rather than to its activity.
                owner.viewModelStore
            }

            1 -> {
                val owner = FragmentResultHelper.findOwner(ownerLazy)
                owner.viewModelStore
            }

            2 -> {
                val owner = FragmentResultHelper.findOwner(ownerLazy)
                owner.viewModelStore
            }

            3 -> {
                val owner = FragmentResultHelper.findOwner(ownerLazy)
                owner.viewModelStore
            }

            4 -> {
                val owner = FragmentResultHelper.findOwner(ownerLazy)
                owner.viewModelStore
            }

            5 -> {
                val owner = FragmentResultHelper.findOwner(ownerLazy)
                owner.viewModelStore
            }

            6 -> {
                val owner = FragmentResultHelper.findOwner(ownerLazy)
                owner.viewModelStore
            }

            7 -> {
                val owner = FragmentResultHelper.findOwner(ownerLazy)
                owner.viewModelStore
            }

            8 -> {
                val owner = FragmentResultHelper.findOwner(ownerLazy)
                owner.viewModelStore
            }

            9 -> {
                val owner = FragmentResultHelper.findOwner(ownerLazy)
                owner.viewModelStore
            }

            10 -> {
                val owner = FragmentResultHelper.findOwner(ownerLazy)
                owner.viewModelStore
            }

            11 -> {
                val owner = FragmentResultHelper.findOwner(ownerLazy)
                owner.viewModelStore
            }

            12 -> {
                val owner = FragmentResultHelper.findOwner(ownerLazy)
                owner.viewModelStore
            }

            13 -> {
                val owner = FragmentResultHelper.findOwner(ownerLazy)
                owner.viewModelStore
            }

            14 -> {
                val owner = FragmentResultHelper.findOwner(ownerLazy)
                owner.viewModelStore
            }

            // Any exception from findOwner or from resolving the Lazy reaches the caller uncaught.
            15 -> {
                val owner = FragmentResultHelper.findOwner(ownerLazy)
                owner.viewModelStore
            }

            16 -> {
                val owner = FragmentResultHelper.findOwner(ownerLazy)
                owner.viewModelStore
            }

            17 -> {
                val owner = FragmentResultHelper.findOwner(ownerLazy)
                owner.viewModelStore
            }

            18 -> {
                val owner = FragmentResultHelper.findOwner(ownerLazy)
                owner.viewModelStore
            }

            19 -> {
                val owner = FragmentResultHelper.findOwner(ownerLazy)
                owner.viewModelStore
            }

            20 -> {
                val owner = FragmentResultHelper.findOwner(ownerLazy)
                owner.viewModelStore
            }

            21 -> {
                val owner = FragmentResultHelper.findOwner(ownerLazy)
                owner.viewModelStore
            }

            22 -> {
                val owner = FragmentResultHelper.findOwner(ownerLazy)
                owner.viewModelStore
            }

            23 -> {
                val owner = FragmentResultHelper.findOwner(ownerLazy)
                owner.viewModelStore
            }

            24 -> {
                val owner = FragmentResultHelper.findOwner(ownerLazy)
                owner.viewModelStore
            }

            25 -> {
                val owner = FragmentResultHelper.findOwner(ownerLazy)
                owner.viewModelStore
            }

            26 -> {
                val owner = FragmentResultHelper.findOwner(ownerLazy)
                owner.viewModelStore
            }

            27 -> {
                val owner = FragmentResultHelper.findOwner(ownerLazy)
                owner.viewModelStore
            }

            28 -> {
                val owner = FragmentResultHelper.findOwner(ownerLazy)
                owner.viewModelStore
            }

            else -> {
                // Ids below 0 or above 28 arrive here and get the same store the numbered cases
                // would return.
                val owner = FragmentResultHelper.findOwner(ownerLazy)
                owner.viewModelStore
            }
        }
    }
}
