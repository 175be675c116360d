package app.feed;

import app.bridge.Applier;

import com.syleno.enduser.persistency.database.SylenoDatabase;

import x4.c0_2;

/**
 * Builds every statement once, when the DAO is made. Each MarketingQuery index stands for one
 * statement, so fields must stay paired with the indices 1 to 7 passed below.
 */
public final class MarketingDao extends CounterDao {
    public final c0_2 __db;
    public final Applier __insertAdapterOfCampaign;
    public final MarketingQuery __preparedStmtOfMarkCampaignAsSeen;
    public final MarketingQuery __preparedStmtOfMarkCampaignAsExpired;
    public final MarketingQuery __preparedStmtOfEliminateNonApplicableRules;
    public final MarketingQuery __preparedStmtOfEliminateEligibleRules;
    public final MarketingQuery __preparedStmtOfCheckForExpiredMrkCampaigns;
    public final MarketingQuery __preparedStmtOfDeleteAll;
    public final MarketingQuery __preparedStmtOfUpdateCampaign;

    public MarketingDao(final SylenoDatabase __db) {
        this.__db = __db;
        // This DAO passes index 8 to Applier, while MarketingControllerStore passes 9 for its own
        // adapter.
        this.__insertAdapterOfCampaign = new Applier(this, __db, 8);
        // Statement 0 is created but not kept.
        new MarketingQuery(__db, 0);
        this.__preparedStmtOfMarkCampaignAsSeen = new MarketingQuery(__db, 1);
        this.__preparedStmtOfMarkCampaignAsExpired = new MarketingQuery(__db, 2);
        this.__preparedStmtOfEliminateNonApplicableRules = new MarketingQuery(__db, 3);
        this.__preparedStmtOfEliminateEligibleRules = new MarketingQuery(__db, 4);
        this.__preparedStmtOfCheckForExpiredMrkCampaigns = new MarketingQuery(__db, 5);
        this.__preparedStmtOfDeleteAll = new MarketingQuery(__db, 6);
        this.__preparedStmtOfUpdateCampaign = new MarketingQuery(__db, 7);
    }
}
