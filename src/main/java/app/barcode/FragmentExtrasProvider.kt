package app.barcode

import androidx.fragment.app.Fragment
import ui.core.EnumNames
import viewmodel.ModelCreationExtras

/**
 * Every variant, including values outside 0 to 19, resolves the same way: extras for this
 * fragment, looked up with the same string. The variant therefore has no effect on the result.
 * Adding a new branch changes nothing unless it passes a different string.
 */
class FragmentExtrasProvider(
    val fragment: Fragment,
    val variant: Int,
) : () -> ModelCreationExtras {
    /**
     * Runs again on each call, so the extras are looked up when requested rather than cached at
     * construction.
     */
    override operator fun invoke(): ModelCreationExtras = when (variant) {
        0 -> EnumNames.getCreationExtras(fragment, "requireActivity().defaultViewModelCreationExtras")
        1 -> EnumNames.getCreationExtras(fragment, "requireActivity().defaultViewModelCreationExtras")
        2 -> EnumNames.getCreationExtras(fragment, "requireActivity().defaultViewModelCreationExtras")
        3 -> EnumNames.getCreationExtras(fragment, "requireActivity().defaultViewModelCreationExtras")
        4 -> EnumNames.getCreationExtras(fragment, "requireActivity().defaultViewModelCreationExtras")
        5 -> EnumNames.getCreationExtras(fragment, "requireActivity().defaultViewModelCreationExtras")
        6 -> EnumNames.getCreationExtras(fragment, "requireActivity().defaultViewModelCreationExtras")
        7 -> EnumNames.getCreationExtras(fragment, "requireActivity().defaultViewModelCreationExtras")
        8 -> EnumNames.getCreationExtras(fragment, "requireActivity().defaultViewModelCreationExtras")
        9 -> EnumNames.getCreationExtras(fragment, "requireActivity().defaultViewModelCreationExtras")
        10 -> EnumNames.getCreationExtras(fragment, "requireActivity().defaultViewModelCreationExtras")
        11 -> EnumNames.getCreationExtras(fragment, "requireActivity().defaultViewModelCreationExtras")
        12 -> EnumNames.getCreationExtras(fragment, "requireActivity().defaultViewModelCreationExtras")
        13 -> EnumNames.getCreationExtras(fragment, "requireActivity().defaultViewModelCreationExtras")
        14 -> EnumNames.getCreationExtras(fragment, "requireActivity().defaultViewModelCreationExtras")
        15 -> EnumNames.getCreationExtras(fragment, "requireActivity().defaultViewModelCreationExtras")
        16 -> EnumNames.getCreationExtras(fragment, "requireActivity().defaultViewModelCreationExtras")
        17 -> EnumNames.getCreationExtras(fragment, "requireActivity().defaultViewModelCreationExtras")
        18 -> EnumNames.getCreationExtras(fragment, "requireActivity().defaultViewModelCreationExtras")
        19 -> EnumNames.getCreationExtras(fragment, "requireActivity().defaultViewModelCreationExtras")
        else -> EnumNames.getCreationExtras(fragment, "requireActivity().defaultViewModelCreationExtras")
    }
}
