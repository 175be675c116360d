package com.syleno.enduser.ui.screens.licenses.renewal.pay_status

import android.content.res.ColorStateList
import android.os.Bundle
import androidx.activity.addCallback
import androidx.annotation.ColorRes
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.core.content.ContextCompat
import app.databinding.LicensesRenewalBinding
import app.lanlenia.nav.HiltFragmentBase
import app.lanlenia.nav.MessageText
import app.lanlenia.nav.PayStatusActions
import app.lanlenia.nav.PayStatusCallbacks
import app.ui.fadeInAndShow
import app.ui.fadeOutAndHide
import app.lanlenia.nav.PayStatusFragmentArgs
import app.lanlenia.nav.TitledMessage
import app.locale.CurrencyCodes
import com.syleno.enduser.ui.base.BaseViewModel
import com.syleno.enduser.ui.screens.licenses.renewal.LicensesRenewalViewModel
import com.syleno.mantelematics.R
import dagger.hilt.android.AndroidEntryPoint
import java.util.Currency

/**
 * LicensesRenewalPayStatusFragment - UI for displaying payment status
 *
 * Displays appropriate UI based on the navigation action and/or argument.
 *
 * See LicensesRenewalPayStatusViewModel for additional documentation
 */
@AndroidEntryPoint
class LicensesRenewalPayStatusFragment : HiltFragmentBase<LicensesRenewalBinding>(), PayStatusActions {

	// Provide safe args access via property delegate
	val navArgs by navArgs<PayStatusFragmentArgs>()
	// View model shared by the renewal screens
	val sharedViewModel: LicensesRenewalViewModel by activityViewModels()
	// Our view model
	val payStatusViewModel: LicensesRenewalPayStatusViewModel by viewModels()
	/** The shared renewal view model (basket and pricing), as the screen's binding reads it. */
	val viewModelForBadge: LicensesRenewalViewModel
		get() = sharedViewModel

	/**
	 * dialogTag marks the success dialog, and handleDisplayDialog clears the shared renewal data
	 * only for messages with this tag.
	 */
	override val layoutRes = R.layout.fragment_licenses_renewal_pay_status
	override val viewModel: BaseViewModel
		get() = payStatusViewModel
	private val dialogTag = "RENEWAL_SUCCESS_DIALOG"

	override fun onCreated(savedInstanceState: Bundle?) {
		// Apply callback on back press
		activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {
			handleBackPressed()
		}
		// Set view lifecycle owner on binding
		binding.lifecycleOwner = viewLifecycleOwner
		// Set both view models and the callbacks on binding for data binding
		binding.viewModel = sharedViewModel
		// The fragment itself supplies the PayStatusActions callbacks used by the layout.
		binding.setPaymentInfo(this)
		binding.setPayStatusViewModel(payStatusViewModel)
		binding.setLifecycleOwner(viewLifecycleOwner)

		// Set up currency for pay button
		val preferences = preferencesManager
		binding.setCurrency(Currency.getInstance(CurrencyCodes.forCountry(preferences.choosenCountry?.name ?: "")))

		// Show the messages posted by the view model
		payStatusViewModel.dialog.observe(viewLifecycleOwner) { message ->
			PayStatusCallbacks(this, 1).invoke(message)
		}
		payStatusViewModel.navigation.observe(viewLifecycleOwner) { message ->
			handleDisplayDialog(message)
		}

		// Figure out the current UI state based on the navigation action the fragment was opened with
		// and, if necessary, a payment status argument
		when (navArgs.callerActionId) {
			R.id.action_open_upload_to_pay_status -> {
				binding.checkStatusButton.fadeOutAndHide(null)
				binding.uploadDocumentsButton.fadeOutAndHide(null)
				binding.payButton.fadeInAndShow(null)
				tintButton(R.color.color_not_payable)
			}
			R.id.action_open_lanleNiaPayStatusFragment -> {
				binding.payButton.fadeOutAndHide(null)
				binding.checkStatusButton.fadeInAndShow(null)
				tintButton(R.color.color_paid)
			}
			R.id.action_lanleNiaWebView_to_lanleNiaPayStatusFragment -> {
				navArgs.payStatus?.let {
					// Ordinal 0 shows the paid state plus the thank-you dialog, and ordinal 1
					// shows the payable state. Any other value leaves the buttons as laid out.
					// Reordering the status enum changes which branch runs.
					when (it.status.ordinal) {
						0 -> {
							binding.payButton.fadeOutAndHide(null)
							binding.checkStatusButton.fadeInAndShow(null)
							tintButton(R.color.color_paid)
							// showDialog skips a message equal to the last one it posted. That
							// stops a view rebuilt on the same view model from posting the
							// thank-you again.
							payStatusViewModel.showDialog(R.string.licren_thank_you_for_renewing, tag = dialogTag)
						}
						1 -> {
							binding.payButton.fadeInAndShow(null)
							binding.checkStatusButton.fadeOutAndHide(null)
							binding.uploadDocumentsButton.fadeOutAndHide(null)
							tintButton(R.color.color_not_payable)
						}
						else -> Unit
					}
				}
			}
		}
	}

	fun tintButton(@ColorRes id: Int) {
		// With no context, such as after detach, the tint is skipped.
		context?.let { mContext ->
			binding.titleText.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(mContext, id))
		}
	}

	/**
	 * Entry point for custom dialog handling
	 */
	private fun handleDisplayDialog(message: Any?) {
		when (message) {
			is TitledMessage -> {
				// The renewal is finished once the success dialog shows, so the shared data is
				// reset before the dialog is shown.
				if (message.key == dialogTag) {
					sharedViewModel.clearSavedState()
				}
				PayStatusCallbacks(this, 2).invoke(message)
			}
			is MessageText -> PayStatusCallbacks(this, 1).invoke(message)
		}
	}

	private fun handleBackPressed() {
		// A paid renewal goes on to the licence list; otherwise the screen is left (the shared
		// renewal data is cleared where the flow ends).
		PayStatusCallbacks(this, 0).invoke(Unit)
	}

	companion object {
		const val initialFlag = 0
	}


}
