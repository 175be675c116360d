/*
 * Turns the Bundle passed to the simple-list picker into a map of six named arguments and reads
 * them back through typed getters. fromBundle falls back to defaults for graphOwner, itemLayout,
 * title, subtitle and hasSearch when their keys are absent, and throws when adapter is missing or
 * null. equals, hashCode and toString all go through the same getters, so they see exactly the
 * values the fragment reads.
 */
package app.pickers.simplelist;

import android.os.Bundle;
import android.os.Parcelable;

import com.syleno.enduser.ui.screens.pickers.simple_list.SimpleListPickerAdapter;
import com.syleno.mantelematics.R;

import ct.utils.strings.StringRef;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavArgs;

public final class SimpleListPickerFragmentArgs implements NavArgs {
    /**
     * getGraphOwner, getItemLayout and getHasSearch unbox their entries, so those keys must be in
     * the map before they are called.
     */
    public final HashMap arguments = new HashMap<>();

    public static SimpleListPickerFragmentArgs fromBundle(Bundle bundle) {
        SimpleListPickerFragmentArgs args = new SimpleListPickerFragmentArgs();
        // Lets the Bundle resolve the app's Parcelable or Serializable classes when the adapter
        // and StringRef values are read.
        bundle.setClassLoader(SimpleListPickerFragmentArgs.class.getClassLoader());
        boolean containsKey = bundle.containsKey("graphOwner");
        HashMap arguments = args.arguments;
        // Each optional key follows one pattern: use the Bundle's value if the key is present,
        // otherwise store a default, so all six keys always end up in the map.
        if (containsKey) {
            arguments.put("graphOwner", bundle.getInt("graphOwner"));
        } else {
            arguments.put("graphOwner", R.id.picker_simplelist);
        }
        if (bundle.containsKey("itemLayout")) {
            arguments.put("itemLayout", bundle.getInt("itemLayout"));
        } else {
            arguments.put("itemLayout", R.id.item_dealership);
        }
        // adapter has no default, so a missing key fails before any type check or read.
        if (!bundle.containsKey("adapter")) {
            throw new IllegalArgumentException("Required argument \"adapter\" is missing and does not have an android:defaultValue");
        }
        // Run-time check that the adapter type can be stored in a Bundle at all; title and
        // subtitle get the same check below.
        if (!Parcelable.class.isAssignableFrom(SimpleListPickerAdapter.class)
                && !Serializable.class.isAssignableFrom(SimpleListPickerAdapter.class)) {
            throw new UnsupportedOperationException(SimpleListPickerAdapter.class.getName()
                    .concat(" must implement Parcelable or Serializable or must be an Enum."));
        }
        // bundle.get gives null both for an absent key and for a stored null. The key check above
        // rules out the first case, so null here means a null was passed.
        SimpleListPickerAdapter adapter = (SimpleListPickerAdapter) bundle.get("adapter");
        if (adapter == null) {
            throw new IllegalArgumentException("Argument \"adapter\" is marked as non-null but was passed a null value.");
        }
        arguments.put("adapter", adapter);
        if (bundle.containsKey("title")) {
            if (!Parcelable.class.isAssignableFrom(StringRef.class)
                    && !Serializable.class.isAssignableFrom(StringRef.class)) {
                throw new UnsupportedOperationException(StringRef.class.getName()
                        .concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
            // A present title key may still hold null; it is stored as is, and getTitle then
            // returns null.
            arguments.put("title", (StringRef) bundle.get("title"));
        } else {
            // An absent title still puts the key in the map, with a null value.
            arguments.put("title", null);
        }
        if (bundle.containsKey("subtitle")) {
            if (!Parcelable.class.isAssignableFrom(StringRef.class)
                    && !Serializable.class.isAssignableFrom(StringRef.class)) {
                throw new UnsupportedOperationException(StringRef.class.getName()
                        .concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
            arguments.put("subtitle", (StringRef) bundle.get("subtitle"));
        } else {
            arguments.put("subtitle", null);
        }
        if (bundle.containsKey("hasSearch")) {
            arguments.put("hasSearch", bundle.getBoolean("hasSearch"));
        } else {
            // Search is on by default when hasSearch is absent.
            arguments.put("hasSearch", Boolean.TRUE);
        }
        return args;
    }

    public final SimpleListPickerAdapter getAdapter() {
        return (SimpleListPickerAdapter) arguments.get("adapter");
    }

    public final int getGraphOwner() {
        return (Integer) arguments.get("graphOwner");
    }

    public final boolean getHasSearch() {
        return (Boolean) arguments.get("hasSearch");
    }

    public final int getItemLayout() {
        return (Integer) arguments.get("itemLayout");
    }

    public final StringRef getSubtitle() {
        return (StringRef) arguments.get("subtitle");
    }

    /**
     * Compares each key's presence and then its value, in the order graphOwner, itemLayout,
     * adapter, title, subtitle, hasSearch, and returns false at the first difference. The ints and
     * the boolean compare by value; objects compare by equals, and null matches only null.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o != null) {
            Class otherClass = o.getClass();
            if (SimpleListPickerFragmentArgs.class == otherClass) {
                SimpleListPickerFragmentArgs that = (SimpleListPickerFragmentArgs) o;
                HashMap arguments = this.arguments;
                if (arguments.containsKey("graphOwner") != that.arguments.containsKey("graphOwner")) {
                    return false;
                }
                if (getGraphOwner() != that.getGraphOwner()) {
                    return false;
                }
                boolean containsKey = arguments.containsKey("itemLayout");
                HashMap otherArguments = that.arguments;
                if (containsKey != otherArguments.containsKey("itemLayout")) {
                    return false;
                }
                if (getItemLayout() != that.getItemLayout()) {
                    return false;
                }
                if (arguments.containsKey("adapter") != otherArguments.containsKey("adapter")) {
                    return false;
                }
                if (getAdapter() != null ? !getAdapter().equals(that.getAdapter()) : that.getAdapter() != null) {
                    return false;
                }
                if (arguments.containsKey("title") != otherArguments.containsKey("title")) {
                    return false;
                }
                if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
                    return false;
                }
                if (arguments.containsKey("subtitle") != otherArguments.containsKey("subtitle")) {
                    return false;
                }
                if (getSubtitle() != null ? !getSubtitle().equals(that.getSubtitle()) : that.getSubtitle() != null) {
                    return false;
                }
                if (arguments.containsKey("hasSearch") != otherArguments.containsKey("hasSearch")) {
                    return false;
                }
                return getHasSearch() == that.getHasSearch();
            }
        }
        return false;
    }

    public final StringRef getTitle() {
        return (StringRef) arguments.get("title");
    }

    @Override
    public final int hashCode() {
        // Folds the fields in with multiplier 31, in the same order as equals. For example,
        // graphOwner 0 gives (0+31)*31 = 961 before itemLayout is added. hasSearch adds 1 after
        // the final multiply when true.
        int result = (getGraphOwner() + 31) * 31;
        int result1 = ((((getItemLayout() + result) * 31 + (getAdapter() != null ? getAdapter().hashCode() : 0)) * 31
                + (getTitle() != null ? getTitle().hashCode() : 0)) * 31
                + (getSubtitle() != null ? getSubtitle().hashCode() : 0)) * 31;
        return (getHasSearch() ? 1 : 0) + result1;
    }

    @Override
    public final String toString() {
        return "SimpleListPickerFragmentArgs{graphOwner=" + getGraphOwner() + ", itemLayout=" + getItemLayout()
                + ", adapter=" + getAdapter() + ", title=" + getTitle() + ", subtitle=" + getSubtitle()
                + ", hasSearch=" + getHasSearch() + "}";
    }
}
