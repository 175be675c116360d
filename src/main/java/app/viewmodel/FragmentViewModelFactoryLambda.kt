/*
 * Picks the ViewModelProvider.Factory to use when a ViewModel is created for a fragment. The class
 * is itself a no-argument function that returns a factory, so an instance can be passed anywhere
 * such a function type is expected. Each call to invoke resolves the owner again from
 * ownerProvider through getOwner, then chooses between that owner's factory and the fragment's.
 * Nothing is cached between calls. The id field selects a when branch, but every branch runs the
 * same steps, so id has no effect on the returned factory.
 */
package app.viewmodel

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import app.common.getOwner

/**
 * Supplies the default ViewModel factory, preferring the owner's own factory over the fragment's.
 */
class FragmentViewModelFactoryLambda(
    private val fragment: Fragment,
    private val ownerProvider: Lazy<*>,
    private val id: Int,
) : () -> ViewModelProvider.Factory {

    /**
     * The result is computed on every call. Branches 0 through 28 and else share the same body, so
     * id 3, id 28 and id -1 all return the same factory for the same owner. Any id outside 0..28,
     * including a negative one, goes to else rather than failing.
     */
    override fun invoke(): ViewModelProvider.Factory = when (id) {
        // Within a branch the order is fixed. The owner is resolved first and then tested with a
        // safe cast. The fragment's factory is read only when that test yields null, because the
        // elvis operator evaluates its right side only when the left side is null.
        0 -> {
            // owner is whatever getOwner returns for the lazy holder, and no type is assumed for
            // it here. That is why the next step uses as? rather than a plain cast, which could
            // throw ClassCastException.
            val owner = getOwner(ownerProvider)
            ((owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: fragment.defaultViewModelProviderFactory)
        }
        // Worked case: if owner implements HasDefaultViewModelProviderFactory, its
        // defaultViewModelProviderFactory is returned and the fragment is never read. If owner is
        // any other type, the cast yields null and the fragment's default factory is returned.
        1 -> {
            // A null owner also takes the fragment path, since as? on null yields null instead of
            // throwing.
            val owner = getOwner(ownerProvider)
            ((owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: fragment.defaultViewModelProviderFactory)
        }
        2 -> {
            val owner = getOwner(ownerProvider)
            ((owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: fragment.defaultViewModelProviderFactory)
        }
        3 -> {
            val owner = getOwner(ownerProvider)
            ((owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: fragment.defaultViewModelProviderFactory)
        }
        4 -> {
            val owner = getOwner(ownerProvider)
            ((owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: fragment.defaultViewModelProviderFactory)
        }
        5 -> {
            val owner = getOwner(ownerProvider)
            ((owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: fragment.defaultViewModelProviderFactory)
        }
        6 -> {
            val owner = getOwner(ownerProvider)
            ((owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: fragment.defaultViewModelProviderFactory)
        }
        7 -> {
            val owner = getOwner(ownerProvider)
            ((owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: fragment.defaultViewModelProviderFactory)
        }
        8 -> {
            val owner = getOwner(ownerProvider)
            ((owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: fragment.defaultViewModelProviderFactory)
        }
        // Editing the body of one branch would make the result depend on id. To keep every id
        // behaving the same, any change must be repeated in all thirty bodies.
        9 -> {
            val owner = getOwner(ownerProvider)
            ((owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: fragment.defaultViewModelProviderFactory)
        }
        10 -> {
            val owner = getOwner(ownerProvider)
            ((owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: fragment.defaultViewModelProviderFactory)
        }
        11 -> {
            val owner = getOwner(ownerProvider)
            ((owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: fragment.defaultViewModelProviderFactory)
        }
        12 -> {
            val owner = getOwner(ownerProvider)
            ((owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: fragment.defaultViewModelProviderFactory)
        }
        13 -> {
            val owner = getOwner(ownerProvider)
            ((owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: fragment.defaultViewModelProviderFactory)
        }
        14 -> {
            val owner = getOwner(ownerProvider)
            ((owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: fragment.defaultViewModelProviderFactory)
        }
        15 -> {
            val owner = getOwner(ownerProvider)
            ((owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: fragment.defaultViewModelProviderFactory)
        }
        16 -> {
            val owner = getOwner(ownerProvider)
            ((owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: fragment.defaultViewModelProviderFactory)
        }
        17 -> {
            val owner = getOwner(ownerProvider)
            ((owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: fragment.defaultViewModelProviderFactory)
        }
        18 -> {
            val owner = getOwner(ownerProvider)
            ((owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: fragment.defaultViewModelProviderFactory)
        }
        // The factory is returned directly from whichever object supplies it. This class does not
        // wrap it or combine it with the other candidate.
        19 -> {
            val owner = getOwner(ownerProvider)
            ((owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: fragment.defaultViewModelProviderFactory)
        }
        20 -> {
            val owner = getOwner(ownerProvider)
            ((owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: fragment.defaultViewModelProviderFactory)
        }
        21 -> {
            val owner = getOwner(ownerProvider)
            ((owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: fragment.defaultViewModelProviderFactory)
        }
        22 -> {
            val owner = getOwner(ownerProvider)
            ((owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: fragment.defaultViewModelProviderFactory)
        }
        23 -> {
            val owner = getOwner(ownerProvider)
            ((owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: fragment.defaultViewModelProviderFactory)
        }
        24 -> {
            val owner = getOwner(ownerProvider)
            ((owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: fragment.defaultViewModelProviderFactory)
        }
        25 -> {
            val owner = getOwner(ownerProvider)
            ((owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: fragment.defaultViewModelProviderFactory)
        }
        26 -> {
            val owner = getOwner(ownerProvider)
            ((owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: fragment.defaultViewModelProviderFactory)
        }
        27 -> {
            val owner = getOwner(ownerProvider)
            ((owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: fragment.defaultViewModelProviderFactory)
        }
        // 28 is the highest id listed, so any larger id is handled by else.
        28 -> {
            val owner = getOwner(ownerProvider)
            ((owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: fragment.defaultViewModelProviderFactory)
        }
        else -> {
            // else matches every id not listed above and runs the same resolution, so no id value
            // can make the when itself fail. Any failure can come only from getOwner or from
            // reading a factory property.
            val owner = getOwner(ownerProvider)
            ((owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: fragment.defaultViewModelProviderFactory)
        }
    }
}
