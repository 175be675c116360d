/*
 * Reads the trip status screen's navigation arguments from a Bundle into a map keyed graphOwner;
 * equality, hash and text all come from that one value.
 */
package app.tripstatus;

import android.os.Bundle;

import com.syleno.mantelematics.R;

import java.util.HashMap;

public final class LogBookStatusFragmentArgs implements androidx.navigation.NavArgs {
    public final HashMap arguments = new HashMap();

    public final int getGraphOwner() {
        return ((Integer) this.arguments.get("graphOwner")).intValue();
    }

    /**
     * graphOwner falls back to R.id.nav_graph_trips when the bundle lacks it, so an args object
     * built here always holds the key.
     */
    public static LogBookStatusFragmentArgs fromBundle(Bundle bundle) {
        LogBookStatusFragmentArgs logBookStatusFragmentArgs = new LogBookStatusFragmentArgs();
        // Set before any read so bundle values are unparcelled with this class's loader.
        bundle.setClassLoader(LogBookStatusFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("graphOwner")) {
            logBookStatusFragmentArgs.arguments.put("graphOwner", Integer.valueOf(bundle.getInt("graphOwner")));
        } else {
            logBookStatusFragmentArgs.arguments.put("graphOwner", Integer.valueOf(R.id.nav_graph_trips));
        }
        return logBookStatusFragmentArgs;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || LogBookStatusFragmentArgs.class != obj.getClass()) {
            return false;
        }
        LogBookStatusFragmentArgs logBookStatusFragmentArgs = (LogBookStatusFragmentArgs) obj;
        return this.arguments.containsKey("graphOwner") == logBookStatusFragmentArgs.arguments.containsKey("graphOwner") && getGraphOwner() == logBookStatusFragmentArgs.getGraphOwner();
    }

    @Override
    public final int hashCode() {
        // For example, graphOwner 5 gives 31 + 5 = 36.
        return 31 + getGraphOwner();
    }

    @Override
    public final String toString() {
        return "LogBookStatusFragmentArgs{graphOwner=" + getGraphOwner() + "}";
    }
}
