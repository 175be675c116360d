/*
 * Navigation action to the VeldeRex destination, built the same way as the vehicle type picker
 * action. Its only argument is an int "graphOwner" kept in a raw map. getArguments copies that
 * value into a Bundle, or uses the vehicle renewal graph id when none was set. Equality, hashing
 * and the string form read the stored value directly.
 */
package app.lanlenia;

import android.os.Bundle;

import com.syleno.mantelematics.R;

import java.util.HashMap;

import androidx.navigation.NavDirections;

public final class ActionOpenLanleNiaVeldeRexFragment implements NavDirections {
    /**
     * Filled by callers before navigating; "graphOwner" is the only key read.
     */
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
        Bundle __outBundle = new Bundle();
        if (arguments.containsKey("graphOwner")) {
            int graphOwner = (int) arguments.get("graphOwner");
            __outBundle.putInt("graphOwner", graphOwner);
        } else {
            // Default applied only when building the Bundle, not when reading through
            // getGraphOwner.
            __outBundle.putInt("graphOwner", R.id.nav_graph_license_renewal_vehicle);
        }
        return __outBundle;
    }

    @SuppressWarnings("unchecked")
    @Override
    public int getActionId() {
        return R.id.action_open_lanleNiaVeldeRexFragment;
    }

    @SuppressWarnings("unchecked")
    public int getGraphOwner() {
        // An absent key unboxes null and throws NullPointerException.
        return (int) arguments.get("graphOwner");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object != null && getClass() == object.getClass()) {
            ActionOpenLanleNiaVeldeRexFragment that = (ActionOpenLanleNiaVeldeRexFragment) object;
            if (arguments.containsKey("graphOwner") != that.arguments.containsKey("graphOwner")) {
                return false;
            }
            if (getGraphOwner() != that.getGraphOwner()) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Mixes in the graph owner and then the action id with the 31 multiplier, so equal actions
        // hash alike.
        result = 31 * result + getGraphOwner();
        result = 31 * result + getActionId();
        return result;
    }

    @Override
    public String toString() {
        return "ActionOpenLanleNiaVeldeRexFragment(actionId=" + getActionId() + "){"
                + "graphOwner=" + getGraphOwner()
                + "}";
    }
}
