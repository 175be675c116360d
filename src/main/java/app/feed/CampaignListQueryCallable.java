/*
 * Reads marketing campaign rows from the owner's database into MarketingCampaignEntity objects,
 * using a prepared SqlQuery. The mode chooses the work. Mode 0 returns a list and releases the
 * statement right after the read. Mode 1 returns only the first row, or null. Other modes return a
 * list without releasing the statement. For modes 1 and 2 the statement is released in finalize
 * instead, so repeated call() invocations can reuse it until the object is collected.
 */
package app.feed;

import android.database.Cursor;

import com.syleno.enduser.persistency.database.entities.marketing.MarketingCampaignEntity;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import app.async.BindingAdapters;
import app.utils.CommonUtils;

import database.SqlQuery;

public final class CampaignListQueryCallable implements Callable {
   /**
    * The prepared query that every mode runs. Mode 0 releases it after the read; for modes 1 and 2
    * finalize releases it.
    */
   public final SqlQuery statement;
   public final int mode;
   /**
    * Supplies the database that the cursor is opened on.
    */
   public final MarketingDao owner;

   public CampaignListQueryCallable(MarketingDao owner, SqlQuery statement, int mode) {
      this.mode = mode;
      this.owner = owner;
      this.statement = statement;
   }

   /**
    * Runs the query and maps every row to an entity. Mode 0 also releases the statement in its
    * finally block. Any other mode only closes the cursor and leaves the statement for finalize or
    * for later calls.
    */
   public final ArrayList queryList() {
      int mode = this.mode;
      SqlQuery statement = this.statement;
      MarketingDao owner = this.owner;
      switch(mode) {
      case 0: {
         Cursor cursor = CommonUtils.query(owner.database, statement, false);

         ArrayList list;
         try {
            // Column positions are looked up by name once, before the loop, so each row is then
            // read by index. This keeps the mapping independent of the SELECT's column order.
            int idIndex = BindingAdapters.getColumnIndexOrThrow(cursor, "campaignID");
            int titleIndex = BindingAdapters.getColumnIndexOrThrow(cursor, "title");
            int messageIndex = BindingAdapters.getColumnIndexOrThrow(cursor, "message");
            int yesButtonIndex = BindingAdapters.getColumnIndexOrThrow(cursor, "yesButton");
            int noButtonIndex = BindingAdapters.getColumnIndexOrThrow(cursor, "noButton");
            int extraMessageIndex = BindingAdapters.getColumnIndexOrThrow(cursor, "extraMessage");
            int externalUrlIndex = BindingAdapters.getColumnIndexOrThrow(cursor, "externalURL");
            int showIntervalIndex = BindingAdapters.getColumnIndexOrThrow(cursor, "showInterval");
            int imageUrlIndex = BindingAdapters.getColumnIndexOrThrow(cursor, "imageURL");
            int imageClickUrlIndex = BindingAdapters.getColumnIndexOrThrow(cursor, "imageClickUrl");
            int lastSeenIndex = BindingAdapters.getColumnIndexOrThrow(cursor, "lastSeenDatetime");
            int showCampaignIndex = BindingAdapters.getColumnIndexOrThrow(cursor, "showCampaign");
            int subMenuTitleIndex = BindingAdapters.getColumnIndexOrThrow(cursor, "subMenuTitle");
            int loginCounterIndex = BindingAdapters.getColumnIndexOrThrow(cursor, "loginCounter");
            // The row count is used only as the initial capacity. An empty result gives an empty
            // list, never null.
            list = new ArrayList(cursor.getCount());

            while(cursor.moveToNext()) {
               int campaignId = cursor.getInt(idIndex);
               // Text columns are checked with isNull first, so a SQL NULL becomes a Java null.
               // The numeric columns (id, showInterval, lastSeen and loginCounter) are read
               // directly with no null check.
               String title = cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);
               String message = cursor.isNull(messageIndex) ? null : cursor.getString(messageIndex);
               String yesButton = cursor.isNull(yesButtonIndex) ? null : cursor.getString(yesButtonIndex);
               String noButton = cursor.isNull(noButtonIndex) ? null : cursor.getString(noButtonIndex);
               String extraMessage = cursor.isNull(extraMessageIndex) ? null : cursor.getString(extraMessageIndex);
               String externalUrl = cursor.isNull(externalUrlIndex) ? null : cursor.getString(externalUrlIndex);
               int showInterval = cursor.getInt(showIntervalIndex);
               String imageUrl = cursor.isNull(imageUrlIndex) ? null : cursor.getString(imageUrlIndex);
               String imageClickUrl = cursor.isNull(imageClickUrlIndex) ? null : cursor.getString(imageClickUrlIndex);
               long lastSeen = cursor.getLong(lastSeenIndex);
               // showCampaign is stored as an integer, and any nonzero value maps to true. For
               // example, 1 gives true and 0 gives false.
               boolean showCampaign = cursor.getInt(showCampaignIndex) != 0;
               String subMenuTitle;
               if (cursor.isNull(subMenuTitleIndex)) {
                  subMenuTitle = null;
               } else {
                  subMenuTitle = cursor.getString(subMenuTitleIndex);
               }

               int loginCounter = cursor.getInt(loginCounterIndex);
               // The fourteen values are passed in column order, and this order must match the
               // MarketingCampaignEntity constructor's parameters.
               list.add(new MarketingCampaignEntity(campaignId, title, message, yesButton, noButton, extraMessage, externalUrl, showInterval, imageUrl, imageClickUrl, lastSeen, showCampaign, subMenuTitle, loginCounter));
            }
         } finally {
            // Closing in finally frees the cursor even if a column lookup or a read throws.
            cursor.close();
            // Only mode 0 releases the statement here, right after its single read.
            statement.release();
         }

         return list;
      }
      default: {
         // Applies the same mapping as mode 0 but does not release the statement. This branch is
         // reached from call for mode 2 and for any mode other than 0 and 1.
         Cursor cursor = CommonUtils.query(owner.database, statement, false);

         ArrayList list;
         try {
            int idIndex = BindingAdapters.getColumnIndexOrThrow(cursor, "campaignID");
            int titleIndex = BindingAdapters.getColumnIndexOrThrow(cursor, "title");
            int messageIndex = BindingAdapters.getColumnIndexOrThrow(cursor, "message");
            int yesButtonIndex = BindingAdapters.getColumnIndexOrThrow(cursor, "yesButton");
            int noButtonIndex = BindingAdapters.getColumnIndexOrThrow(cursor, "noButton");
            int extraMessageIndex = BindingAdapters.getColumnIndexOrThrow(cursor, "extraMessage");
            int externalUrlIndex = BindingAdapters.getColumnIndexOrThrow(cursor, "externalURL");
            int showIntervalIndex = BindingAdapters.getColumnIndexOrThrow(cursor, "showInterval");
            int imageUrlIndex = BindingAdapters.getColumnIndexOrThrow(cursor, "imageURL");
            int imageClickUrlIndex = BindingAdapters.getColumnIndexOrThrow(cursor, "imageClickUrl");
            int lastSeenIndex = BindingAdapters.getColumnIndexOrThrow(cursor, "lastSeenDatetime");
            int showCampaignIndex = BindingAdapters.getColumnIndexOrThrow(cursor, "showCampaign");
            int subMenuTitleIndex = BindingAdapters.getColumnIndexOrThrow(cursor, "subMenuTitle");
            int loginCounterIndex = BindingAdapters.getColumnIndexOrThrow(cursor, "loginCounter");
            list = new ArrayList(cursor.getCount());

            while(cursor.moveToNext()) {
               int campaignId = cursor.getInt(idIndex);
               String title = cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);
               String message = cursor.isNull(messageIndex) ? null : cursor.getString(messageIndex);
               String yesButton = cursor.isNull(yesButtonIndex) ? null : cursor.getString(yesButtonIndex);
               String noButton = cursor.isNull(noButtonIndex) ? null : cursor.getString(noButtonIndex);
               String extraMessage = cursor.isNull(extraMessageIndex) ? null : cursor.getString(extraMessageIndex);
               String externalUrl = cursor.isNull(externalUrlIndex) ? null : cursor.getString(externalUrlIndex);
               int showInterval = cursor.getInt(showIntervalIndex);
               String imageUrl = cursor.isNull(imageUrlIndex) ? null : cursor.getString(imageUrlIndex);
               String imageClickUrl = cursor.isNull(imageClickUrlIndex) ? null : cursor.getString(imageClickUrlIndex);
               long lastSeen = cursor.getLong(lastSeenIndex);
               boolean showCampaign = cursor.getInt(showCampaignIndex) != 0;
               String subMenuTitle;
               if (cursor.isNull(subMenuTitleIndex)) {
                  subMenuTitle = null;
               } else {
                  subMenuTitle = cursor.getString(subMenuTitleIndex);
               }

               int loginCounter = cursor.getInt(loginCounterIndex);
               list.add(new MarketingCampaignEntity(campaignId, title, message, yesButton, noButton, extraMessage, externalUrl, showInterval, imageUrl, imageClickUrl, lastSeen, showCampaign, subMenuTitle, loginCounter));
            }
         } finally {
            // The statement stays held here; for mode 2, finalize releases it.
            cursor.close();
         }

         return list;
      }
      }
   }

   @Override
   public final void finalize() throws Throwable {
      int mode = this.mode;
      SqlQuery statement = this.statement;
      switch(mode) {
      case 1:
         statement.release();
         return;
      case 2:
         statement.release();
         return;
      default:
         super.finalize();
         return;
      }
   }

   @Override
   public final Object call() {
      switch(this.mode) {
      case 0:
         return this.queryList();
      case 1: {
         Cursor cursor = CommonUtils.query(this.owner.database, this.statement, false);

         Object result;
         try {
            int idIndex = BindingAdapters.getColumnIndexOrThrow(cursor, "campaignID");
            int titleIndex = BindingAdapters.getColumnIndexOrThrow(cursor, "title");
            int messageIndex = BindingAdapters.getColumnIndexOrThrow(cursor, "message");
            int yesButtonIndex = BindingAdapters.getColumnIndexOrThrow(cursor, "yesButton");
            int noButtonIndex = BindingAdapters.getColumnIndexOrThrow(cursor, "noButton");
            int extraMessageIndex = BindingAdapters.getColumnIndexOrThrow(cursor, "extraMessage");
            int externalUrlIndex = BindingAdapters.getColumnIndexOrThrow(cursor, "externalURL");
            int showIntervalIndex = BindingAdapters.getColumnIndexOrThrow(cursor, "showInterval");
            int imageUrlIndex = BindingAdapters.getColumnIndexOrThrow(cursor, "imageURL");
            int imageClickUrlIndex = BindingAdapters.getColumnIndexOrThrow(cursor, "imageClickUrl");
            int lastSeenIndex = BindingAdapters.getColumnIndexOrThrow(cursor, "lastSeenDatetime");
            int showCampaignIndex = BindingAdapters.getColumnIndexOrThrow(cursor, "showCampaign");
            int subMenuTitleIndex = BindingAdapters.getColumnIndexOrThrow(cursor, "subMenuTitle");
            int loginCounterIndex = BindingAdapters.getColumnIndexOrThrow(cursor, "loginCounter");
            // moveToFirst returns false on an empty result, and then the callable returns null
            // instead of an entity. Any rows after the first are ignored.
            boolean hasRow = cursor.moveToFirst();
            // subMenuTitle starts as null and is overwritten only when the column holds a value.
            // This replaces the explicit else branch that queryList uses.
            String subMenuTitle = null;
            result = null;
            if (hasRow) {
               int campaignId = cursor.getInt(idIndex);
               String title = cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);
               String message = cursor.isNull(messageIndex) ? null : cursor.getString(messageIndex);
               String yesButton = cursor.isNull(yesButtonIndex) ? null : cursor.getString(yesButtonIndex);
               String noButton = cursor.isNull(noButtonIndex) ? null : cursor.getString(noButtonIndex);
               String extraMessage = cursor.isNull(extraMessageIndex) ? null : cursor.getString(extraMessageIndex);
               String externalUrl = cursor.isNull(externalUrlIndex) ? null : cursor.getString(externalUrlIndex);
               int showInterval = cursor.getInt(showIntervalIndex);
               String imageUrl = cursor.isNull(imageUrlIndex) ? null : cursor.getString(imageUrlIndex);
               String imageClickUrl = cursor.isNull(imageClickUrlIndex) ? null : cursor.getString(imageClickUrlIndex);
               long lastSeen = cursor.getLong(lastSeenIndex);
               boolean showCampaign = cursor.getInt(showCampaignIndex) != 0;
               if (!cursor.isNull(subMenuTitleIndex)) {
                  subMenuTitle = cursor.getString(subMenuTitleIndex);
               }

               int loginCounter = cursor.getInt(loginCounterIndex);
               result = new MarketingCampaignEntity(campaignId, title, message, yesButton, noButton, extraMessage, externalUrl, showInterval, imageUrl, imageClickUrl, lastSeen, showCampaign, subMenuTitle, loginCounter);
            }
         } finally {
            // Mode 1 keeps the statement after closing the cursor; finalize releases it later.
            cursor.close();
         }

         return result;
      }
      default:
         return this.queryList();
      }
   }
}
