/*
 * Holds the upload state of the three renewal documents, reads picked files into Base64 and sends
 * them through the license repository. processImage and processPdf first set a row to FailureState
 * while reading on Dispatchers.IO. The row then gets a ResultState holding the Base64 text and
 * file extension, or goes back to its previous state if reading fails. combinedState turns the
 * three states into upload entries, which uploadDocuments sends before posting navigation to the
 * payment status. docType, the camera target and the URIs of read files live in SavedStateHandle,
 * and init reads those files again after process recreation.
 */
package com.syleno.enduser.ui.screens.licenses.renewal.upload

import android.app.Application
import android.content.ContentResolver
import android.net.Uri
import android.util.Base64
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import events.MutableLiveEvent
import app.data.LanleNiaRepository
import app.lanlenia.nav2.CancelNavAction
import app.lanlenia.nav2.FailureState
import app.lanlenia.nav2.ResultState
import app.lanlenia.nav2.SuccessState
import app.lanlenia.nav2.UploadState
import app.util2.getMimeType
import app.productservices.uploadLicenseDocuments
import com.syleno.enduser.network.requests.license.LicenseUploadReq
import com.syleno.enduser.ui.base.BaseViewModel
import com.syleno.mantelematics.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter

class LicRenUploadlViewModel(
    private val licenseRepository: LanleNiaRepository,
    application: Application,
    private val savedStateHandle: SavedStateHandle,
) : BaseViewModel() {

    /**
     * This is the camera target, stored in SavedStateHandle so the photo can still be read if the
     * process is recreated while the camera runs.
     */
    var imageUri: Uri? = savedStateHandle["IMAGEURI"]
        set(value) { field = value; savedStateHandle["IMAGEURI"] = value }
    /**
     * The row the next picked file belongs to; it is DOC_ID when nothing was saved.
     */
    var docType: DocType = savedStateHandle["DOCTYPE"] ?: DocType.DOC_ID
        set(value) { field = value; savedStateHandle["DOCTYPE"] = value }
    private val pendingFiles = MutableLiveEvent<Any>()
    val pendingFilesLiveData: MutableLiveEvent<Any> = pendingFiles

    /**
     * Stays -100 until assigned, and isFromPayStatus compares it with a navigation action id.
     */
    var destinationId: Int = -100

    /**
     * Every row starts as SuccessState, the idle state.
     */
    private val idState = MutableLiveData<UploadState>(SuccessState.INSTANCE)
    val idStateLiveData: MutableLiveData<UploadState> = idState

    /**
     * These URIs are kept in SavedStateHandle and are written only when setDocState receives a
     * ResultState.
     */
    private val idFileUri = savedStateHandle.getLiveData<Uri?>("IDFILEURI", null)
    private val proofState = MutableLiveData<UploadState>(SuccessState.INSTANCE)
    val proofStateLiveData: MutableLiveData<UploadState> = proofState
    private val proofFileUri: MutableLiveData<Uri?> = savedStateHandle.getLiveData("PROOFFILEURI", null)
    private val vehicleState = MutableLiveData<UploadState>(SuccessState.INSTANCE)
    val vehicleStateLiveData: MutableLiveData<UploadState> = vehicleState
    private val vehicleFileUri: MutableLiveData<Uri?> = savedStateHandle.getLiveData("VEHICLEFILEURI", null)


    /**
     * Emits three entries indexed by DocType ordinal. This works only because the flows are passed
     * in entry order DOC_ID, DOC_PROOF, DOC_VEHICLE, so reordering either one breaks the mapping.
     * A row not in ResultState gives null, so with only the ID read the list is [file, null,
     * null]. combine emits only once all three flows have a value.
     */
    val combinedState =
        combine(
            idStateLiveData.asFlow(),
            proofStateLiveData.asFlow(),
            vehicleStateLiveData.asFlow(),
        )
        { states ->
            DocType.entries.map { type ->
                type.toBase64File(states[type.ordinal])
            }
        }.asLiveData()

    init {
        pendingFilesLiveData.value = CancelNavAction.INSTANCE

        // Restore files that were already picked before the process was recreated
        idFileUri.value?.let { uri ->

            when (application.getMimeType(uri)) {
                "image/jpeg" ->
                    processImage(DocType.DOC_ID, application.contentResolver, uri)

                "application/pdf" ->
                    processPdf(DocType.DOC_ID, application.contentResolver, uri)
            }
        }

        proofFileUri.value?.let { uri ->

            when (application.getMimeType(uri)) {
                "image/jpeg" ->
                    processImage(DocType.DOC_PROOF, application.contentResolver, uri)

                "application/pdf" ->
                    processPdf(DocType.DOC_PROOF, application.contentResolver, uri)
            }
        }

        vehicleFileUri.value?.let { uri ->

            when (application.getMimeType(uri)) {
                "image/jpeg" ->
                    processImage(DocType.DOC_VEHICLE, application.contentResolver, uri)

                "application/pdf" ->
                    processPdf(DocType.DOC_VEHICLE, application.contentResolver, uri)
            }
        }
    }

    /**
     * Only a ResultState yields an entry, with payload.first as its data. The name is the row
     * prefix, an underscore, the local time as yyyy-MM-dd_HH:mm:ss, a dot and the stored
     * extension, such as residence_<time>.pdf. The time is taken at each combine emission, so
     * names change whenever any row's state changes.
     */
    private fun DocType.toBase64File(s: UploadState): LicenseUploadReq.Base64File? =

        if (s !is ResultState) {
            null
        } else {
            (when (this) {
                DocType.DOC_ID -> "id"
                DocType.DOC_PROOF -> "residence"
                DocType.DOC_VEHICLE -> "vehicle"
            }
                    + "_" + LocalDateTime.now().atZone(ZoneId.systemDefault())
                .format(DateTimeFormatter.ofPattern("yyyy-MM-dd_HH:mm:ss"))
                    + "." + s.payload.second).let {
                LicenseUploadReq.Base64File(s.payload.first, it)
            }
        }

    /**
     * A null LiveData value counts as the idle SuccessState.
     */
    private fun DocType.getDocState(): UploadState {
        return when (this) {
            DocType.DOC_ID -> idState.value
            DocType.DOC_PROOF -> proofState.value
            DocType.DOC_VEHICLE -> vehicleState.value
        } ?: SuccessState.INSTANCE
    }

    /**
     * The state is always replaced, but the URI is saved only together with a ResultState, so the
     * restore in init covers only files that were read.
     */
    private fun DocType.setDocState(state: UploadState, u: Uri?) {
        when (this) {
            DocType.DOC_ID -> {
                idState.value = state
                if (state is ResultState) idFileUri.value = u }
            DocType.DOC_PROOF -> {
                proofState.value = state
                if (state is ResultState) proofFileUri.value = u }
            DocType.DOC_VEHICLE -> {
                vehicleState.value = state
                if (state is ResultState) vehicleFileUri.value = u }
        }
    }

    /**
     * True only when destinationId equals that action's id, so never with the -100 default.
     */
    fun isFromPayStatus() = destinationId == R.id.action_payStatusFragment_to_lanleNiaUploadFragment

    /**
     * Sends the picked documents of basket item [basketItemId] (one_assist_upload_documents) and
     * then moves on to the payment status. Errors hide the progress and show their message.
     */
    fun uploadDocuments(basketItemId: String): kotlinx.coroutines.Job =
        viewModelScope.launch(app.country.select.ErrorHandlerElement(true, this, true, 15)) {
            showProgressDialog()
            // Until combinedState has produced a value, three nulls are sent, one per document.
            val files = combinedState.value ?: DocType.entries.map { null }
            licenseRepository.uploadLicenseDocuments(
                LicenseUploadReq(basketItemId, files[DocType.DOC_ID.ordinal], files[DocType.DOC_PROOF.ordinal], files[DocType.DOC_VEHICLE.ordinal])
            )
            hideProgressDialog()
            // Reached only when the repository call returns normally; the progress dialog is
            // hidden before navigating.
            pendingFiles.value = app.lanlenia.nav2.ActionOpenUploadToPayStatus()
        }

    fun processPdf(
        docType: DocType,
        contentResolver: ContentResolver,
        uri: Uri,
    ) {
        // Reading runs on Dispatchers.IO, and the LiveData writes switch to Main. FailureState
        // marks the row as busy first. If the stream cannot be opened, is null or throws, the row
        // returns to its earlier state, so a failed re-pick of a row that held a file keeps the
        // old file.
        viewModelScope.launch(Dispatchers.IO) {
            val previous = docType.getDocState()
            withContext(Dispatchers.Main) { docType.setDocState(FailureState.INSTANCE, uri) }
            val data = try {
                contentResolver.openInputStream(uri)?.use {
                    Base64.encodeToString(it.readBytes(), Base64.NO_WRAP)
                }
            } catch (e: Exception) {
                null
            }
            withContext(Dispatchers.Main) {
                docType.setDocState(if (data != null) ResultState(data to "pdf") else previous, uri)
            }
        }
    }

    /**
     * Follows the same steps as processPdf and differs only in the stored extension, "jpg" instead
     * of "pdf". It serves both camera photos and picked JPEG files.
     */
    fun processImage(
        docType: DocType,
        contentResolver: ContentResolver,
        uri: Uri,
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            val previous = docType.getDocState()
            withContext(Dispatchers.Main) { docType.setDocState(FailureState.INSTANCE, uri) }
            val data = try {
                contentResolver.openInputStream(uri)?.use {
                    Base64.encodeToString(it.readBytes(), Base64.NO_WRAP)
                }
            } catch (e: Exception) {
                null
            }
            withContext(Dispatchers.Main) {
                docType.setDocState(if (data != null) ResultState(data to "jpg") else previous, uri)
            }
        }
    }
}
