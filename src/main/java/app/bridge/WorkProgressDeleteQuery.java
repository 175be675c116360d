package app.bridge;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Query to delete progress either by specific work ID or all entries.
 */
public final class WorkProgressDeleteQuery extends SharedSQLiteStatement {

    public final int mode;

    public WorkProgressDeleteQuery(RoomDatabase db, int mode) {
        super(db);
        this.mode = mode;
    }

    @Override
    public final String createQuery() {
        // Mode 0 deletes the row for one worker, bound to work_spec_id; any other mode deletes
        // every row.
        switch (mode) {
            case 0:
                return "DELETE from WorkProgress where work_spec_id=?";
            default:
                return "DELETE FROM WorkProgress";
        }
    }
}
