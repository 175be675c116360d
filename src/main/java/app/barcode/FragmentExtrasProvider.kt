/*
 * Supplies ViewModel creation extras for a fragment as a no-argument function, the shape
 * createViewModelLazy takes for its extras producer.
 */
package app.barcode

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Holds the fragment strongly for as long as the provider is referenced.
 */
class FragmentExtrasProvider(
    val fragment: Fragment,
    val variant: Int,
) : () -> CreationExtras {
    /**
     * Every branch, 0 through 19 and else, returns the hosting activity's default extras, so
     * variant never changes the result. requireActivity throws IllegalStateException if the
     * fragment is detached when this is invoked, which for a lazy view model is on first access.
     */
    override operator fun invoke(): CreationExtras = when (variant) {
        0 -> fragment.requireActivity().defaultViewModelCreationExtras
        1 -> fragment.requireActivity().defaultViewModelCreationExtras
        2 -> fragment.requireActivity().defaultViewModelCreationExtras
        3 -> fragment.requireActivity().defaultViewModelCreationExtras
        4 -> fragment.requireActivity().defaultViewModelCreationExtras
        5 -> fragment.requireActivity().defaultViewModelCreationExtras
        6 -> fragment.requireActivity().defaultViewModelCreationExtras
        7 -> fragment.requireActivity().defaultViewModelCreationExtras
        8 -> fragment.requireActivity().defaultViewModelCreationExtras
        9 -> fragment.requireActivity().defaultViewModelCreationExtras
        10 -> fragment.requireActivity().defaultViewModelCreationExtras
        11 -> fragment.requireActivity().defaultViewModelCreationExtras
        12 -> fragment.requireActivity().defaultViewModelCreationExtras
        13 -> fragment.requireActivity().defaultViewModelCreationExtras
        14 -> fragment.requireActivity().defaultViewModelCreationExtras
        15 -> fragment.requireActivity().defaultViewModelCreationExtras
        16 -> fragment.requireActivity().defaultViewModelCreationExtras
        17 -> fragment.requireActivity().defaultViewModelCreationExtras
        18 -> fragment.requireActivity().defaultViewModelCreationExtras
        19 -> fragment.requireActivity().defaultViewModelCreationExtras
        else -> fragment.requireActivity().defaultViewModelCreationExtras
    }
}
