package com.syleno.enduser.ui.screens.product_services.obrovan.camera_list

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.addCallback
import androidx.annotation.LayoutRes
import androidx.fragment.app.viewModels
import app.camera.list.CameraListAdapter
import app.camera.list.CameraListCallbacks
import app.camera.list.CameraListFunctionRefs
import app.camera.list.CameraListHost
import app.camera.list.TalroToFragment
import com.syleno.enduser.data.obrovan.VehicleObroVanItem
import com.syleno.enduser.ui.base.BaseViewModel
import com.syleno.enduser.ui.screens.product_services.obrovan.ObroVanActivity
import com.syleno.mantelematics.R
import app.common.EventObserver
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.BaseToolbarBinding
import app.databinding.CameraListBinding
import javax.inject.Inject

@AndroidEntryPoint
class CameraListFragment : TalroToFragment<CameraListBinding>(), CameraListHost {

    companion object {
        const val DEFAULT_FLAGS = 0
    }

    private val cameraListViewModel: CameraListViewModel by viewModels()

    @Inject
    lateinit var listCameraAdapter: CameraListAdapter

    @get:LayoutRes
    override val layoutRes: Int = R.layout.fragment_camera_list

    override val viewModel: CameraListViewModel
        get() = cameraListViewModel

    override fun onCreated(savedInstanceState: Bundle?) {
        binding.lifecycleOwner = this
        binding.dataSource = this
        binding.viewModel = cameraListViewModel
        val bundle = arguments
        // "extra_camera" must match the key VehiclesCameraFragment uses when navigating here.
        // Without it, setCameras is never called and the list keeps its initial empty value.
        if (bundle != null && bundle.containsKey("extra_camera")) {
            val item: VehicleObroVanItem = gson.fromJson(
                bundle.getString("extra_camera"), VehicleObroVanItem::class.java
            )
            cameraListViewModel.setCameras(item)
        }
        // Any non-null message shows a long toast and then finishes the whole activity, not just
        // this screen.
        EventObserver.observe(this, cameraListViewModel.message) { message: Any? ->
            val msg = message as String? ?: return@observe Unit
            Toast.makeText(requireContext(), msg, Toast.LENGTH_LONG).show()
            requireActivity().finish()
        }
        // The stream of the picked camera, the cameras still offered, and whether the player is
        // shown are handled by CameraListFunctionRefs (kinds 0, 1 and 2). Closing the player resets
        // the stream to null, which is not delivered, so a recreated view does not reopen it.
        EventObserver.observeEvent(this, cameraListViewModel.turnOnCamera, CameraListFunctionRefs(0, this))
        EventObserver.observe(this, cameraListViewModel.cameras, CameraListFunctionRefs(1, this))
        EventObserver.observe(this, cameraListViewModel.isEmpty, CameraListFunctionRefs(2, this))

        binding.cameraRecycler.adapter = listCameraAdapter
        // A picked camera is stored and its stream is turned on (CameraListCallbacks kind 0).
        listCameraAdapter.onItemClick = CameraListCallbacks(this, 0)
        // Back closes the player first; otherwise it finishes the activity. The callback is bound
        // to the view lifecycle, so it is removed along with the view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            if (cameraListViewModel.isVideoEmpty.value == true) {
                cameraListViewModel.mutableIsEmpty.value = false
            } else {
                requireActivity().finish()
            }
        }

        // Wires the player to the host toolbar and containers for full-screen switching
        binding.videoWebview.configureFullScreen(
            ((requireActivity() as ObroVanActivity).binding as BaseToolbarBinding).toolbar,
            binding.frameRoot,
            requireActivity(),
            ((requireActivity() as ObroVanActivity).binding as BaseToolbarBinding).container,
            binding.settingsButton,
            binding.cameraContainer,
            binding.backButton
        )
    }

    private var isMuteOn = true

    /**
     * The same script call is sent on every tap. Only the local flag decides which icon is shown;
     * because it starts true, the first tap shows the mute-off icon.
     */
    override fun toggleMute() {
        binding.videoWebview.webView?.loadUrl("javascript:muteVideo()")
        binding.videoWebview.webView?.requestFocus()

        isMuteOn = !isMuteOn // Toggle the state

        if (isMuteOn) {
            binding.subtitleText.text = getString(R.string.icon_mute_on) // Set "Mute On" icon
            binding.statusText.text = getString(R.string.icon_mute_on) // Set "Mute On" icon
        } else {
            binding.subtitleText.text = getString(R.string.icon_mute_off) // Set "Mute Off" icon
            binding.statusText.text = getString(R.string.icon_mute_off) // Set "Mute Off" icon
        }
    }
}
