/*
 * Runs a prepared Room query against an ArchiveDao's database and turns every result row into an
 * ActivityFeedResponse, as a Callable that returns an ArrayList. The constructor stores the DAO,
 * the query and a variant. call() goes straight to queryActivityFeed(). Both switch branches in
 * that method do the same work: open a cursor with DBUtil.query, look up 25 named columns once,
 * build one object per row, then close the cursor and release the query. Because every run ends
 * with release(), the query passed in is handed back after the first call.
 */
package app.feed;

import android.database.Cursor;

import com.syleno.enduser.network.apimodel.ActivityFeedResponse;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

public final class QueryFeedTask implements Callable {
    /**
     * The value does not change the result: case 0 and default in queryActivityFeed() read the
     * same columns in the same way.
     */
    public final int variant;
    public final ArchiveDao context;
    /**
     * Owned by this task once constructed. queryActivityFeed() calls release() on it in finally.
     */
    public final RoomSQLiteQuery query;

    public QueryFeedTask(ArchiveDao campaignQueryParams, RoomSQLiteQuery sqlQuery, int variant) {
        this.variant = variant;
        this.context = campaignQueryParams;
        this.query = sqlQuery;
    }

    /**
     * Returns one ActivityFeedResponse per row, in cursor order. An empty result gives an empty
     * list, never null. Any exception from the query or from the mapping propagates after the
     * cleanup in finally.
     */
    public final ArrayList queryActivityFeed() {
        ArrayList arrayList;
        int i = this.variant;
        RoomSQLiteQuery sqlQuery = this.query;
        ArchiveDao campaignQueryParams = this.context;
        switch (i) {
            case 0: {
                // false asks for the cursor not to be copied into memory first, and null passes no
                // cancellation signal, so rows are read straight from the open cursor on __db.
                Cursor cursor = DBUtil.query(campaignQueryParams.__db, sqlQuery, false, null);
                try {
                    // Column positions are resolved once by name, before the loop.
                    // getColumnIndexOrThrow throws if the query's projection lacks any of these 25
                    // names, so every query given to this task must select all of them. That
                    // exception is raised inside try, so the cursor is still closed.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "user_id");
                    int countryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "country");
                    int vehicleIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "out_vehicle_id");
                    int registrationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "out_registration");
                    int eventTsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "out_event_ts");
                    int latitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "out_latitude");
                    int longitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "out_longitude");
                    int driverIndex = CursorUtil.getColumnIndexOrThrow(cursor, "out_driver");
                    int positionDescriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "out_position_description");
                    int durationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "out_duration");
                    int avgSpeedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "out_avg_speed");
                    int alertCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "out_alert_count");
                    int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "out_status");
                    int messageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "out_message");
                    int robotIndex = CursorUtil.getColumnIndexOrThrow(cursor, "out_robot");
                    int startOdometerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "out_start_odometer");
                    int endOdometerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "out_end_odometer");
                    int vehicleTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "out_vehicle_type");
                    int colourCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "out_colour_code");
                    int terminalEventTypeIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "terminal_event_type_id");
                    int ignitionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ignition");
                    int clientVehicleDescriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "clientVehicleDescription");
                    int vehicleDescriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "vehicleDescription");
                    int archivedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isArchived");
                    // getCount() sizes the list to the row count up front. For example, 40 rows
                    // gives capacity 40, and 0 rows gives an empty list that the loop never fills.
                    arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // id is the only column read without an isNull check, so it is always a
                        // primitive int in the result.
                        int id = cursor.getInt(idIndex);
                        // Each nullable column is checked with isNull before it is read, so SQL
                        // NULL stays Java null. Text columns become String.
                        String userId = cursor.isNull(userIdIndex) ? null : cursor.getString(userIdIndex);
                        String country = cursor.isNull(countryIndex) ? null : cursor.getString(countryIndex);
                        String vehicleId = cursor.isNull(vehicleIdIndex) ? null : cursor.getString(vehicleIdIndex);
                        String registration = cursor.isNull(registrationIndex) ? null : cursor.getString(registrationIndex);
                        String eventTs = cursor.isNull(eventTsIndex) ? null : cursor.getString(eventTsIndex);
                        String latitude = cursor.isNull(latitudeIndex) ? null : cursor.getString(latitudeIndex);
                        String longitude = cursor.isNull(longitudeIndex) ? null : cursor.getString(longitudeIndex);
                        String driver = cursor.isNull(driverIndex) ? null : cursor.getString(driverIndex);
                        String positionDescription = cursor.isNull(positionDescriptionIndex) ? null : cursor.getString(positionDescriptionIndex);
                        String duration = cursor.isNull(durationIndex) ? null : cursor.getString(durationIndex);
                        String avgSpeed = cursor.isNull(avgSpeedIndex) ? null : cursor.getString(avgSpeedIndex);
                        String alertCount = cursor.isNull(alertCountIndex) ? null : cursor.getString(alertCountIndex);
                        String status = cursor.isNull(statusIndex) ? null : cursor.getString(statusIndex);
                        String message = cursor.isNull(messageIndex) ? null : cursor.getString(messageIndex);
                        String robot = cursor.isNull(robotIndex) ? null : cursor.getString(robotIndex);
                        String startOdometer = cursor.isNull(startOdometerIndex) ? null : cursor.getString(startOdometerIndex);
                        String endOdometer = cursor.isNull(endOdometerIndex) ? null : cursor.getString(endOdometerIndex);
                        // Integer columns are boxed with Integer.valueOf only when a value is
                        // present, so a stored 0 and a NULL stay distinguishable.
                        Integer vehicleType = cursor.isNull(vehicleTypeIndex) ? null : Integer.valueOf(cursor.getInt(vehicleTypeIndex));
                        String colourCode = cursor.isNull(colourCodeIndex) ? null : cursor.getString(colourCodeIndex);
                        Integer terminalEventTypeId = cursor.isNull(terminalEventTypeIdIndex) ? null : Integer.valueOf(cursor.getInt(terminalEventTypeIdIndex));
                        Integer ignition = cursor.isNull(ignitionIndex) ? null : Integer.valueOf(cursor.getInt(ignitionIndex));
                        String clientVehicleDescription = cursor.isNull(clientVehicleDescriptionIndex) ? null : cursor.getString(clientVehicleDescriptionIndex);
                        String vehicleDescription = cursor.isNull(vehicleDescriptionIndex) ? null : cursor.getString(vehicleDescriptionIndex);
                        Integer archived;
                        // isArchived follows the same null rule, written as if/else. A stored 1
                        // becomes Integer 1, and NULL becomes null.
                        if (cursor.isNull(archivedIndex)) {
                            archived = null;
                        } else {
                            archived = Integer.valueOf(cursor.getInt(archivedIndex));
                        }
                        // Arguments are positional. Reordering them here, or in the
                        // ActivityFeedResponse constructor, would swap fields of the same type
                        // without any error; the many adjacent String columns are most at risk.
                        arrayList.add(new ActivityFeedResponse(id, userId, country, vehicleId, registration, eventTs, latitude,
                                longitude, driver, positionDescription, duration, avgSpeed, alertCount, status, message, robot,
                                startOdometer, endOdometer, vehicleType, colourCode, terminalEventTypeId, ignition,
                                clientVehicleDescription, vehicleDescription, archived));
                    }
                    // The list holds plain objects built from copied values, so closing the cursor
                    // in finally after this return does not affect it.
                    return arrayList;
                } finally {
                    // The cursor is closed and release() is called on the query in finally, whether
                    // reading finishes or fails partway.
                    cursor.close();
                    sqlQuery.release();
                }
            }
            default: {
                // Same mapping as case 0, column for column. A change to the selected columns or
                // to ActivityFeedResponse has to be made in both branches.
                Cursor cursor = DBUtil.query(campaignQueryParams.__db, sqlQuery, false, null);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "user_id");
                    int countryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "country");
                    int vehicleIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "out_vehicle_id");
                    int registrationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "out_registration");
                    int eventTsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "out_event_ts");
                    int latitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "out_latitude");
                    int longitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "out_longitude");
                    int driverIndex = CursorUtil.getColumnIndexOrThrow(cursor, "out_driver");
                    int positionDescriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "out_position_description");
                    int durationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "out_duration");
                    int avgSpeedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "out_avg_speed");
                    int alertCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "out_alert_count");
                    int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "out_status");
                    int messageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "out_message");
                    int robotIndex = CursorUtil.getColumnIndexOrThrow(cursor, "out_robot");
                    int startOdometerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "out_start_odometer");
                    int endOdometerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "out_end_odometer");
                    int vehicleTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "out_vehicle_type");
                    int colourCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "out_colour_code");
                    int terminalEventTypeIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "terminal_event_type_id");
                    int ignitionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ignition");
                    int clientVehicleDescriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "clientVehicleDescription");
                    int vehicleDescriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "vehicleDescription");
                    int archivedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isArchived");
                    // As in case 0, the list is presized from getCount() before any row is read.
                    arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        int id = cursor.getInt(idIndex);
                        String userId = cursor.isNull(userIdIndex) ? null : cursor.getString(userIdIndex);
                        String country = cursor.isNull(countryIndex) ? null : cursor.getString(countryIndex);
                        String vehicleId = cursor.isNull(vehicleIdIndex) ? null : cursor.getString(vehicleIdIndex);
                        String registration = cursor.isNull(registrationIndex) ? null : cursor.getString(registrationIndex);
                        String eventTs = cursor.isNull(eventTsIndex) ? null : cursor.getString(eventTsIndex);
                        String latitude = cursor.isNull(latitudeIndex) ? null : cursor.getString(latitudeIndex);
                        String longitude = cursor.isNull(longitudeIndex) ? null : cursor.getString(longitudeIndex);
                        String driver = cursor.isNull(driverIndex) ? null : cursor.getString(driverIndex);
                        String positionDescription = cursor.isNull(positionDescriptionIndex) ? null : cursor.getString(positionDescriptionIndex);
                        String duration = cursor.isNull(durationIndex) ? null : cursor.getString(durationIndex);
                        String avgSpeed = cursor.isNull(avgSpeedIndex) ? null : cursor.getString(avgSpeedIndex);
                        String alertCount = cursor.isNull(alertCountIndex) ? null : cursor.getString(alertCountIndex);
                        String status = cursor.isNull(statusIndex) ? null : cursor.getString(statusIndex);
                        String message = cursor.isNull(messageIndex) ? null : cursor.getString(messageIndex);
                        String robot = cursor.isNull(robotIndex) ? null : cursor.getString(robotIndex);
                        String startOdometer = cursor.isNull(startOdometerIndex) ? null : cursor.getString(startOdometerIndex);
                        String endOdometer = cursor.isNull(endOdometerIndex) ? null : cursor.getString(endOdometerIndex);
                        Integer vehicleType = cursor.isNull(vehicleTypeIndex) ? null : Integer.valueOf(cursor.getInt(vehicleTypeIndex));
                        String colourCode = cursor.isNull(colourCodeIndex) ? null : cursor.getString(colourCodeIndex);
                        Integer terminalEventTypeId = cursor.isNull(terminalEventTypeIdIndex) ? null : Integer.valueOf(cursor.getInt(terminalEventTypeIdIndex));
                        Integer ignition = cursor.isNull(ignitionIndex) ? null : Integer.valueOf(cursor.getInt(ignitionIndex));
                        String clientVehicleDescription = cursor.isNull(clientVehicleDescriptionIndex) ? null : cursor.getString(clientVehicleDescriptionIndex);
                        String vehicleDescription = cursor.isNull(vehicleDescriptionIndex) ? null : cursor.getString(vehicleDescriptionIndex);
                        Integer archived;
                        if (cursor.isNull(archivedIndex)) {
                            archived = null;
                        } else {
                            archived = Integer.valueOf(cursor.getInt(archivedIndex));
                        }
                        arrayList.add(new ActivityFeedResponse(id, userId, country, vehicleId, registration, eventTs, latitude,
                                longitude, driver, positionDescription, duration, avgSpeed, alertCount, status, message, robot,
                                startOdometer, endOdometer, vehicleType, colourCode, terminalEventTypeId, ignition,
                                clientVehicleDescription, vehicleDescription, archived));
                    }
                    // The finished list is returned before finally closes the cursor and releases
                    // the query.
                    return arrayList;
                } finally {
                    // If close() throws, release() on the next line does not run and that
                    // exception replaces any earlier one.
                    cursor.close();
                    sqlQuery.release();
                }
            }
        }
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // The switch has no case labels, so every variant falls through to queryActivityFeed().
        switch (this.variant) {
        }
        return queryActivityFeed();
    }
}
