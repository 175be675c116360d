package com.syleno.enduser.ui.screens.features.trips.logbook.download

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import callbacks.FragmentResultCallback
import com.syleno.enduser.data.trips.DownLoadOptions
import com.syleno.enduser.ui.base.BaseViewModel
import com.syleno.enduser.ui.base.ClickActionListener
import com.syleno.enduser.ui.screens.pickers.vehicle_picker.VeldeRexViewModel
import com.syleno.mantelematics.BuildConfig
import com.syleno.mantelematics.R
import common.observeValue
import androidx.core.content.ContextCompat
import app.databinding.DownloadLogBookBinding
import app.dialogs.DownloadProgressDialog
import app.hilt.fragment.DownloadLogBookFragmentArgs
import app.hilt.fragment.DownloadLogBookFunctionAdapter
import app.hilt.fragment.DownloadLogBookHandler
import app.hilt.fragment.DownloadLogBookLambda0
import app.hilt.fragment.DownloadLogBookLambda1
import app.hilt.fragment.DownloadOptionAdapter
import app.hilt.fragment.DownloadOptionClickFunction
import app.hilt.fragment.TalroToFragment
import events.AppEvents
import app.util3.MiscUtils
import okhttp3.ResponseBody
import observers.LiveDataObserver
import app.ui.result.CallbackDispatcher
import app.ui.LayoutUtils
import java.io.File
import java.util.Calendar

/**
 * Fragment for downloading logbook reports.
 * Allows the user to select a date range and file format,
 * then delegates to the ViewModel to perform the download.
 */
class DownloadLogBookFragment : TalroToFragment<DownloadLogBookBinding>(),
    DownloadLogBookHandler {

    companion object {
        /** The permission dialog's neutral value (the permission result handler reads it). */
        const val ZERO_VALUE = 0

        /**
         * Opens the downloaded file using an Intent, or shows an error if no viewer is installed.
         * In share mode the file is shared instead.
         *
         * @param fragment the current fragment instance.
         * @param fileUri the URI of the saved file to open.
         */
        fun openDownloadedFile(fragment: DownloadLogBookFragment, fileUri: Uri?) {
            // A null URI is what saveResponseToFile returns when no file could be created, so
            // nothing is opened, shared or reported.
            if (fileUri == null) {
                return
            }
            // Share mode takes precedence. The file is handed to the share flow and the viewer
            // intent is never built.
            if (fragment.isShareMode) {
                try {
                    val context = fragment.requireContext()
                    MiscUtils.shareFile(context, fileUri)
                } catch (e: Exception) {
                    // Sharing failures are ignored
                }
                return
            }
            val selectedOption = fragment.downloadViewModel.selectedOption.value
            // The MIME type follows the currently selected option, for example "application/pdf"
            // for PDF. With no selection the type stays null.
            val mimeType = selectedOption?.fileTypeForShare
            try {
                val context = fragment.requireContext()
                Intent(Intent.ACTION_VIEW).apply {
                    setDataAndType(fileUri, mimeType)
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or
                        Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_GRANT_READ_URI_PERMISSION
                }.also { intent ->
                    context.startActivity(intent)
                }
            } catch (error: ActivityNotFoundException) {
                // With no app able to view the file, the selected option's errorMessage string is
                // shown. With no selection the dialog message is empty.
                val dialog = fragment.infoDialogs
                val message = fragment.downloadViewModel.selectedOption.value
                    ?.let { fragment.getString(it.errorMessage) }
                    .orEmpty()
                dialog.showInfoDialog(message)
            }
        }
    }

    // Holds fragment arguments such as toolbar settings and title
    val args: DownloadLogBookFragmentArgs by navArgs()

    /**
     * This is assigned in initViews, so reading it before onCreated throws
     * UninitializedPropertyAccessException.
     */
    lateinit var progressDialog: DownloadProgressDialog

    // Flag indicating whether sharing mode is active
    var isShareMode: Boolean = false
        /**
         * Only this fragment changes share mode, and openDownloadedFile reads it from the
         * companion.
         */
        set

    private lateinit var adapter: DownloadOptionAdapter
    /**
     * The cast assumes viewModelDelegate yields a DownloadLogBookViewModel. Any other type throws
     * ClassCastException on first access.
     */
    val downloadViewModel: DownloadLogBookViewModel
        get() = viewModelDelegate.value as DownloadLogBookViewModel
    override val viewModel: BaseViewModel get() = downloadViewModel
    /**
     * Both delegates are lazy, so the view models are resolved on first access, not at
     * construction.
     */
    private val viewModelDelegate = lazy(DownloadLogBookLambda0(this@DownloadLogBookFragment, 0))
    private val veldeRexDelegate = lazy(DownloadLogBookLambda0(this@DownloadLogBookFragment, 3))

    override val layoutRes: Int
        get() = R.layout.fragment_download_log_book

    /** The vehicle picker's view model, shared through the screen's graph. */
    val veldeRexViewModel: VeldeRexViewModel
        get() = veldeRexDelegate.value as VeldeRexViewModel

    /** The file format list's adapter. */
    val downloadOptionAdapter: DownloadOptionAdapter
        get() = adapter

    /** Opens (or, in share mode, shares) the downloaded file. */
    fun openDownloadedFile(fileUri: Uri?) = openDownloadedFile(this, fileUri)

    /**
     * 366 days allows a full leap year.
     */
    val maxRangeDays: Int = 366

    /**
     * Initializes the fragment: sets up toolbar, RecyclerView adapter,
     * binds ViewModel, observes events, and prepares file storage permissions.
     */
    override fun onCreated(savedInstanceState: Bundle?) {
        initViews()
    }


    /**
     * These permissions matter only for the direct Downloads write below Q. From Q onward,
     * MediaStore is used and no request is made.
     */
    val storagePermissions = arrayOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE
    )

    /**
     * This is registered as a property initializer so registration happens during construction.
     * The Activity Result API requires this before the fragment is started.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(),
            CallbackDispatcher(1, this@DownloadLogBookFragment) as androidx.activity.result.ActivityResultCallback<Map<String, Boolean>>
        )

    /**
     * This key is the one the permission dialog result listener is registered under in initViews.
     */
    @JvmField val permissionDialogKey = "PERMISSION_DIALOG"
    @JvmField val permissionRelayKey = "PERMISSION_DIALOG_RELAY_RESULT"

    /**
     * Ensures required storage permissions are granted before an action executes.
     * Used primarily for legacy Android versions (< Q).
     *
     * @param permissions list of permissions to request
     * @param onGranted lambda executed once all permissions are granted.
     */
    fun runWithStoragePermission(
        permissions: Array<String>,
        onGranted: () -> Any?
    ) {
        // From Q (API 29) files go through MediaStore, so the action runs without any permission
        // check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            onGranted.invoke()
            return
        }
        // A detached fragment (null context) counts as not granted, so a request is launched
        // instead of running the action.
        val allGranted = permissions.all {
            val currentContext = context
            currentContext != null &&
                ContextCompat.checkSelfPermission(currentContext, it) == PackageManager.PERMISSION_GRANTED
        }
        if (allGranted) {
            onGranted.invoke()
        } else {
            // onGranted is not called here. The outcome is delivered to the CallbackDispatcher
            // given to the launcher.
            permissionLauncher.launch(permissions)
        }
    }

    /**
     * Handles layout binding, RecyclerView setup, ViewModel attachment,
     * and adapter initialization. Also handles back press behavior.
     */
    private fun initViews() {
        with(args) {
            // Configure toolbar
            if (hasToolbar) {
                binding.toolbar.apply {
                    // A missing title gives an empty toolbar title rather than null.
                    title = toolbarTitle?.getString(this@DownloadLogBookFragment.resources).orEmpty()
                    (activity as AppCompatActivity).setSupportActionBar(this)
                    (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
                    (activity as AppCompatActivity).supportActionBar?.show()
                    setNavigationOnClickListener(ClickActionListener(4, this@DownloadLogBookFragment))
                    LayoutUtils.fadeInAndShow(binding.toolbar, null)
                }
            } else {
                LayoutUtils.fadeOutAndHide(binding.toolbar, null)
            }
        }

        progressDialog = DownloadProgressDialog(requireContext())

        // Setup RecyclerView
        val recyclerView = binding.recyclerView
        recyclerView.apply {
            isNestedScrollingEnabled = true
            layoutManager = LinearLayoutManager(context)
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            // setHasFixedSize(true) assumes adapter content changes never change the list's own
            // size.
            setHasFixedSize(true)
            // The adapter is also stored in the fragment's adapter field so it can be reached
            // outside this block.
            adapter = DownloadOptionAdapter(
                DownloadOptionClickFunction(this@DownloadLogBookFragment)
            ).also { this@DownloadLogBookFragment.adapter = it }
        }

        // Bind ViewModel to layout
        binding.apply {
            // Without a lifecycle owner, LiveData bound in the layout would not update the views.
            lifecycleOwner = this@DownloadLogBookFragment
            viewModel = downloadViewModel
            // This exposes the fragment to the layout as its DownloadLogBookHandler.
            state = this@DownloadLogBookFragment
        }

        // Observe all ViewModel LiveData and EventLiveData
        downloadViewModel.apply {
            // Each stream is routed to a handler on this fragment. AppEvents.updates is app-wide
            // rather than owned by this ViewModel.
            observeValue(selectionEvents, DownloadLogBookLambda1(this@DownloadLogBookFragment, 1))
            observeValue(fileTypes, DownloadLogBookFunctionAdapter(0, this@DownloadLogBookFragment))
            observeValue(options, DownloadLogBookFunctionAdapter(1, this@DownloadLogBookFragment))
            observeValue(range, DownloadLogBookFunctionAdapter(2, this@DownloadLogBookFragment))
            observeValue(error, DownloadLogBookLambda1(this@DownloadLogBookFragment, 2))
            observeValue(message, DownloadLogBookFunctionAdapter(3, this@DownloadLogBookFragment))
            observeValue(loading, DownloadLogBookFunctionAdapter(4, this@DownloadLogBookFragment))
            observeValue(AppEvents.updates, DownloadLogBookFunctionAdapter(5, this@DownloadLogBookFragment))
        }

        // Observe selected vehicle from picker
        (veldeRexDelegate.value as VeldeRexViewModel).apply {
            // This observer is tied to viewLifecycleOwner so it is removed with the view and not
            // duplicated when the view is recreated.
            selectedVehicle.observe(
                viewLifecycleOwner,
                LiveDataObserver(20, DownloadLogBookLambda1(this@DownloadLogBookFragment, 3))
            )
        }

        // Handle back press
        activity?.apply {
            onBackPressedDispatcher?.let {
                // The back callback is also tied to viewLifecycleOwner and goes away with the
                // view.
                it.addCallback(
                    viewLifecycleOwner,
                    onBackPressed = DownloadLogBookLambda1(this@DownloadLogBookFragment, 0)
                )
            }
        }

        // Register permission dialog relay
        parentFragmentManager.setFragmentResultListener(
            permissionDialogKey,
            this,
            FragmentResultCallback(9, this@DownloadLogBookFragment)
        )
        // On P and below, storage permissions are requested as soon as the view is set up, not
        // only when a download starts.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            permissionLauncher.launch(storagePermissions)
        }
    }

    /**
     * Saves the downloaded network response stream into a file in the Downloads directory.
     *
     * For Android SDK >= Q (API 29), MediaStore is used; for lower versions,
     * the direct external storage directory is used.
     *
     * @param response the [ResponseBody] containing the file stream.
     * @return [Uri] of the saved file or null if it could not be created.
     */
    fun saveResponseToFile(response: ResponseBody): Uri? {
        val context = requireContext()
        // The millisecond prefix keeps repeated downloads from clashing, for example
        // "1700000000000_logBook.pdf".
        val timestamp = Calendar.getInstance().timeInMillis
        val selectedOption = downloadViewModel.selectedOption.value
        // With no selected option, the extension becomes the text "null".
        val fileName = "${timestamp}_logBook.${selectedOption?.format}"

        val uri: Uri? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val contentValues = ContentValues().apply {
                put(MediaStore.Downloads.DISPLAY_NAME, fileName)
                put(MediaStore.Downloads.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS)
            }
            val resolver = context.contentResolver
            // insert may return null. In that case nothing is written and null is returned.
            val insertUri = resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, contentValues)
            insertUri?.let {
                // If no output stream opens, the inserted entry stays empty but its URI is still
                // returned.
                resolver.openOutputStream(it)?.use { output ->
                    response.byteStream().copyTo(output)
                }
                it
            }
        } else {
            // Below Q the file is written straight into the public Downloads folder, which needs
            // the storage permissions above.
            val destFolder = File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString()
            )
            val file = File(destFolder, fileName)
            file.outputStream().use { output ->
                response.byteStream().copyTo(output)
            }
            // This turns the file path into a content URI under "<applicationId>.provider". That
            // authority must match a FileProvider declared in the manifest.
            FileProvider.getUriForFile(context, BuildConfig.APPLICATION_ID + ".provider", file)
        }
        return uri
    }
}
