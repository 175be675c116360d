/*
 * Runs one of the owner's three prepared statements inside a transaction. Mode 0 uses queryFive
 * and mode 1 uses querySix, and both return the number of affected rows. Any other mode runs
 * querySeven and returns Unit.
 */
package app.feed;

import core.Unit;

import database.AppDatabase;

import java.util.concurrent.Callable;

import sqlite.SqlStatement;

import statements.SharedStatement;

public final class LoginCounterQueryCallable implements Callable {
   public final int mode;
   public final MarketingDao owner;

   public LoginCounterQueryCallable(MarketingDao owner, int mode) {
      this.mode = mode;
      this.owner = owner;
   }

   public final Integer execute() {
      int mode = this.mode;
      MarketingDao owner = this.owner;
      switch(mode) {
      case 0: {
         SharedStatement query = owner.queryFive;
         SqlStatement statement = query.acquire();
         AppDatabase db = owner.database;
         db.beginTransaction();

         Integer count;
         try {
            // The int count from executeUpdateDelete is boxed into the Integer result; 0 means no
            // row matched.
            count = statement.executeUpdateDelete();
            db.setTransactionSuccessful();
         } finally {
            db.endTransaction();
            // The statement is released in finally after endTransaction, so it is handed back even
            // when execution throws.
            query.release(statement);
         }

         return count;
      }
      default: {
         SharedStatement query = owner.querySix;
         SqlStatement statement = query.acquire();
         AppDatabase db = owner.database;
         db.beginTransaction();

         Integer count;
         try {
            count = statement.executeUpdateDelete();
            db.setTransactionSuccessful();
         } finally {
            db.endTransaction();
            query.release(statement);
         }

         return count;
      }
      }
   }

   @Override
   public final Object call() {
      switch(this.mode) {
      case 0:
         return this.execute();
      case 1:
         // Mode 1 reaches the default branch of execute, which uses querySix.
         return this.execute();
      default:
         MarketingDao owner = this.owner;
         SharedStatement query = owner.querySeven;
         SqlStatement statement = query.acquire();
         AppDatabase db = owner.database;
         db.beginTransaction();

         try {
            statement.executeUpdateDelete();
            db.setTransactionSuccessful();
         } finally {
            db.endTransaction();
            query.release(statement);
         }

         return Unit.INSTANCE;
      }
   }
}
