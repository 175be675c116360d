/*
 * Returns one of four things for a fragment, chosen by the flag fixed at construction: the host
 * activity's default view model factory, its view model store, the fragment itself, or its
 * arguments bundle. Flags 0 to 28 are mapped case by case, and any other value returns the view
 * model store. The activity lookups go through requireActivity, which throws when the fragment is
 * not attached.
 */
package app.activityfeed

import android.os.Bundle
import androidx.fragment.app.Fragment

class FragmentProvider(
    private val fragment: Fragment,
    private val DEFAULT_FLAG: Int
) : Function0<Any?> {

    /**
     * Throws IllegalStateException naming the fragment when no arguments were set, instead of
     * returning null.
     */
    fun requireArgs(): Bundle {
        return fragment.arguments
            ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }

    fun activityViewModelFactory() = fragment.requireActivity().defaultViewModelProviderFactory

    fun activityViewModelStore() = fragment.requireActivity().viewModelStore

    override fun invoke(): Any? {
        return when (DEFAULT_FLAG) {
            0 -> activityViewModelFactory()
            1 -> activityViewModelStore()
            2 -> activityViewModelFactory()
            3 -> fragment
            4 -> fragment
            5 -> fragment
            6 -> fragment
            7 -> activityViewModelStore()
            8 -> activityViewModelFactory()
            9 -> requireArgs()
            10 -> fragment
            11 -> requireArgs()
            12 -> requireArgs()
            13 -> fragment
            14 -> fragment
            15 -> fragment
            16 -> activityViewModelStore()
            17 -> activityViewModelFactory()
            18 -> activityViewModelStore()
            19 -> activityViewModelFactory()
            20 -> fragment
            21 -> activityViewModelStore()
            22 -> activityViewModelFactory()
            23 -> requireArgs()
            24 -> fragment
            25 -> requireArgs()
            26 -> activityViewModelStore()
            27 -> activityViewModelFactory()
            28 -> requireArgs()
            else -> activityViewModelStore()
        }
    }
}
