/*
 * Supplies the SQL text for a reusable Room statement on the marketing tables, chosen by kind. The
 * options are deletes, per-campaign updates bound by campaign id, a loginCounter increment over
 * every row, and a controller reset that applies when any campaign's loginCounter equals 5.
 */
package app.feed;

import com.syleno.enduser.persistency.database.SylenoDatabase;

import androidx.room.SharedSQLiteStatement;

public final class CampaignSqlQuery extends SharedSQLiteStatement {
   public final int kind;

   public CampaignSqlQuery(SylenoDatabase database, int kind) {
      super(database);
      this.kind = kind;
   }

   @Override
   public final String createQuery() {
      String sql;
      switch(this.kind) {
      case 0:
         sql = "DELETE FROM marketing_campaigns";
         break;
      case 1:
         sql = "UPDATE marketing_campaigns SET lastSeenDatetime = ? WHERE campaignID = ?";
         break;
      case 2:
      // Kinds 2 and 3 produce exactly the same statement.
      case 3:
         sql = "UPDATE marketing_campaigns SET showCampaign = ? WHERE campaignID = ?";
         break;
      case 4:
         sql = "UPDATE marketing_campaigns SET loginCounter = ? WHERE campaignID = ?";
         break;
      case 5:
         sql = "UPDATE marketing_campaigns SET loginCounter = loginCounter + 1;";
         break;
      case 6:
         sql = "DELETE FROM marketing_campaigns WHERE loginCounter = 5";
         break;
      default:
         // Every kind not matched above lands here, including negative kinds.
         sql = "UPDATE marketing_controller SET lastSeenAnyMrkCampaignDatetime = 0 WHERE EXISTS (    SELECT 1 FROM marketing_campaigns     WHERE loginCounter = 5);";
         break;
      }

      return sql;
   }
}
