/*
 * Shows the selected vehicle's camera angles and plays one camera in a web view. Clicking a camera
 * goes to the view model. When the view model's turnOnCamera event arrives, the player is enabled,
 * the titles are set, the list shows only the other cameras and the stream URL starts. When
 * enabled turns false, the vehicle's camera list and title come back and the video stops. The view
 * model's LiveData (enabled, selectedCamera, selectedVehicle and cameraAngles) holds the shared
 * state that these handlers read and write.
 */
package com.syleno.enduser.ui.screens.obrovan.camera_list

import android.os.Bundle
import androidx.activity.addCallback
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.syleno.enduser.data.obrovan.TurnOnCamera
import com.syleno.enduser.data.obrovan.VehicleObroVanItem
import com.syleno.enduser.ui.base.BaseViewModel
import com.syleno.enduser.ui.screens.obrovan.ObroVanActivity
import com.syleno.mantelematics.R
import javax.inject.Inject
import l3.FragmentCameraListBinding
import com.syleno.enduser.extension.observe
import app.common.observeEvent
import p5.BaseFragment
import p5.CameraListAdapter
import qi.Y

class CameraListFragment : BaseFragment<FragmentCameraListBinding>() {

    /**
     * This one adapter shows both the full camera list and, while a camera plays, the list without
     * the camera that is playing.
     */
    @Inject
    lateinit var listCameraAdapter: CameraListAdapter

    override fun getLayoutRes(): Int {
        return R.layout.fragment_camera_list
    }

    override fun getViewModel(): BaseViewModel {
        return cameraViewModel
    }

    private val cameraViewModel: CameraListViewModel by viewModels()

    override fun onCreated(savedInstanceState: Bundle?) {
        // Binding and loading the vehicle come before the observers attach. setupFullScreen
        // requires the host to be ObroVanActivity.
        bindViewModel()
        loadCameraArgument()

        observeViewModel()

        setupAdapter()

        // setup backPRess
        setupBackPress()

        // setup full screen
        setupFullScreen()


    }


    private fun loadCameraArgument() {
        // Null arguments, or arguments without the key, leave no vehicle selected. Titles and
        // camera lists built from selectedVehicle then fall back to null or an empty string.
        arguments?.let {
            // The argument holds a VehicleObroVanItem as JSON. Without the key, no vehicle is
            // selected.
            if (it.containsKey("extra_camera")) {
                cameraViewModel.selectVehicle(
                    gson.fromJson(
                        it.getString("extra_camera"), VehicleObroVanItem::class.java
                    )
                )
            }
        }
    }

    private fun setupAdapter() {
        binding.rvCameraList.adapter = listCameraAdapter
        // The click only hands the camera value to selectCamera. The player changes only when
        // turnOnCamera is observed.
        listCameraAdapter.setClickListener {
            cameraViewModel.selectCamera(it)
        }
    }

    private fun setupBackPress() {
        // Tying the callback to viewLifecycleOwner removes it when the view is destroyed. While
        // the player is enabled, back only closes it, and the enabled observer then restores the
        // list and stops the video.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            if (cameraViewModel.enabled.value == true) {
                cameraViewModel.setEnabled(false)
            } else {
                if (requireActivity().supportFragmentManager.findFragmentById(R.id.navActiveVideo) != null) {
                    requireActivity().supportFragmentManager.findFragmentById(R.id.navActiveVideo)?.findNavController()
                        ?.v()
                }
            }
        }
    }


    private fun bindViewModel() {
        // Without a lifecycle owner, LiveData used in the layout's binding expressions would not
        // update the views.
        binding.lifecycleOwner = this
        binding.viewModel = cameraViewModel
    }


    private fun setupFullScreen() {
        // Both casts throw ClassCastException if the host activity is not ObroVanActivity.
        binding.videoWebview.configureFullScreen(
            (requireActivity() as ObroVanActivity).getToolbar(),
            binding.fullScreenFrame, requireActivity(),(requireActivity() as ObroVanActivity).getRootView(),
            binding.ivFullScreen,binding.fullScreenContainer,binding.ivExitFullScreen
        )
    }

    private fun observeViewModel() {
        observeEvent(this@CameraListFragment, cameraViewModel.turnOnCamera,::turnOnCamera)
        observe(this@CameraListFragment, cameraViewModel.cameraAngles, ::cameraListItems)
        observe(this@CameraListFragment, cameraViewModel.enabled,::changeVideoPlayerVisibility)
    }

    /**
     * The incoming event object is used only for its HTTPS URL. A null event or URL passes null to
     * setVideo.
     */
    private fun turnOnCamera(turnOnCamera: TurnOnCamera?) {
        cameraViewModel.setEnabled(true)
        cameraViewModel.setTitle(
            getString(
                R.string.camera_number, cameraViewModel.selectedCamera.value
            )
        )

        (requireActivity() as ObroVanActivity).changeToolbarTitle(((cameraViewModel.selectedVehicle.value as VehicleObroVanItem?))?.vehicleInfo?.registration)

        val list = ArrayList<String>()

        // The selected camera is filtered out. For example, with selectedCamera "2", every "2"
        // from Y() is dropped, so only the other cameras can be picked.
        cameraViewModel.cameraAngles.value?.let { camera ->
            list.addAll(camera.Y().filter { it != cameraViewModel.selectedCamera.value })
        }
        listCameraAdapter.setCollection(
            list
        )
        binding.videoWebview.setVideo(userVideo = (turnOnCamera?.url?.url_https))
    }

    private fun changeVideoPlayerVisibility(enabled: Boolean?) {
        // Only an explicit false acts. True and null leave the player and titles unchanged.
        if (enabled == false) {
            (requireActivity() as ObroVanActivity).changeToolbarTitle(
                getString(R.string.live_vision)
            )
            // This resets the angles from the vehicle's active_cameras. Through the cameraAngles
            // observer, the adapter gets the full list back.
            cameraViewModel.setCameraAngles(
                (cameraViewModel.selectedVehicle.value as VehicleObroVanItem?)?.vehicleInfo?.active_cameras
            )

            cameraViewModel.setTitle(((cameraViewModel.selectedVehicle.value as VehicleObroVanItem?)?.vehicleInfo?.registration)
                ?: "")

            binding.videoWebview.stopVideo2()
        }
    }

    private fun cameraListItems(list: List<String>?) {
        // A null list is ignored, so the adapter keeps its previous items.
        if (list != null) {
            listCameraAdapter.setCollection(
                list
            )
        }
    }

    companion object

}
