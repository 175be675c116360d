/*
 * Sets the show flag for one campaign through one of two shared statements: mode 0 uses queryTwo
 * and any other mode uses queryThree. Each runs in its own transaction. call runs the selected
 * branch and returns Unit.
 */
package app.feed;

import core.Unit;

import database.AppDatabase;

import java.util.concurrent.Callable;

import sqlite.SqlStatement;

import statements.SharedStatement;

public final class UpdateShowCampaignCallable implements Callable {
   public final boolean show;
   public final int value;
   public final int mode;
   public final MarketingDao owner;

   public UpdateShowCampaignCallable(MarketingDao owner, boolean show, int value, int mode) {
      this.mode = mode;
      this.owner = owner;
      this.show = show;
      this.value = value;
   }

   public final Unit execute() {
      Unit unit = Unit.INSTANCE;
      int mode = this.mode;
      int value = this.value;
      // The boolean is stored as an integer, with true as 1 and false as 0.
      int show = this.show ? 1 : 0;
      MarketingDao owner = this.owner;
      switch(mode) {
      case 0: {
         SharedStatement query = owner.queryTwo;
         SqlStatement statement = query.acquire();
         statement.bindLong((long)show, 1);
         // The flag is bound before value, and both branches use this same order. Both statements
         // must therefore take their parameters in that order.
         statement.bindLong((long)value, 2);
         AppDatabase db = owner.database;
         db.beginTransaction();

         try {
            statement.executeUpdateDelete();
            db.setTransactionSuccessful();
         } finally {
            db.endTransaction();
            // The statement is released in finally after endTransaction, so it is handed back even
            // if the update throws.
            query.release(statement);
         }

         return unit;
      }
      default: {
         SharedStatement query = owner.queryThree;
         SqlStatement statement = query.acquire();
         statement.bindLong((long)show, 1);
         statement.bindLong((long)value, 2);
         AppDatabase db = owner.database;
         db.beginTransaction();

         try {
            statement.executeUpdateDelete();
            db.setTransactionSuccessful();
         } finally {
            db.endTransaction();
            // Mirrors the mode 0 branch, using queryThree's statement instead.
            query.release(statement);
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
