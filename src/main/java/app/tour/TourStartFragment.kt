/*
 * First page of the tour: it takes the TourType from its arguments and binds that type's start
 * info to the layout, with itself set as the binding's handler. It shares the activity-scoped
 * TourViewModel and exposes it as its base view model. When the arguments hold no valid type, the
 * host activity is finished.
 */
package app.tour

import android.os.Build
import android.os.Bundle

import androidx.fragment.app.activityViewModels

import com.syleno.enduser.ui.base.BaseBindingFragment
import com.syleno.enduser.ui.base.BaseViewModel
import com.syleno.enduser.ui.screens.features.tour.TourViewModel
import com.syleno.mantelematics.R

import app.databinding.TourStartBinding

import model.TourType

class TourStartFragment : BaseBindingFragment<TourStartBinding>(), TourStartHandler {
    /**
     * activityViewModels gives the instance scoped to the host activity, so this page shares it
     * with the activity and its other fragments.
     */
    val tourViewModelLazy: Lazy<TourViewModel> = activityViewModels()
    private val tourViewModel: TourViewModel by tourViewModelLazy
    override val viewModel: BaseViewModel get() = tourViewModel

    override val layoutRes: Int = R.layout.fragment_tour_start

    override fun onCreated(savedInstanceState: Bundle?) {
        binding.setLifecycleOwner(viewLifecycleOwner)
        binding.setHandler(this)

        // From API 33 the typed getSerializable is used; older versions cast safely, so a value of
        // another type gives null.
        val feature = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getSerializable("TOUR_START_TYPE", TourType::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getSerializable("TOUR_START_TYPE") as? TourType
        }

        if (feature != null) {
            binding.setStartInfo(feature.startInfo())
        } else {
            activity?.finish()
        }
    }
}
