package com.syleno.enduser.ui.screens.licenses.renewal.pay_status

import androidx.annotation.StringRes
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.common.ResourceStrings
import app.data.LanleNiaRepository
import app.lanlenia.nav.LicenseCheckStatusLoader
import events.MutableLiveEvent
import app.forms.TitledExceptionHandler
import app.lanlenia.nav.Dismiss
import app.lanlenia.nav.MessageText
import app.lanlenia.nav.TitledMessage
import app.preferences.AuthPreferences
import com.syleno.enduser.ui.base.BaseViewModel
import com.syleno.enduser.ui.screens.licenses.renewal.LicensesRenewalViewModel
import com.syleno.mantelematics.R
import ct.utils.strings.StringRef
import kotlinx.coroutines.launch

/**
 * This view model coordinates the behavior of the LicensesRenewalPayStatusFragment.
 *
 * It checks the payment status of the current basket and holds the messages
 * the fragment shows.
 */
class LicensesRenewalPayStatusViewModel @ViewModelInject constructor(
	val licenseRepository: LanleNiaRepository,
	private val preferencesManager: AuthPreferences
) : BaseViewModel() {
	// Title of the screen
	@JvmField val mutableTitle = MutableLiveData<StringRef>(ResourceStrings.fromText("…"))
	val title: LiveData<StringRef> = mutableTitle

	@JvmField val mutableLoading = MutableLiveData(false)
	val loading: LiveData<Boolean> = mutableLoading

	// MLE used for screen messages
	val mutableDialog = MutableLiveEvent<Any>()
	val dialog: LiveData<Any> = mutableDialog

	// MLE used for showing a dialog
	private val mutableNavigation = MutableLiveEvent<TitledMessage>()
	val navigation: LiveData<TitledMessage> = mutableNavigation

	// Last shown message
	var lastMessage: TitledMessage? = null

	/** The signed-in account's stored values (its e-mail goes with the payment). */
	val userSession: AuthPreferences
		get() = preferencesManager

	init {
		// Dismiss is neither a TitledMessage nor a MessageText, so the fragment's handler ignores
		// this first value.
		mutableDialog.setValue(Dismiss.INSTANCE)
	}

	/**
	 * Shows a dialog with the given text, unless it is the same as the last one shown.
	 */
	fun showDialog(@StringRes textRes: Int, tag: String) {
		val message = TitledMessage(tag, ResourceStrings.fromRes(textRes, null))
		// Repeats are detected by equality with the last posted message. The same tag and text
		// posted twice reach observers once.
		if (message != lastMessage) {
			lastMessage = message
			mutableNavigation.setValue(message)
		}
	}

	/**
	 * Call this to check the payment status using the current basketId
	 * available from the parent view model.
	 */
	fun checkPaymentStatus(sharedViewModel: LicensesRenewalViewModel) {
		// A null or empty basket id makes no request and posts the generic error instead.
		if (!sharedViewModel.basketId.isNullOrEmpty()) {
			sharedViewModel.basketId?.let { basketId ->
				val titleRef = title.value ?: ResourceStrings.fromText("…")
				// Failures go to TitledExceptionHandler with the current screen title.
				viewModelScope.launch(TitledExceptionHandler(this, this, titleRef)) {
					LicenseCheckStatusLoader(this@LicensesRenewalPayStatusViewModel, this@LicensesRenewalPayStatusViewModel, basketId, true).load()
				}
			}
		} else {
			mutableDialog.setValue(MessageText(ResourceStrings.fromRes(R.string.generic_error, null)))
		}
	}
}
