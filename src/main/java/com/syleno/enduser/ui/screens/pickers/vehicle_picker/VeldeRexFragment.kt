package com.syleno.enduser.ui.screens.pickers.vehicle_picker

import android.graphics.Rect
import android.os.Bundle
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.fragment.findNavController
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.syleno.mantelematics.R
import app.databinding.VeldeRexBinding
import javax.inject.Inject
import app.ui.fadeInAndShow
import app.ui.fadeOutAndHide
import velderex.BindingHiltFragment
import velderex.PickerClickListener
import velderex.VehicleListAdapter
import velderex.VeldeRexFragmentArgs

class VeldeRexFragment : BindingHiltFragment<VeldeRexBinding>() {

    // Shared with the screen that opened the picker through its graph (graphOwner), which reads the
    // picked vehicle; without that graph on the back stack the picker keeps its own.
    private val viewModelLazy by lazy {
        if (runCatching { findNavController().getBackStackEntry(args.graphOwner) }.isSuccess)
            hiltNavGraphViewModels<VeldeRexViewModel>(args.graphOwner) else viewModels<VeldeRexViewModel>()
    }
    override val viewModel: VeldeRexViewModel
        get() = viewModelLazy.value
    private val args: VeldeRexFragmentArgs by navArgs()
    override val layoutRes = R.layout.fragment_vehicle_picker

    @Inject
    lateinit var vehicleListAdapter: VehicleListAdapter

    override fun onCreated(savedInstanceState: Bundle?) {


        with(binding) {
            lifecycleOwner = viewLifecycleOwner
            setFragment(this@VeldeRexFragment)

            setHandler(args)
            setViewModel(this@VeldeRexFragment.viewModel)

            if (args.hasToolbar) {

                toolbar.title = args.toolbarTitle?.getString(resources).orEmpty()
                (activity as AppCompatActivity).setSupportActionBar(toolbar)
                (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
                (activity as AppCompatActivity).supportActionBar?.show()
                toolbar.setNavigationOnClickListener(PickerClickListener(this@VeldeRexFragment, 1))
                toolbar.fadeInAndShow(null)
            } else toolbar.fadeOutAndHide(null)
            vehicleList.apply {
                adapter = vehicleListAdapter
                layoutManager = LinearLayoutManager(context)
                (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            }

            vehicleListAdapter.setVehicleClickListener {
                this@VeldeRexFragment.viewModel.selectVehicle(it)
            }
            vehicleListAdapter.setGenericClickListener {
                this@VeldeRexFragment.viewModel.updateVehicles(null)
            }
            // Clearing the text (PickerClickListener 0 also hides the keyboard) makes the watcher
            // filter with an empty string, which matches every vehicle that has a registration.
            searchInputLayout.setEndIconOnClickListener(PickerClickListener(this@VeldeRexFragment, 0))

            this@VeldeRexFragment.viewModel.vehicleList.observe(viewLifecycleOwner, Observer {
                vehicleListAdapter.submitList(it)
            })
            // The fleet is listed when the picker first opens.
            if (this@VeldeRexFragment.viewModel.vehicleList.value.isNullOrEmpty()) this@VeldeRexFragment.viewModel.updateVehicles(null)

            searchInput.addTextChangedListener(this@VeldeRexFragment.viewModel.searchWatcher)

            searchInput.viewTreeObserver.addOnGlobalLayoutListener {
                val r = Rect()
                view?.getWindowVisibleDisplayFrame(r)
                val screenHeight: Int = view?.rootView?.height ?: 0

                // r.bottom is the position above soft keypad or device button.
                // if keypad is shown, the r.bottom is smaller than that before.
                val keypadHeight: Int = screenHeight - r.bottom

                // Example: root height 2000 and visible bottom 1200 give 800, above 300, so the
                // keyboard counts as open and the list scrolls toward its end.
                if (keypadHeight > screenHeight * 0.15) { // 0.15 ratio is perhaps enough to determine keypad height.
                    // keyboard is opened
                    vehicleList.smoothScrollToPosition(this@VeldeRexFragment.viewModel.vehicleList.value?.size ?: 0)
                }
            }

            // Disabling itself before re-dispatching lets the next callback or the default back
            // handling run instead of this one again; re-enabling keeps it registered for the next
            // press.
            activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {
                isEnabled = false
                activity?.onBackPressedDispatcher?.onBackPressed()
                isEnabled = true
            }
        }
    }

    override fun onDestroyView() {
        // The watcher lives in the view model and is added to each new view's field, so it is
        // detached here before the view goes away.
        binding.searchInput.removeTextChangedListener(viewModel.searchWatcher)

        super.onDestroyView()
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
