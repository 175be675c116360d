/*
 * Holds the database and the marketing_controller update statement for writing the last-seen
 * campaign time. deleteOldRecordsAsync is the coroutine entry, and BackgroundTask kind 0 reads
 * this store's database and controllerQuery fields directly. The store does its own statement
 * acquire, bind and release, so one instance can serve many calls.
 */
package app.feed;

import app.bridge.Applier;

import com.syleno.enduser.persistency.database.SylenoDatabase;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class MarketingControllerStore {
    public final RoomDatabase database;
    public final Applier helper;
    public final MarketingControllerQuery controllerQuery;

    public MarketingControllerStore(final SylenoDatabase database) {
        this.database = database;
        // Built with selector 9; nothing in this class calls it.
        this.helper = new Applier(this, database, 9);
        this.controllerQuery = new MarketingControllerQuery(database, 0);
        // The delete statement is created but not kept.
        new MarketingControllerQuery(database, 1);
    }

    /**
     * Writes [time] (unix seconds) as lastSeenAnyMrkCampaignDatetime through controllerQuery, in a
     * transaction off the main thread.
     */
    public final Object deleteOldRecordsAsync(final long time, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, () -> {
            SupportSQLiteStatement statement = this.controllerQuery.acquire();
            // Index 1 is the only placeholder in the type 0 statement.
            statement.bindLong(1, time);
            this.database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                this.database.setTransactionSuccessful();
            } finally {
                // endTransaction without a prior setTransactionSuccessful rolls the update back.
                // release then hands the statement back for reuse, even when executeUpdateDelete
                // throws.
                this.database.endTransaction();
                this.controllerQuery.release(statement);
            }
            return Unit.INSTANCE;
        }, continuation);
    }
}
