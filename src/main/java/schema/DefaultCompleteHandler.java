package schema;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * SylenoDatabase's automatic migration from 7 to 8: marketing campaigns get the login counter
 * that the campaign statements read and raise.
 */
public final class DefaultCompleteHandler extends Migration {
    public final int kind;

    public DefaultCompleteHandler(final int kind) {
        super(7, 8);
        this.kind = kind;
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
        db.execSQL("ALTER TABLE `marketing_campaigns` ADD COLUMN `loginCounter` INTEGER NOT NULL DEFAULT 0");
    }
}
