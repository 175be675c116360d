/*
 * Creates and clears the Room database for the archive, marketing_controller and
 * marketing_campaigns tables. createOpenHelper hands a RoomOpenHelper with a LoadingState delegate
 * to the configured factory, and onDatabaseOpened later stores the open database and starts the
 * invalidation tracker. The three DAO accessors use the same double-checked creation over volatile
 * fields and all lock on this object. clearAllTables deletes every row in one transaction, then
 * checkpoints the write-ahead log and compacts the file.
 */
package com.syleno.enduser.persistency.database;

import app.feed.ArchiveDao;
import app.feed.CounterDao;
import app.feed.MarketingControllerStore;
import app.feed.MarketingDao;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import schema.DefaultCompleteHandler;
import schema.LoadingState;

/**
 * Room-style implementation of SylenoDatabase. It creates each DAO lazily, at most once, and
 * clears the three tables in clearAllTables().
 */
public final class SylenoDatabase_Impl extends SylenoDatabase {
    /**
     * These fields are volatile so that the unlocked null check in each accessor sees a DAO that
     * was fully built inside the synchronized block.
     */
    public volatile ArchiveDao archiveDao;
    public volatile MarketingDao marketingCampaignsDao;
    public volatile MarketingControllerStore marketingControllerDao;

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // RoomOpenHelper takes the two strings as the schema identity hash and the legacy hash and
        // checks them against the opened file. LoadingState is the delegate that receives its
        // create, open and migrate callbacks.
        return configuration.sqliteOpenHelperFactory.create(new SupportSQLiteOpenHelper.Configuration(configuration.context, configuration.name, new RoomOpenHelper(configuration, new LoadingState(this, 8, 1), "1efec45c077a42c7777be7835a78ebeb", "d2db09aa2f4ab01404eb0c3643f0da71"), false, false));
    }

    @Override
    public final List getAutoMigrations(Map map) {
        // Every call returns a single migration, a DefaultCompleteHandler built with 1.
        return Arrays.asList(new Migration[]{new DefaultCompleteHandler(1)});
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public final Map getRequiredTypeConverters() {
        // Room reads each class mapped to an empty list as needing no type converters.
        HashMap hashMap = new HashMap();
        hashMap.put(ArchiveDao.class, Collections.emptyList());
        hashMap.put(MarketingControllerStore.class, Collections.emptyList());
        hashMap.put(CounterDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public final void clearAllTables() {
        // Throws when called on the main thread, because the deletes, the checkpoint and VACUUM
        // all block.
        assertNotMainThread();
        SupportSQLiteDatabase database = getOpenHelper().getWritableDatabase();
        try {
            // If any delete throws, setTransactionSuccessful is skipped and endTransaction rolls
            // back all three deletes.
            beginTransaction();
            database.execSQL("DELETE FROM `archive`");
            database.execSQL("DELETE FROM `marketing_controller`");
            database.execSQL("DELETE FROM `marketing_campaigns`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
            // The FULL checkpoint copies write-ahead log pages into the main file after the
            // transaction has ended. The cursor is closed at once because only this side effect is
            // needed.
            database.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside an open transaction. Here it runs only when
            // inTransaction() is false.
            if (!database.inTransaction()) {
                // VACUUM rebuilds the file and gives back the pages that the deletes freed.
                database.execSQL("VACUUM");
            }
        }
    }

    /**
     * What Room's generated onOpen does for an opened database: keeps it as mDatabase (isOpen() and
     * the invalidation tracker's refresh read it) and initialises the invalidation tracker, so Flow
     * queries re-run on table changes. Called from LoadingState.onOpen.
     */
    public final void onDatabaseOpened(SupportSQLiteDatabase db) {
        this.mDatabase = db;
        internalInitInvalidationTracker(db);
    }

    /**
     * The two empty maps mean that no shadow tables and no views are tracked.
     */
    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // These three names must match the tables cleared in clearAllTables().
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), new String[]{"archive", "marketing_controller", "marketing_campaigns"});
    }

    @Override
    public final ArchiveDao campaignDao() {
        // This fast path takes no lock once the DAO exists. The second null check inside the lock
        // stops two threads that both saw null from each building a DAO.
        if (this.archiveDao != null) {
            return this.archiveDao;
        }
        ArchiveDao campaignQueryParams;
        synchronized (this) {
            if (this.archiveDao == null) {
                this.archiveDao = new ArchiveDao(this);
            }
            campaignQueryParams = this.archiveDao;
        }
        return campaignQueryParams;
    }

    @Override
    public final CounterDao controllerDao() {
        // The same pattern applies here: the field holds a MarketingDao, which is returned through
        // the CounterDao type.
        if (this.marketingCampaignsDao != null) {
            return this.marketingCampaignsDao;
        }
        CounterDao counterDao;
        synchronized (this) {
            if (this.marketingCampaignsDao == null) {
                this.marketingCampaignsDao = new MarketingDao(this);
            }
            counterDao = this.marketingCampaignsDao;
        }
        return counterDao;
    }

    @Override
    public final MarketingControllerStore notificationDao() {
        // This accessor shares the monitor on this with the other two, so creating one DAO briefly
        // blocks the others.
        if (this.marketingControllerDao != null) {
            return this.marketingControllerDao;
        }
        MarketingControllerStore marketingControllerStore;
        synchronized (this) {
            if (this.marketingControllerDao == null) {
                this.marketingControllerDao = new MarketingControllerStore(this);
            }
            marketingControllerStore = this.marketingControllerDao;
        }
        return marketingControllerStore;
    }
}
