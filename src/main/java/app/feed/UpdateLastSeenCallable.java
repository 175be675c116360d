package app.feed;

import core.Unit;

import database.AppDatabase;

import java.util.concurrent.Callable;

import sqlite.SqlStatement;

import statements.SharedStatement;

/**
 * Sets lastSeenDatetime for a single campaign.
 */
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
      SharedStatement query = this.owner.queryOne;
      SqlStatement statement = query.acquire();
      // The timestamp fills the first placeholder and the campaign ID the second.
      statement.bindLong(this.lastSeenDatetime, 1);
      statement.bindLong((long)this.campaignId, 2);
      AppDatabase db = this.owner.database;
      db.beginTransaction();

      try {
         statement.executeUpdateDelete();
         db.setTransactionSuccessful();
      } finally {
         db.endTransaction();
         // Release runs after the transaction ends, even when the update throws, so the shared
         // statement is always returned.
         query.release(statement);
      }

      return Unit.INSTANCE;
   }
}
