package com.syleno.enduser.ui.dialog.paymentnotice.selectpayment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.databinding.PaymentNoticeBinding
import app.ui.navigation.Navigator
import com.syleno.enduser.network.apimodel.login.PaymentDetails
import com.syleno.mantelematics.R
import talroto.PaymentDialogHost
import talroto.TalroToFragment

/**
 * Lets the user choose how to pay an outstanding balance. PaymentFragment fills extras with
 * "args_payment_detail" and "args_payment_detail_is_force" and shows it under
 * "SELECT_PAYMENT_DIALOG"; PaymentNoticeBinding sends the choice (Ozow, Vcs, Pay, Back) with those
 * details back under the same key.
 */
class SelectPaymentDialog : TalroToFragment<PaymentNoticeBinding>(), PaymentDialogHost {

    private val dialogViewModel by viewModels<PaymentDialogViewModel>()

    /** Injected by TalroToFragment; opens the providers' information pages. */
    lateinit var callManager: Navigator

    /** Also the arguments bundle; PaymentFragment adds the payment details before each show. */
    val extras = Bundle()

    override fun getLayoutRes(): Int = R.layout.dialog_payment

    override fun getViewModel(): PaymentDialogViewModel = dialogViewModel

    override fun isFullWidth(): Boolean = true

    override fun isFullScreen(): Boolean = false

    override fun isCustomSize(): Boolean = true

    override fun getCustomWidth(): Int = 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isCancelable = false
        binding.lifecycleOwner = viewLifecycleOwner
        binding.stateHolder = this
        arguments?.let {
            @Suppress("DEPRECATION")
            dialogViewModel.paymentDetails.value = it.getParcelable<PaymentDetails>("args_payment_detail")
            dialogViewModel.force.value = it.getBoolean("args_payment_detail_is_force", false)
        }
    }
}
