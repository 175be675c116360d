/*
 * Defines a navigation action to the logbook status fragment that carries one optional integer
 * argument, graphOwner. getArguments fills in a default when it is absent, while equals, hashCode
 * and toString read the raw map.
 */
package app.notes;

import android.os.Bundle;

import androidx.annotation.NonNull;

import androidx.navigation.NavDirections;

import com.syleno.mantelematics.R;

import java.util.HashMap;

public final class ActionAddnotesToLogbookStatusFragment implements NavDirections {

   public final HashMap arguments = new HashMap();

   @Override
   @NonNull
   public Bundle getArguments() {
      Bundle bundle = new Bundle();
      // Without an explicit entry, the bundle gets nav_graph_addnotes as graphOwner.
      if(this.arguments.containsKey("graphOwner")) {
         bundle.putInt("graphOwner", ((Integer)this.arguments.get("graphOwner")).intValue());
      } else {
         bundle.putInt("graphOwner", R.id.nav_graph_addnotes);
      }

      return bundle;
   }

   @Override
   public int getActionId() {
      return R.id.action_addnotes_to_logbookStatusFragment;
   }

   public int getGraphOwner() {
      // Reads the raw map without the default getArguments applies, so it requires a "graphOwner"
      // entry; unboxing a missing entry throws NullPointerException.
      return ((Integer)this.arguments.get("graphOwner")).intValue();
   }

   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else {
         if(other != null && ActionAddnotesToLogbookStatusFragment.class == other.getClass()) {
            ActionAddnotesToLogbookStatusFragment that = (ActionAddnotesToLogbookStatusFragment)other;
            // Presence of the key is compared before the values, so an explicit entry and a
            // missing one are never equal.
            if(this.arguments.containsKey("graphOwner") != that.arguments.containsKey("graphOwner")) {
               return false;
            }

            return this.getGraphOwner() == that.getGraphOwner();
         }

         return false;
      }
   }

   public int hashCode() {
      // Combines the graph owner and the action id with multiplier 31: 31*(31 + graphOwner) +
      // actionId.
      return 31 * (31 * 1 + this.getGraphOwner()) + this.getActionId();
   }

   public String toString() {
      return "ActionAddnotesToLogbookStatusFragment(actionId=" + this.getActionId() + "){" + "graphOwner=" + this.getGraphOwner() + "}";
   }
}
