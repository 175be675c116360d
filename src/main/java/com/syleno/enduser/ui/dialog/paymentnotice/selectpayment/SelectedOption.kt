package com.syleno.enduser.ui.dialog.paymentnotice.selectpayment

/**
 * The option picked in the select-payment dialog, with the method it stands for.
 */
data class SelectedOption(val method: PaymentMethod)
