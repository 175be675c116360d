/*
 * Binds ActivityFeedResponse items to statements on the archive table. The constructor builds one
 * insert adapter and one delete adapter on the database it is given. Both only supply SQL and bind
 * values; this class runs no statement itself. The insert writes all 25 columns with INSERT OR
 * REPLACE, and the delete matches on id alone.
 */
package app.feed;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.syleno.enduser.network.apimodel.ActivityFeedResponse;

/**
 * DAO of the `archive` table (archived activity-feed items), made once by SylenoDatabase_Impl.
 * The R8-merged CampaignQueryParams held this DAO's constructor among unrelated ones; the database
 * names this class instead. Reads go through QueryFeedTask, writes through InsertFeedTask
 * (variant 0 inserts with {@link #secondary}, any other variant deletes with {@link #tertiary}).
 */
public final class ArchiveDao {
    /**
     * Kept public for callers. Both adapters are built on this same database.
     */
    public final RoomDatabase __db;
    public final EntityInsertionAdapter<ActivityFeedResponse> secondary;
    public final FeedDeletion tertiary;

    public ArchiveDao(final RoomDatabase __db) {
        this.__db = __db;
        this.secondary = new EntityInsertionAdapter<ActivityFeedResponse>(__db) {
            @Override
            public String createQuery() {
                // Column n of this list is filled by index n in bind. Adding, removing or
                // reordering a column means changing the list, the 25 placeholders and the bind
                // indexes together.
                return "INSERT OR REPLACE INTO `archive` (`id`,`user_id`,`country`,`out_vehicle_id`,`out_registration`,"
                        + "`out_event_ts`,`out_latitude`,`out_longitude`,`out_driver`,`out_position_description`,"
                        + "`out_duration`,`out_avg_speed`,`out_alert_count`,`out_status`,`out_message`,`out_robot`,"
                        + "`out_start_odometer`,`out_end_odometer`,`out_vehicle_type`,`out_colour_code`,"
                        + "`terminal_event_type_id`,`ignition`,`clientVehicleDescription`,`vehicleDescription`,`isArchived`)"
                        + " VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, ActivityFeedResponse feed) {
                // id is bound straight as a long, unlike the other columns, which go through the
                // null-aware helpers. It is also the value the delete statement matches on.
                statement.bindLong(1, feed.getId());
                // A null text field becomes SQL NULL through bindText rather than reaching
                // bindString.
                bindText(statement, 2, feed.getUser_id());
                bindText(statement, 3, feed.getCountry());
                bindText(statement, 4, feed.getOut_vehicle_id());
                bindText(statement, 5, feed.getOut_registration());
                bindText(statement, 6, feed.getOut_event_ts());
                bindText(statement, 7, feed.getOut_latitude());
                bindText(statement, 8, feed.getOut_longitude());
                bindText(statement, 9, feed.getOut_driver());
                bindText(statement, 10, feed.getOut_position_description());
                bindText(statement, 11, feed.getOut_duration());
                bindText(statement, 12, feed.getOut_avg_speed());
                bindText(statement, 13, feed.getOut_alert_count());
                bindText(statement, 14, feed.getOut_status());
                bindText(statement, 15, feed.getOut_message());
                bindText(statement, 16, feed.getOut_robot());
                bindText(statement, 17, feed.getOut_start_odometer());
                bindText(statement, 18, feed.getOut_end_odometer());
                // Columns 19, 21 and 22 hold Integer values and use bindNumber, so a null is
                // stored as NULL instead of failing when unboxed for bindLong.
                bindNumber(statement, 19, feed.getOut_vehicle_type());
                bindText(statement, 20, feed.getOut_colour_code());
                bindNumber(statement, 21, feed.getTerminal_event_type_id());
                bindNumber(statement, 22, feed.getIgnition());
                bindText(statement, 23, feed.getClientVehicleDescription());
                bindText(statement, 24, feed.getVehicleDescription());
                // The column is NOT NULL with default 0, so an unset flag is stored as 0.
                Integer archived = feed.isArchived();
                statement.bindLong(25, archived == null ? 0 : archived);
            }
        };
        this.tertiary = new FeedDeletion(__db);
    }

    /**
     * Deletes one archived item by id; bind is public so InsertFeedTask can drive the statement.
     */
    public static final class FeedDeletion extends EntityDeletionOrUpdateAdapter<ActivityFeedResponse> {
        public FeedDeletion(final RoomDatabase database) {
            super(database);
        }

        @Override
        public String createQuery() {
            // Only the id is read from the item passed in. An id with no stored row deletes
            // nothing.
            return "DELETE FROM `archive` WHERE `id` = ?";
        }

        @Override
        public void bind(SupportSQLiteStatement statement, ActivityFeedResponse feed) {
            statement.bindLong(1, feed.getId());
        }
    }

    /**
     * Shared by the insert's text columns. Null goes to bindNull, and any other value goes to
     * bindString at the same index.
     */
    private static void bindText(SupportSQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }

    /**
     * The Integer counterpart of bindText. A present value is widened to long, so 7 is bound as
     * 7L.
     */
    private static void bindNumber(SupportSQLiteStatement statement, int index, Integer value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindLong(index, value);
        }
    }
}
