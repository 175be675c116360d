/*
 * Shows the logbook start screen and sends the user either to the logbook activity or to the
 * download flow. In onCreated the fragment binds itself as the click handler, then checks the host
 * activity's intent for a "download_screen" flag and, if it is set, navigates straight to the
 * download destination. The start click logs an analytics event and launches the logbook intent.
 * Download navigation goes through a nav host fragment found by id in the activity's fragment
 * manager, and passes along whether it was triggered by the intent.
 */
package com.syleno.enduser.ui.screens.trips.logbook.getstart

import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.syleno.enduser.ui.base.BaseFragment2
import com.syleno.enduser.ui.base.BaseViewModel
import com.syleno.mantelematics.R
import databinding.FragmentStartLogBookBinding
import handler.GetStartLogBookHandler
import util.Analytics

class GetStartLogBookFragment : BaseFragment2<FragmentStartLogBookBinding >(), GetStartLogBookHandler {
    override val layoutRes: Int
        get() = R.layout.fragment_start_log_book

    private val viewModelDelegate by viewModels<GetStartLogBookViewModel>()
    /**
     * The base class gets the view model as a plain BaseViewModel, while the typed delegate stays
     * private.
     */
    override val viewModel: BaseViewModel get() = getStartViewModel()
    private fun getStartViewModel() = viewModelDelegate


    override fun onCreated(savedInstanceState: Bundle?) {
        initObserver()
        openDownloadIfRequested()
    }

    private fun initObserver() {
        binding.setLifecycleOwner(this)
        binding.setHandler(this)
    }

    private fun openDownloadIfRequested() {
        // The flag is read from the activity's intent, not from fragment arguments. The comparison
        // with true turns a missing intent into false.
        val shouldOpen = requireActivity().intent?.getBooleanExtra("download_screen", false) == true
        if (shouldOpen) {
            openDownloadScreen(true)
        }
    }

    override fun onLogBookStartClicked() {
        Analytics.logEvent(
            requireContext(),
            "logbookGetStarted",
            "clicked",
            null
        )
        val intent = callManager.getLogBookIntent(getHostActivity())
            .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        startActivity(intent)
    }

    override fun onDownloadClicked() {
        openDownloadScreen()
    }

    fun openDownloadScreen(fromIntent: Boolean = false) {
        Analytics.logEvent(
            requireContext(),
            "downloadLogbook",
            "clicked",
            null
        )
        // This uses the download nav host's controller rather than this fragment's own. If no
        // fragment has that id, the safe calls make the navigation a no-op.
        val navHost = requireActivity().supportFragmentManager
            .findFragmentById(R.id.navDownloadLogBook)
        navHost?.findNavController()?.navigate(
            R.id.action_open_downloadLogBookFragment,
            bundleOf("download_screen" to fromIntent)
        )
    }
}
