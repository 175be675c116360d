package com.syleno.enduser.ui.screens.home

import infodialog.InfoDialog

internal suspend fun HomeActivity.observeMarketingCampaignPrompt() {
    return mDatabase.controllerDao()
        .getShowMarketingCampaignPrompts()
        .collect { campaignEntity ->
            if (!InfoDialog.hasFragment(supportFragmentManager, GET_MARKETING_CAMPAIGNS)) {
                val campaignDialog = campaignEntity.marketingCampaigns()
                campaignDialog.show(supportFragmentManager, GET_MARKETING_CAMPAIGNS)

                mHomeViewModel.setMarketingCampaignSeen(campaignEntity)
            }
        }
}
