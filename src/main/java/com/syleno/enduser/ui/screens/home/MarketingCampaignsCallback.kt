/*
 * Wraps HomeViewModel.oneOffReqHandleConnError as a three-argument function, passing the
 * throwable, string and flag through unchanged.
 */
package com.syleno.enduser.ui.screens.home

internal class MarketingCampaignsCallback(
    private val receiver: HomeViewModel,
) : Function3<Throwable, String, Boolean, Unit> {
    override fun invoke(p1: Throwable, p2: String, p3: Boolean) {
        receiver.oneOffReqHandleConnError(p1, p2, p3)
    }
}
