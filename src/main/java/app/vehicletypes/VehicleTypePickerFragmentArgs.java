/*
 * Holds the navigation arguments for the vehicle type picker in a map with a single graphOwner
 * entry, an int destination id read from a Bundle.
 */
package app.vehicletypes;

import androidx.navigation.NavArgs;

import android.os.Bundle;

import com.syleno.mantelematics.R;

import java.util.HashMap;

public final class VehicleTypePickerFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    public static VehicleTypePickerFragmentArgs fromBundle(Bundle bundle) {
        VehicleTypePickerFragmentArgs args = new VehicleTypePickerFragmentArgs();
        bundle.setClassLoader(VehicleTypePickerFragmentArgs.class.getClassLoader());
        // A missing key falls back to the license renewal vehicle graph id, so instances built by
        // fromBundle always hold graphOwner.
        if (bundle.containsKey("graphOwner")) {
            args.arguments.put("graphOwner", bundle.getInt("graphOwner"));
        } else {
            args.arguments.put("graphOwner", R.id.nav_graph_license_renewal_vehicle);
        }

        return args;
    }

    public final int getGraphOwner() {
        // Unboxes the stored Integer, so the map must contain the key when this is called.
        return (Integer) this.arguments.get("graphOwner");
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            VehicleTypePickerFragmentArgs other = (VehicleTypePickerFragmentArgs) o;
            // Unequal if only one side has the key; otherwise the two graphOwner ints decide.
            return !this.arguments.containsKey("graphOwner") != !other.arguments.containsKey("graphOwner") ? false : this.getGraphOwner() == other.getGraphOwner();
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Adds the id to 31, so id 7 gives 38. Equal args have equal ids, which keeps this
        // consistent with equals.
        return 31 + this.getGraphOwner();
    }

    @Override
    public final String toString() {
        return "VehicleTypePickerFragmentArgs{graphOwner=" + this.getGraphOwner() + "}";
    }
}
