/*
 * Reads the add-notes screen's navigation arguments from a Bundle. fromBundle always stores both
 * graphOwner and logbookGraphOwner, substituting nav_graph_trips and nav_graph_addnotes when the
 * bundle lacks them, so the getters never meet a missing key on instances built there. equals,
 * hashCode and toString work on those stored values.
 */
package app.notes;

import android.os.Bundle;

import androidx.annotation.NonNull;

import androidx.navigation.NavArgs;

import com.syleno.mantelematics.R;

import java.util.HashMap;

public final class AddNotesFragmentArgs implements NavArgs {

   public final HashMap arguments = new HashMap();

   @NonNull
   public static AddNotesFragmentArgs fromBundle(@NonNull Bundle bundle) {
      AddNotesFragmentArgs args = new AddNotesFragmentArgs();
      // Sets the bundle's class loader to this class's loader before any value is read.
      bundle.setClassLoader(AddNotesFragmentArgs.class.getClassLoader());
      HashMap map;
      if(bundle.containsKey("graphOwner")) {
         args.arguments.put("graphOwner", bundle.getInt("graphOwner"));
      } else {
         map = args.arguments;
         map.put("graphOwner", R.id.nav_graph_trips);
      }

      if(bundle.containsKey("logbookGraphOwner")) {
         args.arguments.put("logbookGraphOwner", bundle.getInt("logbookGraphOwner"));
      } else {
         map = args.arguments;
         map.put("logbookGraphOwner", R.id.nav_graph_addnotes);
      }

      return args;
   }

   public int getGraphOwner() {
      return ((Integer)this.arguments.get("graphOwner")).intValue();
   }

   public int getLogbookGraphOwner() {
      // Like getGraphOwner, this unboxes the stored Integer, so an instance not built by
      // fromBundle would throw NullPointerException here.
      return ((Integer)this.arguments.get("logbookGraphOwner")).intValue();
   }

   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else {
         if(other != null && AddNotesFragmentArgs.class == other.getClass()) {
            AddNotesFragmentArgs that = (AddNotesFragmentArgs)other;
            // For each key, presence is compared before the value, graphOwner first and then
            // logbookGraphOwner.
            if(this.arguments.containsKey("graphOwner") != that.arguments.containsKey("graphOwner")) {
               return false;
            }

            if(this.getGraphOwner() != that.getGraphOwner()) {
               return false;
            }

            if(this.arguments.containsKey("logbookGraphOwner") != that.arguments.containsKey("logbookGraphOwner")) {
               return false;
            }

            return this.getLogbookGraphOwner() == that.getLogbookGraphOwner();
         }

         return false;
      }
   }

   public int hashCode() {
      // (graphOwner + 31) * 31 + logbookGraphOwner; with 1 and 2 this gives 32*31 + 2 = 994.
      return (this.getGraphOwner() + 31) * 31 + this.getLogbookGraphOwner();
   }

   public String toString() {
      return "AddNotesFragmentArgs{graphOwner=" + this.getGraphOwner() + ", logbookGraphOwner=" + this.getLogbookGraphOwner() + "}";
   }
}
