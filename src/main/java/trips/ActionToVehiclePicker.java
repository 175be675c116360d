package trips;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.syleno.mantelematics.R;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * From the trips screen to the logbook download with the trips' vehicle and day preselected
 * (nav_graph_trips action_tripsFragment_to_downloadLogBook); the arguments are put in [arguments]
 * by name (preSelectVehicle, preSelectStartDate, preSelectEndDate, veldeRexTitle, toolbarTitle).
 * The class was missing.
 */
public final class ActionToVehiclePicker implements NavDirections {
    public final HashMap<String, Object> arguments = new HashMap<>();

    @Override
    public int getActionId() {
        return R.id.action_tripsFragment_to_downloadLogBook;
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("hasToolbar", true);
        for (Map.Entry<String, Object> entry : arguments.entrySet()) {
            Object value = entry.getValue();
            if (value == null || value instanceof Parcelable) {
                bundle.putParcelable(entry.getKey(), (Parcelable) value);
            } else if (value instanceof Serializable) {
                bundle.putSerializable(entry.getKey(), (Serializable) value);
            }
        }
        return bundle;
    }
}
