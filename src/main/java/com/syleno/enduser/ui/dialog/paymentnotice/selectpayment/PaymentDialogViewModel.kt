package com.syleno.enduser.ui.dialog.paymentnotice.selectpayment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.syleno.enduser.network.apimodel.login.PaymentDetails
import com.syleno.enduser.ui.base.BaseViewModel

class PaymentDialogViewModel : BaseViewModel() {

    /**
     * Exposed read-only. Only this class can write the backing fields.
     */
    private val _paymentMethod = MutableLiveData<PaymentMethod>()
    val paymentMethod: LiveData<PaymentMethod> = _paymentMethod

    private val _selectedOption = MutableLiveData<SelectedOption>()
    val selectedOption: LiveData<SelectedOption> = _selectedOption

    /**
     * The notice being paid and whether payment is forced, from the dialog's arguments; they go
     * back with the chosen option.
     */
    @JvmField val paymentDetails = MutableLiveData<PaymentDetails?>()
    @JvmField val force = MutableLiveData<Boolean>(false)
}
