/*
 * Stores a new loginCounter value for one campaign. It binds the counter and the campaign id to
 * the owner's queryFour statement, runs it in a transaction, and returns Unit.
 */
package app.feed;

import core.Unit;

import database.AppDatabase;

import java.util.concurrent.Callable;

import sqlite.SqlStatement;

import statements.SharedStatement;

public final class UpdateLoginCounterCallable implements Callable {
   public final int counter;
   public final int campaignId;
   public final MarketingDao owner;

   public UpdateLoginCounterCallable(MarketingDao owner, int counter, int campaignId) {
      this.owner = owner;
      this.counter = counter;
      this.campaignId = campaignId;
   }

   @Override
   public final Object call() {
      SharedStatement query = this.owner.queryFour;
      SqlStatement statement = query.acquire();
      statement.bindLong((long)this.counter, 1);
      statement.bindLong((long)this.campaignId, 2);
      AppDatabase db = this.owner.database;
      db.beginTransaction();

      try {
         statement.executeUpdateDelete();
         db.setTransactionSuccessful();
      } finally {
         db.endTransaction();
         // The release happens in finally after the transaction ends, so the shared statement is
         // handed back even on failure.
         query.release(statement);
      }

      return Unit.INSTANCE;
   }
}
