/*
 * Wraps one write of an ActivityFeedResponse through an ArchiveDao as a Callable that returns
 * Unit. The constructor fixes the DAO, the row and the variant. call() passes control to
 * insertActivityFeed(). With variant 0 that method hands the row to the DAO's secondary insert.
 * With any other value it binds the row into a statement taken from the DAO's tertiary helper and
 * runs executeUpdateDelete().
 */
package app.feed;

import com.syleno.enduser.network.apimodel.ActivityFeedResponse;

import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import kotlin.Unit;

/**
 * variant picks the write path. Both paths run between beginTransaction() and endTransaction() on the database and rethrow any
 * failure.
 */
public final class InsertFeedTask implements Callable {
    /**
     * Only 0 selects the insert through secondary. Every other value, negatives included, takes
     * the default statement path.
     */
    public final int variant;
    public final ArchiveDao context;
    public final ActivityFeedResponse response;

    public InsertFeedTask(ArchiveDao campaignQueryParams, ActivityFeedResponse activityFeedResponse, int variant) {
        this.variant = variant;
        this.context = campaignQueryParams;
        this.response = activityFeedResponse;
    }

    /**
     * Returns Unit.INSTANCE only after the transaction is marked successful. If the write throws,
     * setTransactionSuccessful() is skipped, so endTransaction() rolls the work back and the
     * exception reaches the caller.
     */
    public final Unit insertActivityFeed() {
        Unit unit = Unit.INSTANCE;
        int i = this.variant;
        ActivityFeedResponse activityFeedResponse = this.response;
        ArchiveDao campaignQueryParams = this.context;
        switch (i) {
            case 0:
                campaignQueryParams.__db.beginTransaction();
                // setTransactionSuccessful() is reached only if the write does not throw. endTransaction() runs in finally either way.
                try {
                    campaignQueryParams.secondary.insert(activityFeedResponse);
                    campaignQueryParams.__db.setTransactionSuccessful();
                    return unit;
                } finally {
                    campaignQueryParams.__db.endTransaction();
                }
            default:
                campaignQueryParams.__db.beginTransaction();
                try {
                    ArchiveDao.FeedDeletion activityFeedDao = campaignQueryParams.tertiary;
                    SupportSQLiteStatement statement = activityFeedDao.acquire();
                    // The statement from acquire() goes back through release() in finally, even when bind() or
                    // executeUpdateDelete() throws.
                    try {
                        activityFeedDao.bind(statement, activityFeedResponse);
                        statement.executeUpdateDelete();
                    } finally {
                        activityFeedDao.release(statement);
                    }
                    // Reached only after the inner finally has released the statement. An
                    // exception from bind, execute or release skips this line, so nothing is
                    // committed.
                    campaignQueryParams.__db.setTransactionSuccessful();
                    return unit;
                } finally {
                    campaignQueryParams.__db.endTransaction();
                }
        }
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // call() returns Unit.INSTANCE once insertActivityFeed() has finished. The variant changes
        // behaviour only inside that method.
        int i = this.variant;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                insertActivityFeed();
                return unit;
            default:
                insertActivityFeed();
                return unit;
        }
    }
}
