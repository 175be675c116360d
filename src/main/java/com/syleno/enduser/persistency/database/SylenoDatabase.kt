/*
 * Room database base class. Room generates the implementation, and each abstract accessor returns
 * one of three DAO types.
 */
package com.syleno.enduser.persistency.database

import app.feed.ArchiveDao
import app.feed.CounterDao
import app.feed.MarketingControllerStore

import androidx.room.RoomDatabase

abstract class SylenoDatabase : RoomDatabase() {
    abstract fun campaignDao(): ArchiveDao
    abstract fun notificationDao(): MarketingControllerStore
    abstract fun controllerDao(): CounterDao
}
