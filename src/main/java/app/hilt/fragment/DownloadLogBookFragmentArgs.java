/*
 * Reads the download log book screen's arguments from a Bundle into the arguments map and hands
 * them back through typed getters. fromBundle visits each of the seven keys and puts an entry for
 * every one, taking the bundle's value when the key exists. Otherwise it uses a default: the
 * download log book graph for graphOwner, false for hasToolbar, and null for the vehicle, both
 * dates and both titles. Because every key is then in the map, the int and boolean getters never
 * meet a missing entry after fromBundle. The alias getters return the same values under other
 * names, and equals and hashCode cover all seven arguments without any action id.
 */
package app.hilt.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import com.syleno.enduser.data.fleet.FleetList;
import com.syleno.mantelematics.R;

import ct.utils.navigation.wrappers.NavLocalDateTime;
import ct.utils.strings.StringRef;

import java.io.Serializable;
import java.util.HashMap;

public final class DownloadLogBookFragmentArgs implements NavArgs {
  /**
   * Filled only by fromBundle in the shown code, which puts all seven keys.
   */
  public final HashMap arguments = new HashMap();

  @NonNull
  public static DownloadLogBookFragmentArgs fromBundle(@NonNull Bundle bundle) {
    DownloadLogBookFragmentArgs __result = new DownloadLogBookFragmentArgs();
    // Set before any Parcelable or Serializable value is read, so values such as FleetList,
    // NavLocalDateTime and StringRef are rebuilt with the app's classes.
    bundle.setClassLoader(DownloadLogBookFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("graphOwner")) {
      int graphOwner;
      // Read with getInt only when the key exists, so the default below applies just to an absent
      // key.
      graphOwner = bundle.getInt("graphOwner");
      __result.arguments.put("graphOwner", graphOwner);
    } else {
      // This is the same default owner graph that ActionOpenSelectVehicleFragment writes when its
      // graphOwner is unset.
      __result.arguments.put("graphOwner", R.id.nav_graph_download_log_book);
    }
    if (bundle.containsKey("preSelectVehicle")) {
      // The test is on the FleetList class, not the value. Unlike the OTP arguments there is no
      // null check, so a key present with a null value is stored as null, the same as an absent
      // key.
      if (Parcelable.class.isAssignableFrom(FleetList.class) || Serializable.class.isAssignableFrom(FleetList.class)) {
        // A value of another type under this key throws ClassCastException.
        FleetList preSelectVehicle = (FleetList) bundle.get("preSelectVehicle");
        __result.arguments.put("preSelectVehicle", preSelectVehicle);
      } else {
        throw new UnsupportedOperationException(FleetList.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      __result.arguments.put("preSelectVehicle", null);
    }
    if (bundle.containsKey("preSelectStartDate")) {
      if (Parcelable.class.isAssignableFrom(NavLocalDateTime.class) || Serializable.class.isAssignableFrom(NavLocalDateTime.class)) {
        // Start and end are read independently, and nothing here checks their order or requires
        // both to be set together.
        NavLocalDateTime preSelectStartDate = (NavLocalDateTime) bundle.get("preSelectStartDate");
        __result.arguments.put("preSelectStartDate", preSelectStartDate);
      } else {
        throw new UnsupportedOperationException(NavLocalDateTime.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      __result.arguments.put("preSelectStartDate", null);
    }
    if (bundle.containsKey("preSelectEndDate")) {
      if (Parcelable.class.isAssignableFrom(NavLocalDateTime.class) || Serializable.class.isAssignableFrom(NavLocalDateTime.class)) {
        NavLocalDateTime preSelectEndDate = (NavLocalDateTime) bundle.get("preSelectEndDate");
        __result.arguments.put("preSelectEndDate", preSelectEndDate);
      } else {
        throw new UnsupportedOperationException(NavLocalDateTime.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      __result.arguments.put("preSelectEndDate", null);
    }
    if (bundle.containsKey("hasToolbar")) {
      boolean hasToolbar;
      // A present key is read with getBoolean, and an absent one falls back to false below.
      hasToolbar = bundle.getBoolean("hasToolbar");
      __result.arguments.put("hasToolbar", hasToolbar);
    } else {
      __result.arguments.put("hasToolbar", false);
    }
    if (bundle.containsKey("toolbarTitle")) {
      if (Parcelable.class.isAssignableFrom(StringRef.class) || Serializable.class.isAssignableFrom(StringRef.class)) {
        StringRef toolbarTitle = (StringRef) bundle.get("toolbarTitle");
        __result.arguments.put("toolbarTitle", toolbarTitle);
      } else {
        throw new UnsupportedOperationException(StringRef.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      __result.arguments.put("toolbarTitle", null);
    }
    if (bundle.containsKey("veldeRexTitle")) {
      if (Parcelable.class.isAssignableFrom(StringRef.class) || Serializable.class.isAssignableFrom(StringRef.class)) {
        // Read like toolbarTitle but kept under its own key; getTitle returns this value.
        StringRef veldeRexTitle = (StringRef) bundle.get("veldeRexTitle");
        __result.arguments.put("veldeRexTitle", veldeRexTitle);
      } else {
        throw new UnsupportedOperationException(StringRef.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      __result.arguments.put("veldeRexTitle", null);
    }
    return __result;
  }

  public int getGraphOwner() {
    // Unboxing is sound after fromBundle because both of its branches put this key. A map filled
    // any other way must hold an int here.
    return (int) arguments.get("graphOwner");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public FleetList getPreSelectVehicle() {
    return (FleetList) arguments.get("preSelectVehicle");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public NavLocalDateTime getPreSelectStartDate() {
    return (NavLocalDateTime) arguments.get("preSelectStartDate");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public NavLocalDateTime getPreSelectEndDate() {
    return (NavLocalDateTime) arguments.get("preSelectEndDate");
  }

  public boolean getHasToolbar() {
    // Like getGraphOwner, this relies on fromBundle having put "hasToolbar" in both of its
    // branches.
    return (boolean) arguments.get("hasToolbar");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public StringRef getToolbarTitle() {
    return (StringRef) arguments.get("toolbarTitle");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public StringRef getVeldeRexTitle() {
    return (StringRef) arguments.get("veldeRexTitle");
  }

  /*
   * The same arguments under the names the screen's handlers read: the graph the view models are
   * shared through, the preselected vehicle and dates, and the vehicle picker's title.
   */
  public int getNavGraphId() {
    return getGraphOwner();
  }

  /**
   * Returns the whole preselected FleetList stored under preSelectVehicle, or null when none was
   * passed.
   */
  @Nullable
  public FleetList getVehicleId() {
    return getPreSelectVehicle();
  }

  @Nullable
  public NavLocalDateTime getStartDate() {
    return getPreSelectStartDate();
  }

  @Nullable
  public NavLocalDateTime getEndDate() {
    return getPreSelectEndDate();
  }

  /**
   * Returns veldeRexTitle, not toolbarTitle, so the picker's title and the toolbar title can
   * differ.
   */
  @Nullable
  public StringRef getTitle() {
    return getVeldeRexTitle();
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    DownloadLogBookFragmentArgs that = (DownloadLogBookFragmentArgs) object;
    // Every argument is compared by presence and then by value. There is no action id to compare,
    // since this class holds arguments rather than an action.
    if (arguments.containsKey("graphOwner") != that.arguments.containsKey("graphOwner")) {
      return false;
    }
    if (getGraphOwner() != that.getGraphOwner()) {
      return false;
    }
    if (arguments.containsKey("preSelectVehicle") != that.arguments.containsKey("preSelectVehicle")) {
      return false;
    }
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
    if (arguments.containsKey("hasToolbar") != that.arguments.containsKey("hasToolbar")) {
      return false;
    }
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
  public int hashCode() {
    int result = 1;
    // Example: with every default, each later step adds 0 or false, so the result is (31 + g) *
    // 31^6, where g is the graph id, with int overflow wrapping.
    result = 31 * result + getGraphOwner();
    result = 31 * result + (getPreSelectVehicle() != null ? getPreSelectVehicle().hashCode() : 0);
    result = 31 * result + (getPreSelectStartDate() != null ? getPreSelectStartDate().hashCode() : 0);
    result = 31 * result + (getPreSelectEndDate() != null ? getPreSelectEndDate().hashCode() : 0);
    result = 31 * result + (getHasToolbar() ? 1 : 0);
    result = 31 * result + (getToolbarTitle() != null ? getToolbarTitle().hashCode() : 0);
    result = 31 * result + (getVeldeRexTitle() != null ? getVeldeRexTitle().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "DownloadLogBookFragmentArgs{"
        + "graphOwner=" + getGraphOwner()
        + ", preSelectVehicle=" + getPreSelectVehicle()
        + ", preSelectStartDate=" + getPreSelectStartDate()
        + ", preSelectEndDate=" + getPreSelectEndDate()
        + ", hasToolbar=" + getHasToolbar()
        + ", toolbarTitle=" + getToolbarTitle()
        + ", veldeRexTitle=" + getVeldeRexTitle()
        + "}";
  }
}
