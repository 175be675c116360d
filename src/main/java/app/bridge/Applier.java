/*
 * Turns one entity into an INSERT OR REPLACE row. Room asks createQuery for the SQL, then calls
 * bind once per entity to fill that statement's placeholders. Both methods branch on the same kind
 * test, so the SQL and the bound values agree. Any kind other than 8 takes the
 * marketing_controller path.
 */
package app.bridge;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.syleno.enduser.persistency.database.entities.marketing.MarketingCampaignEntity;
import com.syleno.enduser.persistency.database.entities.marketing.MarketingController;

/**
 * Room insert adapter of the marketing DAOs: kind 8 writes a MarketingCampaignEntity into
 * `marketing_campaigns`, kind 9 a MarketingController into `marketing_controller`. A row with the
 * same key is replaced.
 */
public final class Applier extends EntityInsertionAdapter<Object> {
    public final Object owner;
    public final int kind;

    public Applier(final Object owner, final RoomDatabase database, final int kind) {
        super(database);
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    protected final String createQuery() {
        // Kind is fixed at construction. Only 8 selects the fourteen-column campaign insert; every
        // other value falls through to the two-column controller insert.
        if (this.kind == 8) {
            return "INSERT OR REPLACE INTO `marketing_campaigns` (`campaignID`,`title`,`message`,`yesButton`,`noButton`,`extraMessage`,`externalURL`,`showInterval`,`imageURL`,`imageClickUrl`,`lastSeenDatetime`,`showCampaign`,`subMenuTitle`,`loginCounter`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        }
        return "INSERT OR REPLACE INTO `marketing_controller` (`marketing_controller_ID`,`lastSeenAnyMrkCampaignDatetime`) VALUES (?,?)";
    }

    @Override
    protected final void bind(final SupportSQLiteStatement statement, final Object entity) {
        // Placeholder indices are 1-based and follow the column order of the kind-8 query. For
        // example, index 8 is showInterval and index 14 is loginCounter. An entity of another type
        // throws ClassCastException at the cast.
        if (this.kind == 8) {
            final MarketingCampaignEntity campaign = (MarketingCampaignEntity) entity;
            statement.bindLong(1, campaign.getCampaignID());
            bindText(statement, 2, campaign.getTitle());
            bindText(statement, 3, campaign.getMessage());
            bindText(statement, 4, campaign.getYesButton());
            bindText(statement, 5, campaign.getNoButton());
            bindText(statement, 6, campaign.getExtraMessage());
            bindText(statement, 7, campaign.getExternalURL());
            statement.bindLong(8, campaign.getShowInterval());
            bindText(statement, 9, campaign.getImageURL());
            bindText(statement, 10, campaign.getImageClickUrl());
            statement.bindLong(11, campaign.getLastSeenDatetime());
            // SQLite has no boolean type, so showCampaign is stored as 1 for true and 0 for false.
            statement.bindLong(12, campaign.getShowCampaign() ? 1L : 0L);
            bindText(statement, 13, campaign.getSubMenuTitle());
            statement.bindLong(14, campaign.getLoginCounter());
            return;
        }
        // Binds in the query's column order: the ID goes to placeholder 1 and the last-seen
        // datetime to placeholder 2.
        final MarketingController controller = (MarketingController) entity;
        statement.bindLong(1, controller.getId());
        statement.bindLong(2, controller.getLastSeenAnyMrkCampaignDatetime());
    }

    /**
     * Nullable text columns go through this helper. A null value is bound as SQL NULL instead of
     * being passed to bindString.
     */
    private static void bindText(final SupportSQLiteStatement statement, final int index, final String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }
}
