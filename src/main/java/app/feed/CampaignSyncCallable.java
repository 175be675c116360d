/*
 * Writes batches of marketing campaigns for the owner DAO. Mode 0 inserts every element of the
 * list through the owner's insert adapter inside one transaction. Any other mode deletes every
 * campaign whose id is not in the list. call runs the selected work and returns Unit either way.
 */
package app.feed;

import app.bridge.EntityInsertAdapter;
import app.util2.SqlPlaceholders;

import builders.ComposeChecks;

import checks.Intrinsics;

import core.Unit;

import database.AppDatabase;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

import sqlite.SqlStatement;

public final class CampaignSyncCallable implements Callable {
   public final int mode;
   public final MarketingDao owner;
   public final List campaignIds;

   public CampaignSyncCallable(MarketingDao owner, List campaignIds, int mode) {
      this.mode = mode;
      this.owner = owner;
      this.campaignIds = campaignIds;
   }

   public final Unit execute() {
      Unit unit = Unit.INSTANCE;
      int mode = this.mode;
      List ids = this.campaignIds;
      MarketingDao owner = this.owner;
      switch(mode) {
      case 0: {
         AppDatabase db = owner.database;
         // A single transaction around the whole loop means that either all inserts commit or, if
         // any one throws, none of them do.
         db.beginTransaction();

         try {
            EntityInsertAdapter adapter = owner.insertAdapter;
            Intrinsics.checkNotNullParameter("entities", ids);
            // The adapter's statement is reused for each element. It is handed back in finally,
            // even when a bind or an insert throws.
            SqlStatement statement = adapter.acquire();

            try {
               Iterator iterator = ids.iterator();

               while(iterator.hasNext()) {
                  adapter.bind(statement, iterator.next());
                  statement.executeInsert();
               }
            } finally {
               adapter.release(statement);
            }

            db.setTransactionSuccessful();
         } finally {
            db.endTransaction();
         }

         return unit;
      }
      default: {
         // The length of the IN list depends on the list size, so this SQL is compiled fresh on
         // each call instead of using a shared statement. For example, ids [3, 7] bind 3 at index
         // 1 and 7 at index 2.
         StringBuilder builder = ComposeChecks.newBuilder("DELETE FROM marketing_campaigns WHERE campaignID NOT IN (");
         SqlPlaceholders.appendPlaceholders(ids.size(), builder);
         String sql = builder.append(")").toString();
         AppDatabase db = owner.database;
         Intrinsics.checkNotNullParameter("sql", sql);
         db.assertNotMainThread();
         db.assertNotSuspendingTransaction();
         SqlStatement statement = db.getOpenHelper().getWritableDatabase().compileStatement(sql);
         int index = 1;

         for(Integer id : (List<Integer>)ids) {
            statement.bindLong((long)id.intValue(), index);
            index++;
         }

         AppDatabase transactionDb = owner.database;
         // Only the execution runs inside the transaction; compiling and binding happen before it
         // starts.
         transactionDb.beginTransaction();

         try {
            statement.executeUpdateDelete();
            transactionDb.setTransactionSuccessful();
         } finally {
            transactionDb.endTransaction();
         }

         return unit;
      }
      }
   }

   @Override
   public final Object call() {
      Unit unit = Unit.INSTANCE;
      switch(this.mode) {
      case 0:
         this.execute();
         return unit;
      default:
         this.execute();
         return unit;
      }
   }
}
