/*
 * A screen where the user enters a one-time code to recover a forgotten username or password. Each
 * view-model output is forwarded to the shared view model as alert or loading events, or to
 * ForgotOtpCallbacks for navigation. Codes arrive either typed into the Compose OtpView or caught
 * by the SMS receiver. Both paths write into viewModel.textFlow, so that single flow feeds
 * OtpCodeEnteredHandler. The subtitle shows the contact from the navigation argument with most of
 * its leading characters masked.
 */
package com.syleno.enduser.ui.screens.auth.forgotdetailotp

import android.os.Bundle
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.navigation.fragment.navArgs
import com.syleno.enduser.data.selectaccount.AccountData
import com.syleno.enduser.data.useraccount.UserAccount
import com.syleno.enduser.network.requests.account.RequestOtpData
import com.syleno.enduser.receivers.SMSBroadcastReceiver
import com.syleno.enduser.ui.base.BaseBindingFragment
import com.syleno.mantelematics.R
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.auth.api.phone.SmsRetrieverClient
import app.databinding.BaseViewBinding
import extensions.confirm
import app.forgot.otp.ForgotDetailOtpFragmentArgs
import androidx.lifecycle.viewModelScope
import app.forgot.otp.ForgotOtpCallbacks
import app.forgot.otp.OtpCodeEnteredHandler
import app.forgot.otp.sendOtpCoroutine
import kotlinx.coroutines.launch

class ForgotDetailOtpFragment : BaseBindingFragment<BaseViewBinding>() {
    val args: ForgotDetailOtpFragmentArgs by navArgs()
    override val layoutRes: Int = R.layout.fragment_forgot_detail_otp
    override val viewModel: ForgotDetailOtpViewModel by viewModels()

    /** The members below are the names the code screen's callbacks (app.forgot.otp) use. */
    val otpViewModel: ForgotDetailOtpViewModel
        get() = viewModel

    /**
     * Published to the JVM as accountDataOf. It delegates to the private extension, which adds the
     * country from requestOtpData.
     */
    @JvmName("accountDataOf")
    fun toAccountData(account: UserAccount): AccountData = account.toAccountData()

    override fun onCreated(bundle: Bundle?) {
        viewModel.result.observe(viewLifecycleOwner){
            // Only an explicit true shows the alert; false does nothing.
            if (it == true){
                sharedViewModel.postEvent(AppEvent.ShowAlert(resources.getString(R.string.this_is_registered_account)))
            }
        }
        viewModel.message.observe(viewLifecycleOwner) {
            sharedViewModel.postEvent(AppEvent.ShowAlert(it))
        }
        viewModel.loading.observe(viewLifecycleOwner) {
            if (it) {
                sharedViewModel.postEvent(AppEvent.Loading)
            } else {
                sharedViewModel.postEvent(AppEvent.LoadingComplete)
            }
        }
        // Each observer passes its value to a ForgotOtpCallbacks built with a different selector
        // number. The null checks on the single-account events keep a null from reaching it.
        viewModel.navigation.observe(viewLifecycleOwner) { ForgotOtpCallbacks(this, 4).invoke(it) }

        // The checked code's accounts: the picker for several, else the user name or the new
        // password screen for the one account.
        viewModel.multipleAccounts.observe(viewLifecycleOwner) { ForgotOtpCallbacks(this, 2).invoke(it) }
        viewModel.usernameAccount.observe(viewLifecycleOwner) { it?.let { account -> ForgotOtpCallbacks(this, 1).invoke(account) } }
        viewModel.passwordAccount.observe(viewLifecycleOwner) { it?.let { account -> ForgotOtpCallbacks(this, 3).invoke(account) } }

        // SMS RETRIEVER
        SMSBroadcastReceiver.smsCodeLiveData.observe(viewLifecycleOwner) { smsCode ->
            if (smsCode != null) {
                // Writing into the same flow as typed input means an SMS code goes through the
                // identical handler below.
                viewModel.textFlow.value = smsCode
            }
        }

        // asLiveData delivers the flow's current value on each new observation, so the handler may
        // also see the initial empty string.
        viewModel.textFlow.asLiveData().observe(viewLifecycleOwner){
            OtpCodeEnteredHandler(this).invoke(it)
        }

        binding.btnResend.confirm {
            // Launched in viewModelScope, so the resend outlives the view; the view model is
            // passed for both of its roles.
            viewModel.viewModelScope.launch { sendOtpCoroutine(true, viewModel, viewModel, args.requestOtpData) }
        }

        // description
        binding.subtitleView.text = when (val data = args.requestOtpData) {
            is RequestOtpData.Email -> {
                maskContact(0, data.email)
            }
            is RequestOtpData.Phone -> {
                // For example, phoneCode 44 and phoneNumber 1234567890 give "+441234567890", which
                // is 13 characters, so the first 9 become "*" and "*********7890" is shown.
                maskContact(1, "+${data.phoneCode}${data.phoneNumber}")
            }
        }

        // otp code input
        binding.composeView.apply {
            // Dispose of the Composition when the view's LifecycleOwner
            // is destroyed
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                this@ForgotDetailOtpFragment.Content()
            }
        }

        // START SMS LISTENER
        // Get an instance of SmsRetrieverClient, used to start listening for a matching
        // SMS message.
        val client: SmsRetrieverClient = SmsRetriever.getClient(requireActivity() /* context */);
        // The returned task is not observed, so a failure to start leaves only manual entry.
        client.startSmsRetriever()
    }

    @Composable
    private fun Otp() {
        // Flipping this value changes the toggle argument OtpView receives, which makes it
        // recompose after the text is restored.
        val toggleState = remember {
            mutableStateOf(false)
        }
        OtpView(callback =  {
            viewModel.textFlow.value = this.text.toString()
        }, modifier = Modifier, toggle = toggleState.value)
        // NOTE set text to otp view
        LaunchedEffect(Unit) {
            // This runs once when Otp enters the composition and puts back a code already held in
            // textFlow, for example after the view is recreated.
            if (viewModel.textFlow.value.isNotEmpty()){
                    otpView?.setText(viewModel.textFlow.value)
                    otpView?.onTextChangeListener?.let {
                        // Re-attaching the existing text listener keeps later typing reaching the
                        // callback that writes textFlow.
                        otpView!!.setOtpListener(it)
                    }

                toggleState.value = !toggleState.value
            }
        }
    }

    @Preview(showBackground = true)
    @Composable
    private fun Content() {
        MaterialTheme {
            val scrollState = rememberScrollState()
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(scrollState)
                    .padding(top = 105.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Center
            ) {
                Otp()
            }
        }
    }

    /**
     * The mask covers every index below the cut. An email keeps its last three characters before
     * "@"; a phone keeps its last four characters. A negative cut masks nothing: "@" in the first
     * three positions, no "@" at all (-1 - 3 = -4), or a phone shorter than four characters.
     */
    private fun maskContact(type: Int, contact: String): String {
        val result = StringBuilder()
        val index = when(type){
            0 -> contact.indexOf("@") - 3 // email
            else -> contact.length - 4 // phone
        }

        for (i in contact.indices) {
            if (i < index) {
                result.append("*")
            } else {
                result.append(contact[i])
            }
        }

        return result.toString()
    }

    /**
     * The country always comes from this screen's argument, not from the account.
     */
    private fun UserAccount.toAccountData(): AccountData {
        return AccountData(
            userId = userId,
            name = name,
            country = args.requestOtpData.countryData
        )
    }
}
