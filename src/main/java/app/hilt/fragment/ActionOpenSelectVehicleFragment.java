/*
 * Navigation action toward the vehicle picker reached through
 * R.id.action_open_selectVehicleFragment, with four optional arguments: graphOwner, title,
 * hasToolbar and toolbarTitle. Callers fill the arguments map, directly or through getArgumentMap,
 * and getArguments turns it into a Bundle. For each key left out, getArguments writes a default,
 * so the receiving screen finds all four keys. The typed getters, equals, hashCode and toString
 * read the raw map and not those defaults.
 */
package app.hilt.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.syleno.mantelematics.R;

import ct.utils.strings.StringRef;

import java.io.Serializable;
import java.util.HashMap;

public final class ActionOpenSelectVehicleFragment implements NavDirections {
  /**
   * Starts empty. Only entries put here, not the defaults getArguments writes, are seen by the
   * getters.
   */
  public final HashMap arguments = new HashMap();

  public ActionOpenSelectVehicleFragment() {
  }

  /** The arguments map, under the name the logbook binding fills it by. */
  public HashMap getArgumentMap() {
    return arguments;
  }

  @Override
  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("graphOwner")) {
      // Unboxes the stored Integer, so an entry put as null or as another type throws here.
      int graphOwner = (int) arguments.get("graphOwner");
      __result.putInt("graphOwner", graphOwner);
    } else {
      // Default owner graph used when none was put: the download log book navigation graph.
      __result.putInt("graphOwner", R.id.nav_graph_download_log_book);
    }
    if (arguments.containsKey("title")) {
      StringRef title = (StringRef) arguments.get("title");
      // The class test on StringRef decides Parcelable or Serializable the same way for every
      // value, and a null title goes through putParcelable.
      if (Parcelable.class.isAssignableFrom(StringRef.class) || title == null) {
        __result.putParcelable("title", Parcelable.class.cast(title));
      } else if (Serializable.class.isAssignableFrom(StringRef.class)) {
        __result.putSerializable("title", Serializable.class.cast(title));
      } else {
        throw new UnsupportedOperationException(StringRef.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // An absent title is still written as a null entry, so the key is present in the bundle but
      // holds no value.
      __result.putSerializable("title", null);
    }
    if (arguments.containsKey("hasToolbar")) {
      boolean hasToolbar = (boolean) arguments.get("hasToolbar");
      __result.putBoolean("hasToolbar", hasToolbar);
    } else {
      // With no entry the toolbar flag defaults to false.
      __result.putBoolean("hasToolbar", false);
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
      // Same as for title: the key is written with a null value when no toolbar title was put.
      __result.putSerializable("toolbarTitle", null);
    }
    return __result;
  }

  @Override
  public int getActionId() {
    return R.id.action_open_selectVehicleFragment;
  }

  @SuppressWarnings("unchecked")
  public int getGraphOwner() {
    return (int) arguments.get("graphOwner");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public StringRef getTitle() {
    return (StringRef) arguments.get("title");
  }

  @SuppressWarnings("unchecked")
  public boolean getHasToolbar() {
    return (boolean) arguments.get("hasToolbar");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public StringRef getToolbarTitle() {
    return (StringRef) arguments.get("toolbarTitle");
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
    ActionOpenSelectVehicleFragment that = (ActionOpenSelectVehicleFragment) object;
    // Each argument is checked first for presence and then for value, so an unset argument differs
    // from one set to the same value as its default.
    if (arguments.containsKey("graphOwner") != that.arguments.containsKey("graphOwner")) {
      return false;
    }
    if (getGraphOwner() != that.getGraphOwner()) {
      return false;
    }
    if (arguments.containsKey("title") != that.arguments.containsKey("title")) {
      return false;
    }
    if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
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
    return getActionId() == that.getActionId();
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Example: with owner g, both titles null and hasToolbar true, the result is ((((31 + g) * 31)
    // * 31 + 1) * 31) * 31 + actionId, with int overflow wrapping.
    result = 31 * result + getGraphOwner();
    result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
    result = 31 * result + (getHasToolbar() ? 1 : 0);
    result = 31 * result + (getToolbarTitle() != null ? getToolbarTitle().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionOpenSelectVehicleFragment(actionId=" + getActionId() + "){"
        + "graphOwner=" + getGraphOwner()
        + ", title=" + getTitle()
        + ", hasToolbar=" + getHasToolbar()
        + ", toolbarTitle=" + getToolbarTitle()
        + "}";
  }
}
