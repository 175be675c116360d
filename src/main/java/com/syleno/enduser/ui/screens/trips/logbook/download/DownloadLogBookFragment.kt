/*
 * Lets the user choose a log book file format, a date range and a vehicle, then downloads the log
 * book, saves it to a file, and opens or shares it. The open and share buttons set openOnDownload
 * and either start a download or reuse the Uri already stored in the view model. The downloaded
 * body goes from the apiResult observer into saveResponseToFile, and then into setFileUri. Setting
 * the Uri fires the fileUri observer, which opens or shares the file. Picking a new option or date
 * range clears the Uri, so the next click downloads again.
 */
package com.syleno.enduser.ui.screens.trips.logbook.download

import android.Manifest
import android.content.ActivityNotFoundException
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.activity.addCallback
import androidx.core.util.Pair
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.syleno.enduser.data.daterangepicker.DateRangePickerCustomAttributes
import com.syleno.enduser.data.trips.DownLoadOptions
import com.syleno.enduser.extension.showDateRangePicker
import com.syleno.enduser.network.apimodel.FleetVehicleModel
import com.syleno.enduser.ui.base.BaseViewModel
import com.syleno.enduser.ui.dialog.generic.DialogType
import com.syleno.enduser.utils.strings.StringRef
import com.syleno.mantelematics.R
import common.BaseFragment
import common.DownloadOptionAdapter
import common.LogBookDownloadListener
import databinding.FragmentDownloadLogBookBinding
import dialog.ContactDialog
import extensions.dateFormatted
import extensions.formatter
import extensions.observe
import extensions.openFile
import extensions.saveToPreQ
import extensions.shareFile
import extensions.toDate
import extensions.today
import extensions.utc
import factory.DataFactory
import okhttp3.ResponseBody
import progress.ProgressDialog
import java.io.IOException
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import javax.inject.Inject
import kotlin.math.abs

class DownloadLogBookFragment : BaseFragment<FragmentDownloadLogBookBinding>(), LogBookDownloadListener {
    @Inject
    lateinit var downloadOptionAdapter: DownloadOptionAdapter

    @Inject
    lateinit var dataFactory: DataFactory

    /**
     * The date filters, the selected option, the cached file Uri and the progress state all live
     * in this view model, so the fragment keeps only the calendars and flags below.
     */
    private val logBookViewModel: DownloadLogBookViewModel by viewModels()
    override fun getViewModel(): BaseViewModel = logBookViewModel
    /**
     * Holds the chosen begin day at midnight; if it is null, updateTripBeginDate stops before it
     * sends any start filter.
     */
    private var selectedBeginDate: Calendar? = null
    /**
     * These must be set by initView before the dateRange observer can call updateTripBeginDate or
     * updateTripEndDate, or the first access throws.
     */
    private lateinit var mTripBeginDateRequest: Calendar
    private lateinit var mTripEndDateRequest: Calendar
    private var progressDialog: ProgressDialog? = null
    /**
     * Decides whether a stored Uri is opened (true) or shared (false); each button sets it before
     * the download that it may start.
     */
    private var openOnDownload: Boolean = false
    private var isDownloadScreen: Boolean = false
    /**
     * The date range picker receives this as its day limit.
     */
    private val maxDays = 366
    private val permissionDialogTag = "PERMISSION_DIALOG"
    /**
     * Built lazily once and reused whenever a storage permission is denied; the tag also keys the
     * fragment result listener that reads its buttons.
     */
    private val permissionDialog by lazy {
        ContactDialog().getDialog(parentFragmentManager, permissionDialogTag)
            .setType(DialogType.INFO)
            .setDialogCancelable(false).setMessage(
                StringRef(R.string.lbl_storage_permission)
            ).setFirstButtonText(StringRef(R.string.Ok)).setSecondButtonText(StringRef(R.string.back))
            .setShowSecondButton(true)
    }

    override fun getLayoutRes() = R.layout.fragment_download_log_book

    /**
     * Order matters here: initView creates the progress dialog and the calendars before
     * initObserver subscribes to LiveData that may deliver values at once.
     */
    override fun onCreated(savedInstanceState: Bundle?) {
        initView()
        readArguments()
        initObserver()
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            // The receiver inside apply is the fragment hosted at navDownloadLogBook, so
            // navigateUp uses that fragment's controller; if no such fragment exists, back does
            // nothing.
            requireActivity().supportFragmentManager.findFragmentById(R.id.navDownloadLogBook)
                ?.apply {
                    when {
                        // When the fragment was opened as the download screen, back closes the
                        // whole activity instead of popping the navigation stack.
                        isDownloadScreen -> {
                            requireActivity().finish()
                        }
                        else -> {
                            findNavController().navigateUp()
                        }
                    }
                }
        }

        initDialogsListeners()
        // Request code 2000 is checked again in onRequestPermissionsResult and reused by the
        // dialog's retry button.
        requestPermissions(
            arrayOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ), 2000
        )
    }

    private fun readArguments() {
        arguments?.let { data ->
            if (data.containsKey("download_screen")) {
                // The flag stays false unless the argument is present.
                isDownloadScreen = data.getBoolean("download_screen")
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // A result of -1 is PackageManager.PERMISSION_DENIED, so the dialog appears if either
        // storage permission is refused.
        if (requestCode == 2000 && grantResults.any { it == -1 }) {
            permissionDialog.show(parentFragmentManager, permissionDialogTag)
        }
    }

    private fun initDialogsListeners() {
        setFragmentResultListener(permissionDialogTag) { _, bundle ->
            when (ContactDialog.getSelectedButton(bundle)) {
                "FIRST_BTN" -> {
                    // The first button asks for the same permissions again, which can lead back to
                    // this dialog if they are denied again.
                    requestPermissions(
                        arrayOf(
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                        ), 2000
                    )
                }
                "SECOND_BTN" -> {
                    requireActivity().onBackPressed()
                }
            }
        }
    }

    private fun initObserver() {
        binding.lifecycleOwner = this
        binding.viewModel = logBookViewModel
        binding.listener = this
        with(logBookViewModel) {
            observe(downloadOptions, ::handleDownloadOption)
            observe(apiResult, ::handleDownloadResponse)
            observe(dateRange, ::handleDateRangeSelection)
            observe(fileUri) { openOrShareUri(it) }
            observe(progressPercent, ::handleDownloadProgress)
            observe(progressVisibility, ::progressDialogVisibility)
        }
        // A vehicle picked on the next screen comes back as a JSON string under "extra_log_book"
        // in this entry's saved state; it is parsed into a FleetList and handed to the view model.
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<String>(
            "extra_log_book"
        )?.observe(viewLifecycleOwner) { data ->
            logBookViewModel.onVehicleSelected(
                gson.fromJson(
                    data,
                    FleetVehicleModel.FleetList::class.java
                )
            )
        }
    }

    private fun initView() {
        progressDialog = ProgressDialog(requireContext())
        context?.apply {
            selectedBeginDate = today
            mTripBeginDateRequest = today
            today
            mTripEndDateRequest = today
        }
        binding.rcTripList.isNestedScrollingEnabled = true
        binding.rcTripList.adapter = downloadOptionAdapter
        // Picking another format clears the stored Uri, so a file in the old format is not opened
        // or shared.
        downloadOptionAdapter.clickListener = {
            logBookViewModel.onOptionSelected(it)
            logBookViewModel.setFileUri(null)
        }
    }

    /**
     * Moves the end to 23:59:59 of the picked day. If that moment is still ahead of now, today is
     * used and then forced to 23:59:59. For example, a range ending two days from now becomes
     * today at 23:59:59.
     */
    private fun updateTripEndDate(endDateCal: Calendar) {
        context?.apply {
            val requestedEndDate = today
            requestedEndDate.set(
                endDateCal.get(Calendar.YEAR),
                endDateCal.get(Calendar.MONTH),
                endDateCal.get(Calendar.DAY_OF_MONTH),
                23, 59, 59
            )
            // An end date in the future is capped to today
            if (requestedEndDate.timeInMillis > Date().time) {
                today
                mTripEndDateRequest = today
            } else {
                mTripEndDateRequest = requestedEndDate
            }
            mTripEndDateRequest.set(Calendar.HOUR_OF_DAY, 23)
            mTripEndDateRequest.set(Calendar.MINUTE, 59)
            mTripEndDateRequest.set(Calendar.SECOND, 59)
            // The view model receives the end as local text in the pattern yyyy-MM-dd HH:mm:ss.
            logBookViewModel.setEndDateFilter(
                mTripEndDateRequest.time
                    .formatter(
                        this,
                        "yyyy-MM-dd HH:mm:ss"
                    )
            )
        }
    }

    private fun updateTripBeginDate(beginDateCal: Calendar) {
        // Moves the begin to 00:00:00 of the picked day, so the range covers whole days.
        selectedBeginDate?.set(
            beginDateCal.get(Calendar.YEAR),
            beginDateCal.get(Calendar.MONTH),
            beginDateCal.get(Calendar.DAY_OF_MONTH),
            0, 0, 0
        )
        context?.apply {
            mTripBeginDateRequest.time = selectedBeginDate?.time ?: return
            logBookViewModel.setStartDateFilter(
                mTripBeginDateRequest.time
                    .formatter(
                        this,
                        "yyyy-MM-dd HH:mm:ss"
                    )
            )
            val selectedBeginDateTime = logBookViewModel.startDateTime.value?.dateFormatted(
                this,
                "yyyy-MM-dd HH:mm:ssZ"
            )?.time

        }
    }


    /**
     * A null Uri, such as after a cleared selection, does nothing.
     */
    private fun openOrShareUri(uri: Uri?) {
        if (uri != null) {
            if (openOnDownload) {
                openFile(uri)
            } else {
                val option = logBookViewModel.selectedOption.value
                shareFile(uri, option?.fileTypeForShare)
            }
        }
    }

    @Throws(IOException::class)
    private fun saveResponseToFile(body: ResponseBody): Uri {
        val context = requireContext()
        val fileName = "${
            Calendar.getInstance().timeInMillis.toString()
        }_logBook.${logBookViewModel.selectedOption.value?.format}"

        return context.saveToPreQ(body, fileName)
    }

    private fun openFile(uri: Uri) {
        // Errors when opening the file are reported to the user in an error dialog.
        try {
            requireContext().openFile(uri)
        } catch (e: Exception) {
            infoDialogs.showErrorDialog(
                logBookViewModel.selectedOption.value?.let { getString(it.errorMessage) }
                    ?: e.localizedMessage.orEmpty()
            )
        }
    }


    private fun shareFile(uri: Uri, fileType: String?) {
        // Only ActivityNotFoundException is caught, and when no option is selected the dialog text
        // is empty.
        try {
            requireContext().shareFile(uri, fileType)
        } catch (e: ActivityNotFoundException) {
            infoDialogs.showErrorDialog(
                logBookViewModel.selectedOption.value?.let {
                    getString(
                        it.errorMessage
                    )
                }
                    .orEmpty()
            )
        }
    }

    /**
     * Each bound is parsed twice: once with utc and once with toDate in the UTC zone. The absolute
     * difference between the two is added to the utc value. If the two parses differ by 3600000
     * ms, the picker opens at the utc time plus one hour. Missing text falls back to the current
     * time.
     */
    override fun onSelectDateRange() {
        val activity = activity ?: return
        val startDate = logBookViewModel.startDateText.value?.utc(activity = activity) ?: Date()
        val startOffset =
            startDate.time - (logBookViewModel.startDateText.value?.toDate(TimeZone.getTimeZone("UTC"), activity)
                ?: Date()).time
        val startDateMillis = startDate.time + abs(startOffset)
        val endDate = logBookViewModel.endDateText.value?.utc(activity = activity) ?: Date()
        val endOffset =
            endDate.time - (logBookViewModel.endDateText.value?.toDate(TimeZone.getTimeZone("UTC"), activity)
                ?: Date()).time
        val endDateMillis = endDate.time + abs(endOffset)

        showDateRangePicker(
            activity = activity,
            format = Pair(
                startDateMillis,
                endDateMillis
            ),
            attributes = DateRangePickerCustomAttributes(
                positive = activity.getString(R.string.Done),
                positiveColor = R.color.btn_enable_color_white,
                negative = activity.getString(R.string.Cancel),
                negativeColor = R.color.white,
                outsideDim = true,
                rangeSelected = R.color.white,
                message = String.format(
                    activity.getString(R.string.label_allowed_date_range),
                    "365"
                )
            ),
            maxDays = maxDays,
            onError = {
                context?.let { _ ->
                    infoDialogs.showErrorDialog(it.second, it.first)
                }
            },
            action = {
                logBookViewModel.onDateRangeSelected(it)
            })
    }


    override fun onOpenFileClick() {
        openOnDownload = true
        // A null Uri means nothing was downloaded yet for the current option and range, so a
        // download starts; otherwise the existing file is reused.
        if (logBookViewModel.fileUri.value == null) {
            logBookViewModel.downloadLogBook()
        } else {
            openOrShareUri(logBookViewModel.fileUri.value)
        }
    }

    override fun onShareFileClick() {
        openOnDownload = false
        if (logBookViewModel.fileUri.value == null) {
            logBookViewModel.downloadLogBook()
        } else {
            openOrShareUri(logBookViewModel.fileUri.value)
        }
    }

    private fun handleDownloadOption(option: List<DownLoadOptions>?) {
        if (option != null) {
            downloadOptionAdapter.setCollection(option)
        }
    }

    private fun handleDownloadProgress(progressPercent: Int?) {
        // A null percentage is shown as 0.
        progressDialog?.setProgress(progressPercent ?: 0)
    }

    private fun handleDownloadResponse(responseBody: ResponseBody?) {
        // On success, the toast is shown before the uri is stored. Storing it triggers the open or
        // share. Any failure leaves no uri and shows an error dialog.
        responseBody?.let {
            try {
                // The toast is shown before the Uri is stored, and storing the Uri starts the open
                // or share. A save failure leaves the old Uri unchanged.
                val uri = saveResponseToFile(it)

                Toast.makeText(
                    requireContext(),
                    getString(R.string.downloaded_successfully),
                    Toast.LENGTH_SHORT
                ).show()
                logBookViewModel.setFileUri(uri)
            } catch (e: Exception) {
                infoDialogs.showErrorDialog(e.localizedMessage.orEmpty())
            }
        }
    }

    private fun handleDateRangeSelection(dateRange: Pair<Date, Date>?) {
        dateRange?.let {
            context?.let { ctx ->
                logBookViewModel.setFileUri(null)
                val beginDateCal = ctx.today.apply {
                    time = dateRange.first
                }
                val endDateCal = ctx.today.apply {
                    time = dateRange.second
                }
                // The begin is updated first. Each call sends its own filter string to the view
                // model.
                updateTripBeginDate(beginDateCal)
                updateTripEndDate(endDateCal)
            }
        }
    }

    private fun progressDialogVisibility(it: Boolean?) {
        // Only true shows the dialog; false or null hide it.
        if (it == true) progressDialog?.show() else progressDialog?.hide()
    }

    override fun onSelectVehicle() {
        // Navigation goes through the fragment at navDownloadLogBook. The vehicle chosen there
        // returns through the "extra_log_book" saved-state entry observed in initObserver.
        requireActivity().supportFragmentManager.findFragmentById(R.id.navDownloadLogBook)
            ?.findNavController()
            ?.navigate(R.id.action_open_selectVehicleFragment)
    }

    companion object
}
