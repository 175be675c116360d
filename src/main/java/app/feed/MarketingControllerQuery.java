/*
 * Supplies the SQL for a Room shared statement on marketing_controller, chosen by type when the
 * statement is compiled: 0 updates the last-seen time of row 1, others delete.
 */
package app.feed;

import com.syleno.enduser.persistency.database.SylenoDatabase;

public final class MarketingControllerQuery extends androidx.room.SharedSQLiteStatement {
    public final int type;

    public MarketingControllerQuery(final SylenoDatabase database, final int type) {
        super(database);
        this.type = type;
    }

    @Override
    public final String createQuery() {
        switch (this.type) {
            case 0:
                return "UPDATE marketing_controller SET lastSeenAnyMrkCampaignDatetime = ? WHERE marketing_controller_ID == 1";
            // Any type but 0, not only 1, produces the delete-all statement.
            default:
                return "DELETE FROM marketing_controller";
        }
    }
}
