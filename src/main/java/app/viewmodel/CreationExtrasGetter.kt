/*
 * Builds the CreationExtras used when a view model is created. Each call passes the held Lazy to
 * FragmentResultHelper.findOwner. If the owner it gets back implements
 * HasDefaultViewModelProviderFactory, the call returns that owner's
 * defaultViewModelCreationExtras, and otherwise it returns CreationExtras.Empty. Extending Lambda
 * with arity 0 and implementing Function0 lets an instance be passed wherever a () ->
 * CreationExtras producer is expected. No result is kept between calls, so the two constructor
 * fields are the only state and the owner is looked up again on every invoke.
 */
package app.viewmodel

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras

import app.common.FragmentResultHelper

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 * Supplies the default creation extras of the lazily resolved owner, or empty extras
 * when the owner has no default factory; every case does the same.
 */
class CreationExtrasGetter(
    @JvmField val ownerLazy: Lazy<*>,
    @JvmField val caseId: Int
) : Lambda<CreationExtras>(0), Function0<CreationExtras> {

    /**
     * Takes no arguments, as Function0 requires. The caseId fixed at construction picks a branch,
     * but the branches share one body, so the value depends only on ownerLazy and on what
     * findOwner returns for it at call time.
     */
    override fun invoke(): CreationExtras {
        return when (caseId) {
            // In AndroidX, ComponentActivity and Fragment both implement
            // HasDefaultViewModelProviderFactory, so for such an owner this returns the owner's
            // own default extras.
            0 -> {
                // The owner is fetched inside the branch on each call rather than once at
                // construction, so the result reflects the Lazy as it stands when invoke runs.
                val owner = FragmentResultHelper.findOwner(ownerLazy)
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                    ?: CreationExtras.Empty
            }

            // The safe cast as? yields null when the owner lacks a default factory. The ?. then
            // skips the property read, and the elvis supplies CreationExtras.Empty.
            1 -> {
                val owner = FragmentResultHelper.findOwner(ownerLazy)
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                    ?: CreationExtras.Empty
            }

            2 -> {
                val owner = FragmentResultHelper.findOwner(ownerLazy)
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                    ?: CreationExtras.Empty
            }

            3 -> {
                val owner = FragmentResultHelper.findOwner(ownerLazy)
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                    ?: CreationExtras.Empty
            }

            // defaultViewModelCreationExtras is non-null in the AndroidX interface, so the Empty
            // fallback is reached only through a failed cast, never through a null property.
            4 -> {
                val owner = FragmentResultHelper.findOwner(ownerLazy)
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                    ?: CreationExtras.Empty
            }

            5 -> {
                val owner = FragmentResultHelper.findOwner(ownerLazy)
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                    ?: CreationExtras.Empty
            }

            6 -> {
                val owner = FragmentResultHelper.findOwner(ownerLazy)
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                    ?: CreationExtras.Empty
            }

            7 -> {
                val owner = FragmentResultHelper.findOwner(ownerLazy)
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                    ?: CreationExtras.Empty
            }

            8 -> {
                val owner = FragmentResultHelper.findOwner(ownerLazy)
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                    ?: CreationExtras.Empty
            }

            9 -> {
                val owner = FragmentResultHelper.findOwner(ownerLazy)
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                    ?: CreationExtras.Empty
            }

            // Example: an owner that implements ViewModelStoreOwner but not
            // HasDefaultViewModelProviderFactory fails the cast, so this case returns
            // CreationExtras.Empty.
            10 -> {
                val owner = FragmentResultHelper.findOwner(ownerLazy)
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                    ?: CreationExtras.Empty
            }

            11 -> {
                val owner = FragmentResultHelper.findOwner(ownerLazy)
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                    ?: CreationExtras.Empty
            }

            12 -> {
                val owner = FragmentResultHelper.findOwner(ownerLazy)
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                    ?: CreationExtras.Empty
            }

            13 -> {
                val owner = FragmentResultHelper.findOwner(ownerLazy)
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                    ?: CreationExtras.Empty
            }

            14 -> {
                val owner = FragmentResultHelper.findOwner(ownerLazy)
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                    ?: CreationExtras.Empty
            }

            15 -> {
                val owner = FragmentResultHelper.findOwner(ownerLazy)
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                    ?: CreationExtras.Empty
            }

            16 -> {
                val owner = FragmentResultHelper.findOwner(ownerLazy)
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                    ?: CreationExtras.Empty
            }

            17 -> {
                val owner = FragmentResultHelper.findOwner(ownerLazy)
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                    ?: CreationExtras.Empty
            }

            18 -> {
                val owner = FragmentResultHelper.findOwner(ownerLazy)
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                    ?: CreationExtras.Empty
            }

            19 -> {
                val owner = FragmentResultHelper.findOwner(ownerLazy)
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                    ?: CreationExtras.Empty
            }

            // Adding or removing a numbered case changes nothing observable, because any caseId
            // outside 0..28 reaches the identical else branch.
            20 -> {
                val owner = FragmentResultHelper.findOwner(ownerLazy)
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                    ?: CreationExtras.Empty
            }

            21 -> {
                val owner = FragmentResultHelper.findOwner(ownerLazy)
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                    ?: CreationExtras.Empty
            }

            22 -> {
                val owner = FragmentResultHelper.findOwner(ownerLazy)
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                    ?: CreationExtras.Empty
            }

            23 -> {
                val owner = FragmentResultHelper.findOwner(ownerLazy)
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                    ?: CreationExtras.Empty
            }

            24 -> {
                val owner = FragmentResultHelper.findOwner(ownerLazy)
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                    ?: CreationExtras.Empty
            }

            25 -> {
                val owner = FragmentResultHelper.findOwner(ownerLazy)
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                    ?: CreationExtras.Empty
            }

            26 -> {
                val owner = FragmentResultHelper.findOwner(ownerLazy)
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                    ?: CreationExtras.Empty
            }

            27 -> {
                val owner = FragmentResultHelper.findOwner(ownerLazy)
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                    ?: CreationExtras.Empty
            }

            // An exception thrown by findOwner or while resolving the Lazy is not caught here and
            // passes straight to whoever invokes this producer.
            28 -> {
                val owner = FragmentResultHelper.findOwner(ownerLazy)
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                    ?: CreationExtras.Empty
            }

            else -> {
                // Negative ids and ids above 28 land here and get the same extras the numbered
                // cases give for the same owner.
                val owner = FragmentResultHelper.findOwner(ownerLazy)
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                    ?: CreationExtras.Empty
            }
        }
    }
}
