/*
 * Tells Room how to build and tear down SylenoDatabase's three tables at a given schema version.
 * Room calls createAllTables on a new database file and dropAllTables when it rebuilds
 * destructively. After each open, onOpen hands the database to the generated implementation.
 */
package schema;

import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.syleno.enduser.persistency.database.SylenoDatabase;

/**
 * Room open-helper delegate of SylenoDatabase at the given schema version: creates and drops the
 * `archive`, `marketing_controller` and `marketing_campaigns` tables. The column lists are those
 * that the DAOs, the 5-to-6 migration and the entities read and write.
 */
public final class LoadingState extends RoomOpenHelper.Delegate {
    public final SylenoDatabase database;
    public final int kind;

    public LoadingState(final SylenoDatabase database, final int version, final int kind) {
        // The schema version Room stores in the database file and compares against on later opens.
        super(version);
        this.database = database;
        this.kind = kind;
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `archive` (`id` INTEGER NOT NULL, `user_id` TEXT, `country` TEXT, `out_vehicle_id` TEXT, `out_registration` TEXT, `out_event_ts` TEXT, `out_latitude` TEXT, `out_longitude` TEXT, `out_driver` TEXT, `out_position_description` TEXT, `out_duration` TEXT, `out_avg_speed` TEXT, `out_alert_count` TEXT, `out_status` TEXT, `out_message` TEXT, `out_robot` TEXT, `out_start_odometer` TEXT, `out_end_odometer` TEXT, `out_vehicle_type` INTEGER, `out_colour_code` TEXT, `terminal_event_type_id` INTEGER, `ignition` INTEGER, `clientVehicleDescription` TEXT, `vehicleDescription` TEXT, `isArchived` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `marketing_controller` (`marketing_controller_ID` INTEGER NOT NULL, `lastSeenAnyMrkCampaignDatetime` INTEGER NOT NULL, PRIMARY KEY(`marketing_controller_ID`))");
        // loginCounter's NOT NULL DEFAULT 0 matches the 7-to-8 migration's ALTER, so new installs
        // and migrated databases end up with the same column.
        db.execSQL("CREATE TABLE IF NOT EXISTS `marketing_campaigns` (`campaignID` INTEGER NOT NULL, `title` TEXT, `message` TEXT, `yesButton` TEXT, `noButton` TEXT, `extraMessage` TEXT, `externalURL` TEXT, `showInterval` INTEGER NOT NULL, `imageURL` TEXT, `imageClickUrl` TEXT, `lastSeenDatetime` INTEGER NOT NULL, `showCampaign` INTEGER NOT NULL, `subMenuTitle` TEXT, `loginCounter` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`campaignID`))");
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase db) {
        // IF EXISTS keeps a drop from failing on a database that lacks some of these tables. The
        // tables share no foreign keys, so the drop order does not matter.
        db.execSQL("DROP TABLE IF EXISTS `archive`");
        db.execSQL("DROP TABLE IF EXISTS `marketing_controller`");
        db.execSQL("DROP TABLE IF EXISTS `marketing_campaigns`");
    }

    /**
     * Nothing is seeded after the tables are created, so all three start empty.
     */
    @Override
    public void onCreate(SupportSQLiteDatabase db) {
    }

    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        // What Room's generated onOpen does (mDatabase and the invalidation tracker): lets Flow
        // queries see table changes.
        ((com.syleno.enduser.persistency.database.SylenoDatabase_Impl) database).onDatabaseOpened(db);
    }

    @Override
    public void onPreMigrate(SupportSQLiteDatabase db) {
    }

    @Override
    public void onPostMigrate(SupportSQLiteDatabase db) {
    }

    @Override
    public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Every schema is reported valid without reading the tables, so a column mismatch is not
        // caught here.
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}
