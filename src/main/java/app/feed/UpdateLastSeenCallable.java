/*
 * Sets lastSeenDatetime for one campaign by running the owner's shared mark-as-seen statement in a
 * transaction, then returns Unit.
 */
package app.feed;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

import java.util.concurrent.Callable;

public final class UpdateLastSeenCallable implements Callable {
   public final long lastSeenDatetime;
   public final int campaignId;
   public final MarketingDao owner;

   public UpdateLastSeenCallable(MarketingDao owner, long lastSeenDatetime, int campaignId) {
      this.owner = owner;
      this.lastSeenDatetime = lastSeenDatetime;
      this.campaignId = campaignId;
   }

   @Override
   public final Object call() {
      SharedSQLiteStatement query = this.owner.__preparedStmtOfMarkCampaignAsSeen;
      SupportSQLiteStatement statement = query.acquire();
      // Room placeholder indexes start at 1: the timestamp goes first and the campaign id second.
      statement.bindLong(1, this.lastSeenDatetime);
      statement.bindLong(2, (long)this.campaignId);
      RoomDatabase db = this.owner.__db;
      db.beginTransaction();

      try {
         statement.executeUpdateDelete();
         db.setTransactionSuccessful();
      } finally {
         db.endTransaction();
         // The statement is released in finally, after endTransaction, so it is handed back even
         // if the update throws.
         query.release(statement);
      }

      return Unit.INSTANCE;
   }
}
