/*
 * Collects prompt campaigns from the database, skipping null emissions, and shows each one as a
 * dialog unless a dialog with the same tag is already present.
 */
package com.syleno.enduser.ui.screens.home

import infodialog.InfoDialog
import kotlinx.coroutines.flow.filterNotNull

internal suspend fun HomeActivity.observeMarketingCampaignPrompt() {
    return mDatabase.controllerDao()
        .getShowMarketingCampaignPrompts().filterNotNull()
        .collect { campaignEntity ->
            if (!InfoDialog.hasFragment(supportFragmentManager, GET_MARKETING_CAMPAIGNS)) {
                val campaignDialog = campaignEntity.marketingCampaigns()
                campaignDialog.show(supportFragmentManager, GET_MARKETING_CAMPAIGNS)

                // The campaign is marked seen only when its dialog was actually shown.
                mHomeViewModel.setMarketingCampaignSeen(campaignEntity)
            }
        }
}
