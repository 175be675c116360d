package com.syleno.enduser.ui.dialog.paymentnotice.selectpayment

/**
 * A payment provider the select-payment dialog offers (the values PaymentNoticeBinding reports).
 */
enum class PaymentMethod { OZOW, VCS, PAY_AT }
