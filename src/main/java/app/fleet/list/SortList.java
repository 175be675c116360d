/*
 * List action carrying the sorted vehicle and asset lists, with value equality and hashing over
 * both stored references.
 */
package app.fleet.list;

import checks.Checks;

import java.util.List;

public final class SortList extends ListAction {
   public final List vehicles;
   public final List assets;

   public SortList(List vehicles, List assets) {
      this.vehicles = vehicles;
      this.assets = assets;
   }

   public String toString() {
      return "SortList(vehicles=" + this.vehicles + ", assets=" + this.assets + ")";
   }

   public int hashCode() {
      // Example: hashes 5 and 7 give 5 * 31 + 7 = 162; a null list counts as 0.
      int result = this.vehicles == null?0:this.vehicles.hashCode();
      result = result * 31 + (this.assets == null?0:this.assets.hashCode());
      return result;
   }

   /**
    * Equal only to another SortList whose vehicle and asset lists both compare equal.
    */
   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof SortList)) {
         return false;
      } else {
         SortList that = (SortList)other;
         if(!Checks.areEqual(this.vehicles, that.vehicles)) {
            return false;
         } else if(!Checks.areEqual(this.assets, that.assets)) {
            return false;
         } else {
            return true;
         }
      }
   }
}
