/*
 * Navigation action to the download-logbook destination with six optional arguments held in the
 * public arguments map: a preselected vehicle, start and end dates, a toolbar flag and two
 * StringRef titles. getArguments turns the map into the Bundle passed on navigation. It writes
 * each object argument as Parcelable or Serializable depending on its class, writes null when the
 * argument is absent, and writes true for an absent hasToolbar. The typed getters read the same
 * map, and equals, hashCode and toString go through them. Of those three, only equals tells a
 * never-put argument apart from one put as null or as its default.
 */
package app.ui.downloadlogbook;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.navigation.NavDirections;

import com.syleno.enduser.data.fleet.FleetList;
import com.syleno.mantelematics.R;

import ct.utils.navigation.wrappers.NavLocalDateTime;
import ct.utils.strings.StringRef;

import java.io.Serializable;
import java.util.HashMap;

public final class ActionOpenDownloadLogBookFragmentArgs implements NavDirections {

    /**
     * Keys are the Bundle keys. Object values must be of the declared type (FleetList,
     * NavLocalDateTime or StringRef) and hasToolbar must be a Boolean, or the casts in
     * getArguments and the getters throw ClassCastException.
     */
    public final HashMap arguments = new HashMap();

    public ActionOpenDownloadLogBookFragmentArgs() {
    }

    @Override
    @SuppressWarnings( "unchecked" )
    @NonNull
    public Bundle getArguments( ) {
        // Builds a new Bundle on each call, so later puts into the map do not change a Bundle
        // already returned.
        Bundle __result = new Bundle();
        if (arguments.containsKey("preSelectVehicle")) {
            FleetList preSelectVehicle = (FleetList) arguments.get("preSelectVehicle");
            // isAssignableFrom tests the declared class, not the value, so the branch is fixed per
            // class. A null value takes the putParcelable branch either way. If the class were
            // neither Parcelable nor Serializable, a present non-null value would throw
            // UnsupportedOperationException here.
            if (Parcelable.class.isAssignableFrom(FleetList.class) || preSelectVehicle == null) {
                __result.putParcelable("preSelectVehicle", Parcelable.class.cast(preSelectVehicle));
            } else if (Serializable.class.isAssignableFrom(FleetList.class)) {
                __result.putSerializable("preSelectVehicle", Serializable.class.cast(preSelectVehicle));
            } else {
                throw new UnsupportedOperationException(FleetList.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            // An absent argument is still written, as null under its key, so the result contains
            // all six keys.
            __result.putSerializable("preSelectVehicle", null);
        }

        // Uses the same Parcelable or Serializable choice as the vehicle, repeated for the end
        // date and both titles.
        if (arguments.containsKey("preSelectStartDate")) {
            NavLocalDateTime preSelectStartDate = (NavLocalDateTime) arguments.get("preSelectStartDate");
            if (Parcelable.class.isAssignableFrom(NavLocalDateTime.class) || preSelectStartDate == null) {
                __result.putParcelable("preSelectStartDate", Parcelable.class.cast(preSelectStartDate));
            } else if (Serializable.class.isAssignableFrom(NavLocalDateTime.class)) {
                __result.putSerializable("preSelectStartDate", Serializable.class.cast(preSelectStartDate));
            } else {
                throw new UnsupportedOperationException(NavLocalDateTime.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            __result.putSerializable("preSelectStartDate", null);
        }

        if (arguments.containsKey("preSelectEndDate")) {
            NavLocalDateTime preSelectEndDate = (NavLocalDateTime) arguments.get("preSelectEndDate");
            if (Parcelable.class.isAssignableFrom(NavLocalDateTime.class) || preSelectEndDate == null) {
                __result.putParcelable("preSelectEndDate", Parcelable.class.cast(preSelectEndDate));
            } else if (Serializable.class.isAssignableFrom(NavLocalDateTime.class)) {
                __result.putSerializable("preSelectEndDate", Serializable.class.cast(preSelectEndDate));
            } else {
                throw new UnsupportedOperationException(NavLocalDateTime.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            __result.putSerializable("preSelectEndDate", null);
        }

        if (arguments.containsKey("hasToolbar")) {
            // A null stored under hasToolbar would throw NullPointerException on unboxing.
            boolean hasToolbar = (Boolean) arguments.get("hasToolbar");
            __result.putBoolean("hasToolbar", hasToolbar);
        } else {
            __result.putBoolean("hasToolbar", true);
        }

        if (arguments.containsKey("toolbarTitle")) {
            StringRef toolbarTitle = (StringRef) arguments.get("toolbarTitle");
            if (Parcelable.class.isAssignableFrom(StringRef.class) || toolbarTitle == null) {
                __result.putParcelable("toolbarTitle", Parcelable.class.cast(toolbarTitle));
            } else if (Serializable.class.isAssignableFrom(StringRef.class)) {
                __result.putSerializable("toolbarTitle", Serializable.class.cast(toolbarTitle));
            } else {
                throw new UnsupportedOperationException(StringRef.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            __result.putSerializable("toolbarTitle", null);
        }

        if (arguments.containsKey("veldeRexTitle")) {
            StringRef veldeRexTitle = (StringRef) arguments.get("veldeRexTitle");
            if (Parcelable.class.isAssignableFrom(StringRef.class) || veldeRexTitle == null) {
                __result.putParcelable("veldeRexTitle", Parcelable.class.cast(veldeRexTitle));
            } else if (Serializable.class.isAssignableFrom(StringRef.class)) {
                __result.putSerializable("veldeRexTitle", Serializable.class.cast(veldeRexTitle));
            } else {
                throw new UnsupportedOperationException(StringRef.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            __result.putSerializable("veldeRexTitle", null);
        }

        // Holds all six keys; the five object arguments may be null.
        return __result;
    }

    @Override
    public int getActionId( ) {
        // Fixed for this class; hashCode and toString also fold it in.
        return R.id.action_open_downloadLogBookFragment;
    }

    @Nullable
    public FleetList getPreSelectVehicle( ) {
        // Returns null both when the vehicle was never put and when it was put as null.
        return (FleetList) arguments.get("preSelectVehicle");
    }

    @Nullable
    public NavLocalDateTime getPreSelectStartDate( ) {
        return (NavLocalDateTime) arguments.get("preSelectStartDate");
    }

    @Nullable
    public NavLocalDateTime getPreSelectEndDate( ) {
        return (NavLocalDateTime) arguments.get("preSelectEndDate");
    }

    @SuppressWarnings( "unchecked" )
    public boolean getHasToolbar( ) {
        // Defaults to true when hasToolbar was never put, as getArguments does.
        if (!arguments.containsKey("hasToolbar")) {
            return true;
        }
        return (boolean) arguments.get("hasToolbar");
    }

    @Nullable
    public StringRef getToolbarTitle( ) {
        return (StringRef) arguments.get("toolbarTitle");
    }

    @Nullable
    public StringRef getVeldeRexTitle( ) {
        return (StringRef) arguments.get("veldeRexTitle");
    }

    @Override
    public boolean equals( Object object ) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }

        ActionOpenDownloadLogBookFragmentArgs that = (ActionOpenDownloadLogBookFragmentArgs) object;
        // Each argument is checked in two steps, presence first and then its value through the
        // getter, and the method returns at the first difference.
        if (arguments.containsKey("preSelectVehicle") != that.arguments.containsKey("preSelectVehicle")) {
            return false;
        }

        // Null on both sides counts as equal; otherwise FleetList.equals decides.
        if (getPreSelectVehicle() != null ? !getPreSelectVehicle().equals(that.getPreSelectVehicle()) : that.getPreSelectVehicle() != null) {
            return false;
        }

        if (arguments.containsKey("preSelectStartDate") != that.arguments.containsKey("preSelectStartDate")) {
            return false;
        }

        if (getPreSelectStartDate() != null ? !getPreSelectStartDate().equals(that.getPreSelectStartDate()) : that.getPreSelectStartDate() != null) {
            return false;
        }

        if (arguments.containsKey("preSelectEndDate") != that.arguments.containsKey("preSelectEndDate")) {
            return false;
        }

        if (getPreSelectEndDate() != null ? !getPreSelectEndDate().equals(that.getPreSelectEndDate()) : that.getPreSelectEndDate() != null) {
            return false;
        }

        // An explicit true and an absent hasToolbar read alike through getHasToolbar, yet this
        // presence check still makes them unequal.
        if (arguments.containsKey("hasToolbar") != that.arguments.containsKey("hasToolbar")) {
            return false;
        }

        // If hasToolbar is absent on both sides, the check above passes and getHasToolbar then
        // returns the default on both sides.
        if (getHasToolbar() != that.getHasToolbar()) {
            return false;
        }

        if (arguments.containsKey("toolbarTitle") != that.arguments.containsKey("toolbarTitle")) {
            return false;
        }

        if (getToolbarTitle() != null ? !getToolbarTitle().equals(that.getToolbarTitle()) : that.getToolbarTitle() != null) {
            return false;
        }

        if (arguments.containsKey("veldeRexTitle") != that.arguments.containsKey("veldeRexTitle")) {
            return false;
        }

        if (getVeldeRexTitle() != null ? !getVeldeRexTitle().equals(that.getVeldeRexTitle()) : that.getVeldeRexTitle() != null) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode( ) {
        int hashcode = 1;
        {
            // Folds the arguments in declaration order with multiplier 31, starting from 1, with
            // null as 0 and hasToolbar as 1 or 0, then the action id. Presence is not hashed. With
            // nothing put, only hasToolbar adds 1, giving 923522 after four steps and 887504642
            // before the action id. Multiplying that by 31 then wraps int arithmetic to 1742840126
            // before the id is added.
            hashcode = 31 * hashcode + (getPreSelectVehicle() != null ? getPreSelectVehicle().hashCode() : 0);
            hashcode = 31 * hashcode + (getPreSelectStartDate() != null ? getPreSelectStartDate().hashCode() : 0);
            hashcode = 31 * hashcode + (getPreSelectEndDate() != null ? getPreSelectEndDate().hashCode() : 0);
            hashcode = 31 * hashcode + (getHasToolbar() ? 1 : 0);
            hashcode = 31 * hashcode + (getToolbarTitle() != null ? getToolbarTitle().hashCode() : 0);
            hashcode = 31 * hashcode + (getVeldeRexTitle() != null ? getVeldeRexTitle().hashCode() : 0);
            hashcode = 31 * hashcode + getActionId();
            return hashcode;
        }
    }

    @Override
    public String toString( ) {
        // Calls getHasToolbar, so it shows the default true when hasToolbar was never put.
        return "ActionOpenDownloadLogBookFragment(actionId=" + getActionId() + "){"
                + "preSelectVehicle=" + getPreSelectVehicle()
                + ", preSelectStartDate=" + getPreSelectStartDate()
                + ", preSelectEndDate=" + getPreSelectEndDate()
                + ", hasToolbar=" + getHasToolbar()
                + ", toolbarTitle=" + getToolbarTitle()
                + ", veldeRexTitle=" + getVeldeRexTitle()
                + "}";
    }
}
