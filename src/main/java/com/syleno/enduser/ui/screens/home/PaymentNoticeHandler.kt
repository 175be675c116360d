/*
 * Forwards each PaymentDetails value unchanged to HomeFragment.handlePaymentNotice, doing no
 * checks of its own.
 */
package com.syleno.enduser.ui.screens.home

import com.syleno.enduser.network.apimodel.login.PaymentDetails

class PaymentNoticeHandler(

    private val receiver: HomeFragment

) : (PaymentDetails) -> Unit {



    override fun invoke(p: PaymentDetails) {

        receiver.handlePaymentNotice(p)

    }

}
