/*
 * Runs three CampaignRepository operations for HomeViewModel as coroutines on viewModelScope, so
 * each is cancelled along with the ViewModel. Every launch carries its own
 * CoroutineExceptionHandler. The first two only log failures through ErrorLogger. The campaign
 * fetch instead forwards failures to an error callback supplied by the caller.
 */
package com.syleno.enduser.ui.screens.home.homeviewmodel_scopes

import androidx.lifecycle.viewModelScope
import com.syleno.enduser.app.common.dependencyinjection.application.service.network.InternalException
import com.syleno.enduser.ui.screens.home.HomeViewModel
import com.syleno.enduser.ui.screens.home.syncMarketingCampaignSuspend
import com.syleno.enduser.ui.screens.home.updateShowCampaign
import app.common.ErrorLogger
import app.data.CampaignRepository
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

/**
 * Marks the given marketing campaign as seen.
 */
fun HomeViewModel.setMarketingCampaignSeen(
    marketingRepository: CampaignRepository,
    campaignID: Int
) {
    // The anonymous object is both a context element and a CoroutineExceptionHandler, so a failure
    // in the launched block is logged instead of reaching the default uncaught-exception handling.
    viewModelScope.launch(
        object :
            AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                ErrorLogger.w(exception)
            }
        },
    ) {
        // The only work launched is clearOldRecords for the given campaign ID; any failure ends at
        // the handler above.
        marketingRepository.clearOldRecords(campaignID)
    }
}

/**
 * Updates whether a specific marketing campaign should be shown.
 */
fun HomeViewModel.campaignDoNotShowAgain(
    marketingRepository: CampaignRepository,
    campaignID: Int,
    shouldShow: Boolean
) {
    viewModelScope.launch(
        object :
            AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                ErrorLogger.w(exception)
            }
        },
    ) {
        // Passes shouldShow first and the ID second to the imported updateShowCampaign extension;
        // failures are only logged.
        marketingRepository.updateShowCampaign(shouldShow, campaignID)
    }
}

/**
 * Fetches the active marketing campaign.
 * Errors other than having no active campaign go to oneOffReqHandleConnError.
 */
fun HomeViewModel.fetchMarketingCampaign(
    marketingRepository: CampaignRepository,
    oneOffReqHandleConnError: (Throwable, String, Boolean) -> Unit
) {
    viewModelScope.launch(
        object :
            AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                // A NoActiveCampaign failure is dropped without logging. Any other failure is
                // passed on with the "get_marketing_campaigns" tag and false as the third
                // argument.
                if (exception !is InternalException.NoActiveCampaign) {
                    oneOffReqHandleConnError.invoke(exception, "get_marketing_campaigns", false)
                }
            }
        },
    ) {
        // The result is not read here, so any effect of the sync happens inside
        // syncMarketingCampaignSuspend itself.
        marketingRepository.syncMarketingCampaignSuspend()
    }
}
