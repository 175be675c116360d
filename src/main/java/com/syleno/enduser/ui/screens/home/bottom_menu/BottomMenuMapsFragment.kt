/*
 * Lets the user pick one of three map tile types from a bottom menu and highlights the current
 * choice. The fragment shares HomeViewModel with its activity. Taps post a MapType into mMapTiles,
 * and an observer on that same LiveData redraws the selection backgrounds. The highlight therefore
 * changes only after the posted value comes back through observation, not directly on tap. The
 * menu icon closes the panel by posting false to openMapTiles.
 */
package com.syleno.enduser.ui.screens.home.bottom_menu

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import com.syleno.enduser.ui.base.BaseBindingFragment
import com.syleno.enduser.ui.base.BaseViewModel
import com.syleno.enduser.ui.components.views.maps.MapConstants
import com.syleno.enduser.ui.screens.home.HomeViewModel
import com.syleno.mantelematics.R
import app.databinding.AbstractHomeSettingsBinding
import extensions.observe
import extensions.setSafeOnClickListener

class BottomMenuMapsFragment : BaseBindingFragment<AbstractHomeSettingsBinding>() {
    /**
     * Scoped to the activity, so the map screen and this menu read and write the same mMapTiles
     * and openMapTiles.
     */
    private val homeViewModel: HomeViewModel by activityViewModels()
    override val layoutRes: Int = R.layout.fragment_bottom_menu_maps
    override val viewModel: BaseViewModel? = null

    override fun onCreated(savedInstanceState: Bundle?) {
        iniObserver()
        initListeners()
    }

    private fun iniObserver() {
        // Null values are skipped, so the previous highlight stays; a value already set is
        // delivered once the observer becomes active.
        observe(homeViewModel.mMapTiles) {
            it?.let { updateSelection(it) }
        }

        // The lifecycle owner lets layout expressions bound to homeViewModel's LiveData refresh
        // while the view is active.
        binding.apply {
            lifecycleOwner = this@BottomMenuMapsFragment
            homeViewModel = this@BottomMenuMapsFragment.homeViewModel
        }
    }

    private fun initListeners() {
        binding.menuIcon.apply {
            setOnClickListener {
                // postValue hands the value to the main thread later, so observers see it after
                // this click returns.
                homeViewModel.openMapTiles.postValue(false)
            }
        }

        binding.imgMapDefault.setSafeOnClickListener {
            // The type is posted only when it differs from the current one, so tapping the
            // already chosen map does nothing.
            if (homeViewModel.mMapTiles.value != MapConstants.MapType.DEFAULT_MAP)
                homeViewModel.mMapTiles.postValue(MapConstants.MapType.DEFAULT_MAP)
        }

        binding.imgMapGoogle.setSafeOnClickListener {
            if (homeViewModel.mMapTiles.value != MapConstants.MapType.GOOGLE_MAP)
                homeViewModel.mMapTiles.postValue(MapConstants.MapType.GOOGLE_MAP)
        }

        binding.imgMapSatellite.setSafeOnClickListener {
            if (homeViewModel.mMapTiles.value != MapConstants.MapType.SATELLITE_MAP)
                homeViewModel.mMapTiles.postValue(MapConstants.MapType.SATELLITE_MAP)
        }
    }

    /**
     * For DEFAULT_MAP, GOOGLE_MAP and SATELLITE_MAP, exactly one image gets bg_choosen_map and the
     * other two are cleared; for example, SATELLITE_MAP highlights imgMapSatellite only. Any other
     * MapType leaves the backgrounds as they were.
     */
    private fun updateSelection(it: MapConstants.MapType) {
        when (it) {
            MapConstants.MapType.DEFAULT_MAP -> {
                binding.imgMapSatellite.background = null
                binding.imgMapGoogle.background = null
                binding.imgMapDefault.background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.bg_choosen_map)
            }

            MapConstants.MapType.GOOGLE_MAP -> {
                binding.imgMapSatellite.background =
                    null
                binding.imgMapGoogle.background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.bg_choosen_map)
                binding.imgMapDefault.background = null
            }

            MapConstants.MapType.SATELLITE_MAP -> {
                binding.imgMapSatellite.background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.bg_choosen_map)
                binding.imgMapGoogle.background =
                    null
                binding.imgMapDefault.background = null
            }

            else -> {}
        }
    }

}
