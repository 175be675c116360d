/*
 * Drives the code-entry step of a forgot-details flow. It shows the email or phone number from the
 * navigation argument in masked form, and sends a typed or SMS-filled code to
 * ForgotDetailOtpViewModel. It then navigates on whichever account event the view model emits.
 * When the check returns several accounts, the account list screen opens. When it returns one
 * account, the action from the host activity's intent picks between the username screen and the
 * single-account screen. A failed check shows an error and resets the input.
 */
package com.syleno.enduser.ui.screens.forgotdetailotp

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.syleno.enduser.data.selectaccount.AccountData
import com.syleno.enduser.data.selectaccount.AccountListData
import com.syleno.enduser.data.useraccount.UserAccount
import com.syleno.enduser.network.requests.account.RequestOtpData
import com.syleno.enduser.receivers.SMSBroadcastReceiver
import com.syleno.enduser.ui.base.BaseFragment2
import com.syleno.enduser.ui.base.BaseViewModel
import com.syleno.enduser.ui.screens.forgotdetails.ForgotDetailsActivity
import com.syleno.mantelematics.R
import common.clickWithDebounce
import databinding.FragmentForgotDetailOtpBinding
import navgraph.ForgotDetailOtpFragmentArgs
import navgraph.ForgotDetailOtpFragmentDirections
import navigation.safeNavigate
import utils.hideKeyboard
import utils.showKeyboard

class ForgotDetailOtpFragment : BaseFragment2<FragmentForgotDetailOtpBinding>() {

    private val otpViewModel by viewModels<ForgotDetailOtpViewModel>()

    private val args: ForgotDetailOtpFragmentArgs by navArgs()

    override val layoutRes: Int
        get() = R.layout.fragment_forgot_detail_otp

    override val viewModel: BaseViewModel
        get() = this.otpViewModel

    override fun onCreated(savedInstanceState: Bundle?) {
        // Observers are attached before the listeners, so every view-model event already has a
        // subscriber when the first request can start.
        initObserver()
        initListener()
        initView()
        initNavigation()
    }

    private fun initObserver() {
        // Emitted only for the ForgotUsername action when verification returns a single account,
        // which is passed on to the username screen.
        otpViewModel.accountResult.observe(viewLifecycleOwner) { account ->
            findNavController().safeNavigate(
                ForgotDetailOtpFragmentDirections.actionToUsernameAccount(
                    account.toAccountData()
                )
            )
        }
        // Emitted for any action when verification returns more than one account; each account is
        // converted so the list screen receives AccountData.
        otpViewModel.accountList.observe(viewLifecycleOwner) { list ->
            findNavController().safeNavigate(
                ForgotDetailOtpFragmentDirections.actionToAccountList(
                    AccountListData(
                        list.map { account ->
                            account.toAccountData()
                        }
                    )
                )
            )
        }
        // Emitted for any action other than ForgotUsername, including a null action, when
        // verification returns a single account.
        otpViewModel.secondAccount.observe(viewLifecycleOwner) { account ->
            findNavController().safeNavigate(
                ForgotDetailOtpFragmentDirections.actionToSingleAccount(
                    account.toAccountData()
                )
            )
        }

        // The throwable itself is ignored, so every failure shows the same incorrect-code text;
        // emptying the field and reopening the keyboard lets the user retype at once.
        otpViewModel.error.observe(viewLifecycleOwner) {
            val message = getString(R.string.incorrect_code)
            binding.errorMessage.text = message
            binding.otpView.text?.clear()
            requireContext().showKeyboard()
        }

        // Shared receiver state, observed with the view lifecycle, so a code that arrives by SMS
        // is written into the same field the user types in.
        SMSBroadcastReceiver.receivedOtp.observe(viewLifecycleOwner) { otpCode ->
            binding.otpView.setText(otpCode)
        }

    }

    private fun initListener() {
        // Runs once all digits are entered; the action is read from the activity intent at this
        // moment and decides which screen follows.
        binding.otpView.setOtpCompletionListener { otpCode ->
            otpViewModel.verifyOtp(
                args.requestOtpData,
                otpCode,
                action
            )
            requireContext().hideKeyboard(
                binding.otpView
            )
        }

        // A resend reuses the same request data from the navigation arguments, and the debounce
        // keeps rapid taps from starting several requests.
        binding.btnResend.clickWithDebounce {
            otpViewModel.requestOtp(
                args.requestOtpData
            )
        }
    }

    private fun initView() {
        binding.otpDescription.text = maskedContact()
    }

    private fun initNavigation() {
        c8.a_2.a(requireActivity()).u()
    }

    // bagian fungsi util
    private fun maskedContact(): String? =
        when (val data = args.requestOtpData) {
            is RequestOtpData.Email -> maskValue(data.userInput, 0)
            is RequestOtpData.Phone -> maskValue(
                value = "+" + data.areaCode + data.phoneNumber,
                type = 1
            )
            else -> null
        }

    // type 0 keeps the last three characters before "@", any other type keeps the last four characters
    private fun maskValue(value: String, type: Int): String {
        val index = if (type == 0) {
            value.indexOf("@") - 3
        } else {
            value.length - 4
        }
        return buildString {
            for (i in value.indices) {
                if (i < index) append("*")
                else append(value[i])
            }
        }
    }

    /**
     * Null when there is no host activity or the intent has no "extra.action"; the view model then
     * takes its default branch.
     */
    private val action: ForgotDetailsActivity.Action?
        get() =
            activity?.intent?.getParcelableExtra("extra.action")

    /**
     * Pairs the account's id and name with the name from the request data in the navigation
     * arguments.
     */
    private fun UserAccount.toAccountData(): AccountData =
        AccountData(
            userId,
            name,
            args.requestOtpData.name,
        )

}
