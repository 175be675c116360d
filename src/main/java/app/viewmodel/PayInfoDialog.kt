/*
 * Shows a dialog that cannot be cancelled and gives the balance to pay and the payment reference,
 * both read from the fragment arguments. onCreateDialog supplies the themed Dialog, and
 * onViewCreated then sizes its window to wrap content over a transparent background before filling
 * in the texts.
 */
package app.viewmodel

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.viewModels
import com.syleno.enduser.ui.base.BaseViewModel
import com.syleno.enduser.ui.dialog.paymentnotice.payinfo.PayInfoViewModel
import com.syleno.mantelematics.R
import app.databinding.DuePaymentInfoBinding

/**
 * Displays `dialog_pay_info.xml` as a dialog.
 */
class PayInfoDialog : HiltFragment<DuePaymentInfoBinding>(), DialogHost {

    private val payInfoViewModel by viewModels<PayInfoViewModel>()

    override fun getLayoutRes() = R.layout.dialog_pay_info

    override fun getViewModel(): BaseViewModel = payInfoViewModel

    val extras = Bundle()

    override fun isFullWidth() = false
    override fun isFullScreen() = false
    override fun isCustomSize() = false
    override fun getCustomWidth() = 0

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext(), R.style.AppTheme_AlertDialogInfo)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This block is required to show the dialog with compat width.
        dialog?.window?.run {
            val layout = attributes
            layout.width = WindowManager.LayoutParams.WRAP_CONTENT
            attributes = layout
            setBackgroundDrawableResource(android.R.color.transparent)
        }

        // Back presses and touches outside the dialog do not close it.
        isCancelable = false

        binding.lifecycleOwner = viewLifecycleOwner

        binding.model = this

        // Without arguments both texts keep the values from the layout.
        arguments?.let {
            binding.primaryText.text =
                getString(R.string.duepay_pay_balance_major_retailers, it.getString("args_payment_info_balance"))
            binding.secondaryText.text =  getString(R.string.duepay_use_reference) + " " + it.getString("args_payment_info_reference")
        }
    }

}
