/*
 * Holds the vehicle renewal form in saved state, validates it on submit, and then either raises an
 * expiry notice or launches the pricing request. Form edits arrive through the setters, and typed
 * tare input arrives through a shared flow collected from init. Outcomes leave through the
 * messages and navigation event streams that the fragment observes. The shared renewal view model
 * is passed into submit rather than held, and from there it goes on to the pricing coroutine.
 */
package com.syleno.enduser.ui.screens.licenses.renewal.vehicle

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.syleno.enduser.network.requests.license.LicensePricingReq
import com.syleno.enduser.ui.base.BaseViewModel
import com.syleno.enduser.ui.base.ViewModelExceptionHandler
import com.syleno.enduser.ui.screens.licenses.renewal.LicensesRenewalViewModel
import com.syleno.mantelematics.R
import app.datetime.DateConstants
import events.MutableLiveEvent
import flows.FlowUtils
import handlers.FlowEventHandler
import java.time.LocalDateTime
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import app.lanlenia.ExpiryNoticeDialogKey
import app.lanlenia.ExpiryNoticeNone
import app.lanlenia.LicensePricingCoroutine
import app.lanlenia.TextMessage
import app.data.LanleNiaRepository
import helpers.DateFormatter
import app.common.ResourceStrings

class LicensesRenewalVehicleViewModel(
    private val licenseRepository: LanleNiaRepository
    ,
    savedStateHandle: SavedStateHandle
) : BaseViewModel() {

    private val stateFlow = FlowUtils.createStateFlow()

    /** The tare as typed (the form's binding emits each change; see setTare). */
    val vehicleNumberInput: kotlinx.coroutines.flow.MutableSharedFlow<Any?>
        get() = stateFlow

    /**
     * Kept in SavedStateHandle under a fixed key, so the form survives process death. The
     * parcelable form class makes that storage possible, and the empty form is the default.
     */
    val savedVehicle =
        savedStateHandle.getLiveData("LICRENVEHICLEVM_KEY", LicRenVehicleVM(
            selectedVehicle = null,
            tare = "",
            vehicleType = null,
            expirationDate = null,
            terms = false,
            canShowErrors = false
        ))

    val vehicle: LiveData<LicRenVehicleVM> = savedVehicle

    /** The repository, as the pricing call reads it. */
    val repository: LanleNiaRepository
        get() = licenseRepository

    private val _messages = MutableLiveEvent<Any>()
    val messages = _messages

    /** The same stream, as the pricing call posts its navigation to it. */
    val events: MutableLiveEvent<Any>
        get() = _messages

    private val _navigation = MutableLiveEvent<Any>()
    val navigation = _navigation


    init {
        // Each value emitted on the tare flow is handled by FlowEventHandler for as long as
        // viewModelScope lives.
        FlowUtils.collectIn(stateFlow, viewModelScope, FlowEventHandler(21, this))

        // Seeded so the stream holds a value before submit ever runs.
        messages.value = ExpiryNoticeNone.INSTANCE
    }

    fun setExpirationDate(date: LocalDateTime) {
        savedVehicle.value = savedVehicle.value?.copy(expirationDate = date)
    }

    /** The typed tare, kept in the form. */
    fun setTare(tare: String) {
        // Equal values are not written back, so a binding that both feeds the tare in and observes
        // it does not loop on its own update.
        if (savedVehicle.value?.tare != tare) savedVehicle.value = savedVehicle.value?.copy(tare = tare)
    }

    /** The date picked in the expiry date picker. */
    fun setExpiryDate(date: LocalDateTime) = setExpirationDate(date)

    /** Empties the form (leaving the screen starts the next renewal afresh). */
    fun reset() {
        savedVehicle.value = LicRenVehicleVM(
            selectedVehicle = null,
            tare = "",
            vehicleType = null,
            expirationDate = null,
            terms = false,
            canShowErrors = false
        )
    }

    fun submit(sharedViewModel: LicensesRenewalViewModel, skipExpiryCheck: Boolean) {
        // Set before validation, so the form shows its errors even when submit is rejected.
        savedVehicle.value = savedVehicle.value?.copy(canShowErrors = true)

        // check if the form is valid
        val canSubmit = savedVehicle.value?.run {
            // An empty tare needs its own check, since tareErrorRes is -1 for it.
            selectedVehicle != null
                    && tare.isNotEmpty()
                    && tareErrorRes == -1
                    && vehicleType != null
                    && expirationDate != null
                    && terms
        } ?: false
        if (canSubmit) {
            // The request sits in a Ref so that the pricing coroutine and the run block share one
            // mutable slot. Each field starts empty and is copied in only when its value exists.
            val request = Ref.ObjectRef<LicensePricingReq>()
            var expirationDateText = ""
            request.element = LicensePricingReq("", "", "", "")
            savedVehicle.value?.run {
                selectedVehicle?.registration?.let {
                    request.element = request.element.copy(registration = it)
                }
                request.element = request.element.copy(tare = tare)
                vehicleType?.id?.let {
                    request.element = request.element.copy(vehicleTypeID = it)
                }
                // Formatted as yyyy-MM-dd for the request.
                if (expirationDate != null) {
                    expirationDateText =
                        DateFormatter.format(expirationDate, DateConstants.DATE_yyyy_MM_dd_FORMATTER)
                }
                request.element = request.element.copy(expiryDate = expirationDateText)

                // Check expiration date
                if (!skipExpiryCheck && expirationDate?.isAfter(LocalDateTime.now().plusMonths(3)) == true) {
                    _messages.value = ExpiryNoticeDialogKey()
                } else {
                    // Errors thrown in the pricing coroutine go to ViewModelExceptionHandler. The
                    // coroutine gets the request ref, the shared view model and the form.
                    this@LicensesRenewalVehicleViewModel.viewModelScope.launch(
                        ViewModelExceptionHandler(
                            this@LicensesRenewalVehicleViewModel,
                            this@LicensesRenewalVehicleViewModel
                        ),
                        CoroutineStart.DEFAULT,
                        LicensePricingCoroutine(
                            true,
                            this@LicensesRenewalVehicleViewModel,
                            null,
                            this@LicensesRenewalVehicleViewModel,
                            request,
                            sharedViewModel,
                            this
                        )
                    )
                }
            }
        } else {
            savedVehicle.value?.run {
                // A missing terms acceptance gets its own message, and any other failed check gets
                // the generic one.
                if (!terms) {
                    _messages.value = TextMessage(
                        ResourceStrings.fromResource(R.string.licren_please_accept_the_terms_and_conditions, null)
                    )
                } else {
                    _messages.value = TextMessage(
                        ResourceStrings.fromResource(R.string.licren_vehicle_submit_generic_error, null)
                    )
                }
            }
        }
    }
}
