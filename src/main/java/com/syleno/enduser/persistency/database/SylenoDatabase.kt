package com.syleno.enduser.persistency.database

import app.feed.CampaignQueryParams
import app.feed.CounterDao
import app.feed.MarketingControllerStore

import x4.AppDatabase

/**
 * A concrete subclass must implement each accessor. Each one returns a separate DAO.
 */
abstract class SylenoDatabase : AppDatabase() {
    abstract fun campaignDao(): CampaignQueryParams
    abstract fun notificationDao(): MarketingControllerStore
    abstract fun controllerDao(): CounterDao
}
