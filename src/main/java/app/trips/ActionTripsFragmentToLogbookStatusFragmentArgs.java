/*
 * Navigation action for R.id.action_tripsFragment_to_logbookStatusFragment. getActionId supplies
 * that id, and getArguments builds the Bundle it carries, which holds one int, graphOwner. Callers
 * put values into the public arguments map before navigating, and equals, hashCode and toString
 * read that map back through getGraphOwner.
 */
package app.trips;

import android.os.Bundle;

import androidx.annotation.NonNull;

import androidx.navigation.NavDirections;

import com.syleno.mantelematics.R;

import java.util.HashMap;

public final class ActionTripsFragmentToLogbookStatusFragmentArgs implements NavDirections {

    /**
     * Keyed by argument name with boxed values, so graphOwner must be stored as an Integer for the
     * casts in getArguments and getGraphOwner to succeed.
     */
    public final HashMap arguments = new HashMap();

    public ActionTripsFragmentToLogbookStatusFragmentArgs() {
    }

    @Override
    @SuppressWarnings( "unchecked" )
    @NonNull
    public Bundle getArguments( ) {
        Bundle __result = new Bundle();
        // A missing key selects R.id.nav_graph_trips; a stored zero is written as zero.
        if (arguments.containsKey("graphOwner")) {
            int graphOwner = (Integer) arguments.get("graphOwner");
            __result.putInt("graphOwner", graphOwner);
        } else {
            __result.putInt("graphOwner", R.id.nav_graph_trips);
        }

        return __result;
    }

    @Override
    public int getActionId( ) {
        return R.id.action_tripsFragment_to_logbookStatusFragment;
    }

    @SuppressWarnings( "unchecked" )
    public int getGraphOwner( ) {
        return (int) arguments.get("graphOwner");
    }

    @Override
    public boolean equals( Object object ) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }

        ActionTripsFragmentToLogbookStatusFragmentArgs that = (ActionTripsFragmentToLogbookStatusFragmentArgs) object;
        if (arguments.containsKey("graphOwner") != that.arguments.containsKey("graphOwner")) {
            return false;
        }

        if (getGraphOwner() != that.getGraphOwner()) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode( ) {
        int hashcode = 1;
        {
            // Starts at 1 and folds in 31 twice, so for graphOwner g and action id a the result is
            // 961 + 31g + a, wrapping on int overflow.
            hashcode = 31 * hashcode + getGraphOwner();
            hashcode = 31 * hashcode + getActionId();
            return hashcode;
        }
    }

    @Override
    public String toString( ) {
        return "ActionTripsFragmentToLogbookStatusFragment(actionId=" + getActionId() + "){"
                + "graphOwner=" + getGraphOwner()
                + "}";
    }
}
