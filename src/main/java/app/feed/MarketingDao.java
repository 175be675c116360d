/*
 * Reads and writes marketing campaigns in marketing_campaigns through Room. Reads go through
 * readCampaigns, which maps each cursor row to a MarketingCampaignEntity. The two Flow getters
 * re-run their query whenever Room reports a write to marketing_campaigns. Writes run in
 * transactions through CoroutinesRoom.execute. syncCampaigns replaces the whole table with a new
 * list but keeps each known campaign's showCampaign and lastSeenDatetime, so server data can be
 * refreshed without losing what the user has already seen or hidden.
 */
package app.feed;

import app.bridge.Applier;

import com.syleno.enduser.persistency.database.SylenoDatabase;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.syleno.enduser.persistency.database.entities.marketing.MarketingCampaignEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlinx.coroutines.flow.Flow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Builds every statement once, when the DAO is made. Each CampaignSqlQuery index stands for one
 * statement, so fields must stay paired with the indices 1 to 7 passed below.
 */
public final class MarketingDao extends CounterDao {
    /**
     * One database shared by every statement, query and transaction below.
     */
    public final RoomDatabase __db;
    /**
     * Selector 8; syncCampaigns uses it to insert each entity.
     */
    public final Applier __insertAdapterOfCampaign;
    public final CampaignSqlQuery __preparedStmtOfMarkCampaignAsSeen;
    public final CampaignSqlQuery __preparedStmtOfMarkCampaignAsExpired;
    public final CampaignSqlQuery __preparedStmtOfEliminateNonApplicableRules;
    public final CampaignSqlQuery __preparedStmtOfEliminateEligibleRules;
    public final CampaignSqlQuery __preparedStmtOfCheckForExpiredMrkCampaigns;
    public final CampaignSqlQuery __preparedStmtOfDeleteAll;
    public final CampaignSqlQuery __preparedStmtOfUpdateCampaign;

    public MarketingDao(final SylenoDatabase __db) {
        this.__db = __db;
        this.__insertAdapterOfCampaign = new Applier(this, __db, 8);
        // Statement 0 is created but not kept.
        new CampaignSqlQuery(__db, 0);
        this.__preparedStmtOfMarkCampaignAsSeen = new CampaignSqlQuery(__db, 1);
        this.__preparedStmtOfMarkCampaignAsExpired = new CampaignSqlQuery(__db, 2);
        this.__preparedStmtOfEliminateNonApplicableRules = new CampaignSqlQuery(__db, 3);
        this.__preparedStmtOfEliminateEligibleRules = new CampaignSqlQuery(__db, 4);
        this.__preparedStmtOfCheckForExpiredMrkCampaigns = new CampaignSqlQuery(__db, 5);
        this.__preparedStmtOfDeleteAll = new CampaignSqlQuery(__db, 6);
        this.__preparedStmtOfUpdateCampaign = new CampaignSqlQuery(__db, 7);
    }

    /**
     * Runs statement 1 (lastSeenDatetime of one campaign) in a transaction off the main thread.
     */
    @Override
    public final Object updateCampaignLastSeenDatetimeAsync(final long lastSeenDatetime, final int campaignId, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new UpdateLastSeenCallable(this, lastSeenDatetime, campaignId), continuation);
    }

    @Override
    public final Flow<MarketingCampaignEntity> getShowMarketingCampaignPrompts() {
        // strftime('%s','now') is the current Unix time in seconds, so lastSeenDatetime and
        // showInterval are in seconds. Example: lastSeenDatetime 1000 and showInterval 3600 make
        // the campaign due once now reaches 4600. A value of 0 means never seen and is always due.
        // Only the lowest due campaignID is returned.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM marketing_campaigns WHERE showCampaign = 1 AND (lastSeenDatetime = 0 OR lastSeenDatetime + showInterval <= CAST(strftime('%s','now') AS INTEGER)) ORDER BY campaignID LIMIT 1", 0);
        // The false flag runs the read outside a transaction. Listing marketing_campaigns makes
        // the flow re-query after any write to that table, including syncCampaigns and
        // updateShowCampaign.
        return CoroutinesRoom.createFlow(this.__db, false, new String[]{"marketing_campaigns"}, () -> {
            final List<MarketingCampaignEntity> campaigns = readCampaigns(query);
            // The flow emits null when no campaign is due.
            return campaigns.isEmpty() ? null : campaigns.get(0);
        });
    }

    @Override
    public final Flow<List<MarketingCampaignEntity>> getDrawerCampaigns() {
        // Rows with a NULL or empty subMenuTitle are left out. When none qualify, the flow emits
        // an empty list, not null.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM marketing_campaigns WHERE subMenuTitle IS NOT NULL AND subMenuTitle != '' ORDER BY campaignID", 0);
        return CoroutinesRoom.createFlow(this.__db, false, new String[]{"marketing_campaigns"}, () -> readCampaigns(query));
    }

    /**
     * Statement 2 sets showCampaign of one campaign.
     */
    @Override
    public final Object updateShowCampaign(final boolean showCampaign, final int campaignId, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, () -> {
            final SupportSQLiteStatement statement = this.__preparedStmtOfMarkCampaignAsExpired.acquire();
            // Index 1 is the flag as 1 or 0 and index 2 is the campaign id; the order must match
            // the statement's placeholders.
            statement.bindLong(1, showCampaign ? 1L : 0L);
            statement.bindLong(2, campaignId);
            this.__db.beginTransaction();
            try {
                statement.executeUpdateDelete();
                this.__db.setTransactionSuccessful();
            } finally {
                // Without setTransactionSuccessful the update is rolled back. The shared statement
                // is released for reuse on both paths.
                this.__db.endTransaction();
                this.__preparedStmtOfMarkCampaignAsExpired.release(statement);
            }
            return Unit.INSTANCE;
        }, continuation);
    }

    /**
     * In one transaction: remembers showCampaign and lastSeenDatetime of the stored campaigns,
     * deletes all (statement 0), and inserts [items] with those two values carried over.
     */
    @Override
    public final Object syncCampaigns(final List<MarketingCampaignEntity> items, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, () -> {
            this.__db.beginTransaction();
            try {
                // Snapshot keyed by campaignID. If two rows shared an id, the one read last would
                // win.
                final Map<Integer, MarketingCampaignEntity> stored = new HashMap<>();
                // The read happens inside the transaction, so the snapshot matches exactly the
                // rows the following DELETE removes.
                for (MarketingCampaignEntity campaign : readCampaigns(RoomSQLiteQuery.acquire("SELECT * FROM marketing_campaigns", 0))) {
                    stored.put(campaign.getCampaignID(), campaign);
                }
                // Every row goes, so campaigns missing from items disappear from the table. An
                // empty items list leaves it empty.
                this.__db.getOpenHelper().getWritableDatabase().execSQL("DELETE FROM marketing_campaigns");
                for (MarketingCampaignEntity item : items) {
                    // Example: stored campaign 5 has showCampaign false and lastSeenDatetime 1000.
                    // An incoming item 5 with true and 0 is changed to false and 1000 before
                    // insert. The caller's entity objects are modified in place, and ids not
                    // stored before keep their incoming values.
                    final MarketingCampaignEntity before = stored.get(item.getCampaignID());
                    if (before != null) {
                        item.setShowCampaign(before.getShowCampaign());
                        item.setLastSeenDatetime(before.getLastSeenDatetime());
                    }
                    this.__insertAdapterOfCampaign.insert(item);
                }
                // If any insert throws, this is skipped and endTransaction restores the deleted
                // rows.
                this.__db.setTransactionSuccessful();
            } finally {
                this.__db.endTransaction();
            }
            return Unit.INSTANCE;
        }, continuation);
    }

    /**
     * Looks up each column by name; getColumnIndexOrThrow throws when a column is missing. The
     * argument order must match the MarketingCampaignEntity constructor. showCampaign maps any
     * nonzero value to true. The cursor is closed in finally even if mapping fails.
     */
    private List<MarketingCampaignEntity> readCampaigns(final RoomSQLiteQuery query) {
        final Cursor cursor = DBUtil.query(this.__db, query, false, null);
        try {
            // getCount only sizes the list; rows are still read one by one with moveToNext.
            final List<MarketingCampaignEntity> campaigns = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                campaigns.add(new MarketingCampaignEntity(
                        cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "campaignID")),
                        text(cursor, "title"), text(cursor, "message"), text(cursor, "yesButton"), text(cursor, "noButton"),
                        text(cursor, "extraMessage"), text(cursor, "externalURL"),
                        cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "showInterval")),
                        text(cursor, "imageURL"), text(cursor, "imageClickUrl"),
                        cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "lastSeenDatetime")),
                        cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "showCampaign")) != 0,
                        text(cursor, "subMenuTitle"),
                        cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "loginCounter"))));
            }
            return campaigns;
        } finally {
            cursor.close();
        }
    }

    /**
     * Reads a nullable text column, returning null for SQL NULL instead of reading it as a string.
     */
    private static String text(final Cursor cursor, final String column) {
        final int index = CursorUtil.getColumnIndexOrThrow(cursor, column);
        return cursor.isNull(index) ? null : cursor.getString(index);
    }
}
