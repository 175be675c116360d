package app.feed;

import app.bridge.Applier;

import com.syleno.enduser.persistency.database.SylenoDatabase;

import androidx.room.RoomDatabase;
import androidx.room.CoroutinesRoom;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Builds every statement once, when the DAO is made. Each CampaignSqlQuery index stands for one
 * statement, so fields must stay paired with the indices 1 to 7 passed below.
 */
public final class MarketingDao extends CounterDao {
    public final RoomDatabase __db;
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
        // This DAO passes index 8 to Applier, while MarketingControllerStore passes 9 for its own
        // adapter.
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
}
