/*
 * Builds the navigation request that opens the vehicle picker. Callers put optional "graphOwner"
 * and "title" entries into the public arguments map, and getArguments turns them into a Bundle. It
 * fills in a default graph id when graphOwner is absent and a null title when title is absent. The
 * getters, equals, hashCode and toString all read the same map, so they agree with whatever was
 * stored there.
 */
package app.bookservice.tasks;

import android.os.Bundle;
import android.os.Parcelable;

import com.syleno.mantelematics.R;

import ct.utils.strings.StringRef;


import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavDirections;

/**
 * Navigation action holding optional "graphOwner" and "title" arguments in a map; getActionId() gives the
 * action id and getArguments() builds the bundle.
 */
public final class ActionOpenPickerVehicle implements NavDirections {
    /**
     * Raw map keyed by argument name. The getters cast its values, so "graphOwner" must hold an
     * Integer and "title" a StringRef or null.
     */
    public final HashMap arguments = new HashMap();

    @Override
    public int getActionId() {
        return R.id.action_open_picker_vehicle;
    }

    @Override
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        if (this.arguments.containsKey("graphOwner")) {
            __result.putInt("graphOwner", ((Integer) this.arguments.get("graphOwner")).intValue());
        } else {
            // Without an explicit owner, the bundle points at the book-a-service graph.
            __result.putInt("graphOwner", R.id.nav_graph_book_a_service);
        }
        if (this.arguments.containsKey("title")) {
            StringRef title = (StringRef) this.arguments.get("title");
            // A null title goes down the Parcelable branch, because casting null succeeds for any
            // type.
            if (Parcelable.class.isAssignableFrom(StringRef.class) || title == null) {
                __result.putParcelable("title", Parcelable.class.cast(title));
            } else if (Serializable.class.isAssignableFrom(StringRef.class)) {
                __result.putSerializable("title", Serializable.class.cast(title));
            } else {
                throw new UnsupportedOperationException(StringRef.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            // The key is always written, so readers of the bundle find "title" even when none was
            // set.
            __result.putSerializable("title", null);
        }
        return __result;
    }

    public int getGraphOwner() {
        // Unboxes the stored Integer, so "graphOwner" must be in the map before this, equals,
        // hashCode or toString is called.
        return ((Integer) this.arguments.get("graphOwner")).intValue();
    }

    public StringRef getTitle() {
        return (StringRef) this.arguments.get("title");
    }

    @Override // java.lang.Object
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ActionOpenPickerVehicle that = (ActionOpenPickerVehicle) object;
        if (this.arguments.containsKey("graphOwner") != that.arguments.containsKey("graphOwner") || getGraphOwner() != that.getGraphOwner() || this.arguments.containsKey("title") != that.arguments.containsKey("title")) {
            return false;
        }
        if (getTitle() != null) {
            if (getTitle().equals(that.getTitle())) {
                return true;
            }
        } else if (that.getTitle() == null) {
            return true;
        }
        return false;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Folds graphOwner, the title hash (0 when null) and the action id with the usual 31
        // multiplier. For example, owner 5 and a null title give ((5 + 31) * 31 + 0) * 31 +
        // actionId.
        return (((getGraphOwner() + 31) * 31) + (getTitle() != null ? getTitle().hashCode() : 0)) * (31) + (R.id.action_open_picker_vehicle);
    }

    public String toString() {
        return "ActionOpenPickerVehicle(actionId=" + R.id.action_open_picker_vehicle + "){graphOwner=" + getGraphOwner() + ", title=" + getTitle() + "}";
    }
}
