/*
 * List action carrying vehicle, asset and group lists together, with value equality, hashing and a
 * readable form over all three. The constructor stores the given list references, so later changes
 * to those lists show through.
 */
package app.fleet.list;

import checks.Checks;

import java.util.ArrayList;
import java.util.List;

public final class RefreshList extends ListAction {
   public final List vehicles;
   public final List assets;
   public final List groups;

   public String toString() {
      return "RefreshList(vehicles=" + this.vehicles + ", assets=" + this.assets + ", groups=" + this.groups + ")";
   }

   public int hashCode() {
      // Example: list hashes 1, 2 and 3 give (1 * 31 + 2) * 31 + 3 = 1026; a null list counts as
      // 0.
      int result = this.vehicles == null?0:this.vehicles.hashCode();
      result = result * 31 + (this.assets == null?0:this.assets.hashCode());
      result = result * 31 + (this.groups == null?0:this.groups.hashCode());
      return result;
   }

   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof RefreshList)) {
         return false;
      } else {
         RefreshList that = (RefreshList)other;
         // Fields are compared in order, and the first mismatch returns false.
         if(!Checks.areEqual(this.vehicles, that.vehicles)) {
            return false;
         } else if(!Checks.areEqual(this.assets, that.assets)) {
            return false;
         } else if(!Checks.areEqual(this.groups, that.groups)) {
            return false;
         } else {
            return true;
         }
      }
   }

   public RefreshList(List vehicles, List assets, ArrayList groups) {
      this.vehicles = vehicles;
      this.assets = assets;
      this.groups = groups;
   }
}
