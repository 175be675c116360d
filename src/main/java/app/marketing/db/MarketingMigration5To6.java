/*
 * Room migration from schema version 5 to 6. It removes the old campaigns table and creates the
 * marketing_controller and marketing_campaigns tables.
 */
package app.marketing.db;

import android.database.sqlite.SQLiteException;

import app.common.ErrorLogger;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class MarketingMigration5To6 extends Migration {
    public static final MarketingMigration5To6 instance = new MarketingMigration5To6();

    public MarketingMigration5To6() {
        super(5, 6);
    }

    @Override
    public final void migrate(SupportSQLiteDatabase database) {
        // the old table may not exist on every install
        try {
            database.execSQL("DROP TABLE `campaigns`");
        } catch (SQLiteException e) {
            // The failure is only reported, so the migration goes on and still creates the new
            // tables.
            ErrorLogger.report(e);
        }

        // IF NOT EXISTS lets these creates succeed even when a table is already present, so a
        // database that has one does not fail the migration.
        database.execSQL("CREATE TABLE IF NOT EXISTS `marketing_controller` (`marketing_controller_ID` INTEGER NOT NULL, `lastSeenAnyMrkCampaignDatetime` INTEGER NOT NULL, PRIMARY KEY(`marketing_controller_ID`))");

        database.execSQL("CREATE TABLE IF NOT EXISTS `marketing_campaigns` (`campaignID` INTEGER NOT NULL, `title` TEXT, `message` TEXT, `yesButton` TEXT, `noButton` TEXT, `extraMessage` TEXT, `externalURL` TEXT, `showInterval` INTEGER NOT NULL, `imageURL` TEXT, `imageClickUrl` TEXT, `lastSeenDatetime` INTEGER NOT NULL, `showCampaign` INTEGER NOT NULL, PRIMARY KEY(`campaignID`))");
    }
}
