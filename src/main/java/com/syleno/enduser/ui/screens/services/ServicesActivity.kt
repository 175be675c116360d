/*
 * Hosts a two-tab fines and licences screen, keeps the tab strip and view pager in step, and runs
 * the permission flow behind a call button. A call click checks CALL_PHONE and asks for it if it
 * is missing. Once it is granted, a confirm dialog opens, and its first-button result, delivered
 * through a fragment result listener under the same tag, starts a phone call. Booleans pushed into
 * callButtonSubject are forwarded to the view model's call button state until the activity is
 * destroyed.
 */
package com.syleno.enduser.ui.screens.services

import android.Manifest.permission.CALL_PHONE
import android.Manifest.permission.CAMERA
import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import com.syleno.enduser.ui.base.BaseActivityWithBinding
import android.content.Intent
import com.syleno.enduser.ui.dialog.generic.DialogType
import com.syleno.enduser.ui.screens.services.fines_and_licences.FinesAndLicencesFragment
import ct.utils.strings.StringRef
import com.syleno.mantelematics.R
import com.google.android.material.tabs.TabLayout
import app.databinding.ActivityServicesBinding
import io.reactivex.rxkotlin.addTo
import adapters.TabAdapter
import com.syleno.enduser.extension.hasPermissions
import com.syleno.enduser.extension.observe
import com.syleno.enduser.extension.print
import android.net.Uri
import contactdialog.ContactDialog
import com.syleno.enduser.ui.screens.services.fines_and_licences.LicencesFragment

class ServicesActivity : BaseActivityWithBinding<ActivityServicesBinding>(), CallClickListener {

    private val viewModel: ServicesViewModel by viewModels()
    private lateinit var tabAdapter:TabAdapter
    private val disposables = io.reactivex.disposables.CompositeDisposable()


    /**
     * Each Boolean emitted here becomes the call button visibility in the view model, and errors
     * are only printed.
     */
    val callButtonSubject: io.reactivex.subjects.PublishSubject<Boolean> =  io.reactivex.subjects.PublishSubject.create<Boolean>()

    override val layoutRes: Int = R.layout.activity_services

    override fun onCallClick() = requestCallPermission()

    /**
     * setupTabs must run before bindViews, because bindViews reads the lateinit tabAdapter and
     * would throw if it were not yet assigned.
     */
    override fun onCreated(bundle: Bundle?) {
        initToolbar(R.string.services, binding.toolbarLayout.toolbar)
        initObservers()
        setupTabs()
        bindViews()
        linkTabsWithPager()
        requestCameraAndStoragePermissions()
        initDialogsListeners()
    }

    private fun setupTabs() {
        tabAdapter = TabAdapter(supportFragmentManager, 1)
        addTab(FinesAndLicencesFragment.newInstance("FINES"), getString(R.string.Fines))
        addTab(LicencesFragment(), getString(R.string.Licences))

        viewModel.selectedTab = 1
    }

    private fun bindViews() {
        binding.lifecycleOwner = this
        binding.adapter = tabAdapter
        binding.viewModel = viewModel
        binding.servicesClickListener = this
    }

    /**
     * Listeners go both ways: selecting a tab moves the pager, and swiping the pager moves the
     * selected tab.
     */
    private fun linkTabsWithPager() {
        binding.tabLayout.addOnTabSelectedListener(TabLayout.ViewPagerOnTabSelectedListener(binding.viewPager))

        binding.viewPager.addOnPageChangeListener(
            TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout)
        )
    }

    /**
     * False is ignored, so a denied call permission leaves the screen as it is.
     */
    private fun showCallConfirmDialog(show: Boolean) {
        if(show) callConfirmDialog.show(supportFragmentManager, callDialogTag)
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.clear()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if(requestCode == REQUEST_CALL_PHONE) {
            // An empty grantResults, as when the request is cancelled, does not open the confirm
            // dialog.
            showCallConfirmDialog(grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED })
        }else if (grantResults.contains(PackageManager.PERMISSION_DENIED) && !cameraAndStorageRequestRepeated) {
            // Any other request that has a denial is asked again once. For example, a denied
            // CAMERA sets the flag and re-requests, and a second denial stops there.
            cameraAndStorageRequestRepeated = true
            requestCameraAndStoragePermissions()
        }
    }

    private val callDialogTag = "CALL_PERMISSION_DIALOG"

    /**
     * Set on the first retry so that camera and storage are re-requested at most once per activity
     * instance.
     */
    private var cameraAndStorageRequestRepeated = false

    private fun initDialogsListeners() {
        // Keyed on the same tag the dialog is shown with, so its button result comes back here;
        // only the FIRST_BTN result, from the button labelled Ok, places the call.
        supportFragmentManager.setFragmentResultListener(callDialogTag, this){ requestKey, bundle ->
            if(ContactDialog.getResult(bundle) == "FIRST_BTN") {
                startActivity(Intent(Intent.ACTION_CALL, Uri.parse("tel:" + getString(R.string.value_fine_call_number))))
            }
        }
    }

    /**
     * Built on first show rather than at creation; it is cancelable, with Ok as the first button
     * and Cancel as the second.
     */
    private val callConfirmDialog by lazy {
        ContactDialog().getDialog(supportFragmentManager, callDialogTag)
            .setType(DialogType.INFO).withCancelable(true)
            .withMessage(StringRef(R.string.call_confirmation_message))
            .withFirstButtonText(StringRef(R.string.Ok))
            .withSecondButtonText(StringRef(R.string.Cancel))
            .withSecondButton(true)
    }

    private fun initObservers() {
        // On each index change, the page fragment is looked up by a tag built from the pager id
        // and the adapter's item id for that index. Only a FinesAndLicencesFragment found there is
        // told it was selected; other pages and a missing fragment are skipped.
        observe(viewModel.tabIndex) { index ->
            index?.let {
                val adapter = binding.adapter!!
                (supportFragmentManager.findFragmentByTag("android:switcher:${binding.viewPager.id}:${adapter.getItemId(it)}") as? FinesAndLicencesFragment)?.let { fragment ->
                    fragment.onSelected()
                }
            }
        }

        callButtonSubject.subscribe({
            viewModel.setCallButtonVisibility(it)
        }, { it.print() }).addTo(disposables)
    }

    /**
     * Titles and fragments are added in the same order, so tab position n and adapter page n refer
     * to the same fragment.
     */
    private fun addTab(fragment: Fragment, title: String) {
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(title))
        tabAdapter.addFragment(fragment, title)
    }


    /**
     * If CALL_PHONE is already held, the dialog shows at once; otherwise the answer arrives in
     * onRequestPermissionsResult under REQUEST_CALL_PHONE.
     */
    private fun requestCallPermission() {
        listOf(CALL_PHONE).also {
            if(!hasPermissions(it)) ActivityCompat.requestPermissions(this, it.toTypedArray(), REQUEST_CALL_PHONE)
            else showCallConfirmDialog(true)
        }
    }

    private fun requestCameraAndStoragePermissions() {
        listOf(CAMERA, READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE).also {
            // Nothing is asked when all three permissions are already granted.
            if(!hasPermissions(it)) ActivityCompat.requestPermissions(this, it.toTypedArray(), REQUEST_PERMISSIONS)
        }
    }

    companion object {
        /**
         * Distinct codes let onRequestPermissionsResult tell the call request apart from the
         * camera and storage request.
         */
        private const val REQUEST_PERMISSIONS = 9080
        private const val REQUEST_CALL_PHONE = 9081
    }

}
