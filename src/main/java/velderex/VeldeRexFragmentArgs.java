/*
 * Navigation arguments read from a Bundle into a map under five fixed keys. fromBundle fills every
 * key, using a default where the bundle lacks one, so the typed getters can cast and unbox without
 * finding a key absent. equals, hashCode and toString all go through those getters.
 */
package velderex;

import android.os.Bundle;
import android.os.Parcelable;

import com.syleno.mantelematics.R;

import ct.utils.strings.StringRef;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavArgs;

public final class VeldeRexFragmentArgs implements NavArgs {
    /**
     * Maps each key to a boxed value; instances made by fromBundle hold all five keys, with the
     * titles possibly mapped to null.
     */
    public final HashMap values = new HashMap();

    @SuppressWarnings("unchecked")
    public static VeldeRexFragmentArgs fromBundle(Bundle bundle) {
        VeldeRexFragmentArgs __result = new VeldeRexFragmentArgs();
        // Sets the class loader so that Parcelable or Serializable titles can be unmarshalled into
        // StringRef.
        bundle.setClassLoader(VeldeRexFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("graphOwner")) {
            int graphOwner;
            graphOwner = bundle.getInt("graphOwner");
            __result.values.put("graphOwner", graphOwner);
        } else {
            // A missing graphOwner defaults to the picker_velderex id resource.
            __result.values.put("graphOwner", R.id.picker_velderex);
        }
        if (bundle.containsKey("title")) {
            StringRef title;
            // This checks the StringRef type itself, not the stored value: if StringRef were
            // neither Parcelable nor Serializable, any bundle holding a title would throw.
            if (Parcelable.class.isAssignableFrom(StringRef.class) || Serializable.class.isAssignableFrom(StringRef.class)) {
                // Bundle.get returns the stored object, and a value of another type throws
                // ClassCastException on this cast.
                title = (StringRef) bundle.get("title");
            } else {
                throw new UnsupportedOperationException(StringRef.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            __result.values.put("title", title);
        } else {
            // An absent title is stored as a null mapping, so the key is still present.
            __result.values.put("title", null);
        }
        if (bundle.containsKey("toolbarTitle")) {
            StringRef toolbarTitle;
            if (Parcelable.class.isAssignableFrom(StringRef.class) || Serializable.class.isAssignableFrom(StringRef.class)) {
                toolbarTitle = (StringRef) bundle.get("toolbarTitle");
            } else {
                throw new UnsupportedOperationException(StringRef.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            __result.values.put("toolbarTitle", toolbarTitle);
        } else {
            __result.values.put("toolbarTitle", null);
        }
        if (bundle.containsKey("hasSearch")) {
            boolean hasSearch;
            hasSearch = bundle.getBoolean("hasSearch");
            __result.values.put("hasSearch", hasSearch);
        } else {
            // Without the key, search is shown by default, while hasToolbar below defaults to
            // false.
            __result.values.put("hasSearch", true);
        }
        if (bundle.containsKey("hasToolbar")) {
            boolean hasToolbar;
            hasToolbar = bundle.getBoolean("hasToolbar");
            __result.values.put("hasToolbar", hasToolbar);
        } else {
            __result.values.put("hasToolbar", false);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public int getGraphOwner() {
        // Unboxes the stored Integer; an absent key, as in an instance not built by fromBundle,
        // throws NullPointerException.
        return (int) values.get("graphOwner");
    }

    @SuppressWarnings("unchecked")
    public StringRef getTitle() {
        return (StringRef) values.get("title");
    }

    @SuppressWarnings("unchecked")
    public StringRef getToolbarTitle() {
        return (StringRef) values.get("toolbarTitle");
    }

    @SuppressWarnings("unchecked")
    public boolean getHasSearch() {
        return (boolean) values.get("hasSearch");
    }

    @SuppressWarnings("unchecked")
    public boolean getHasToolbar() {
        return (boolean) values.get("hasToolbar");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        VeldeRexFragmentArgs that = (VeldeRexFragmentArgs) object;
        // Each key is checked for presence and then for value, in a fixed order; for instances
        // built by fromBundle, the presence checks always match.
        if (values.containsKey("graphOwner") != that.values.containsKey("graphOwner")) {
            return false;
        }
        if (getGraphOwner() != that.getGraphOwner()) {
            return false;
        }
        if (values.containsKey("title") != that.values.containsKey("title")) {
            return false;
        }
        // Null-safe: two null titles are equal, a null and a non-null title are not, and two
        // non-null titles are compared with StringRef.equals.
        if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
            return false;
        }
        if (values.containsKey("toolbarTitle") != that.values.containsKey("toolbarTitle")) {
            return false;
        }
        if (getToolbarTitle() != null ? !getToolbarTitle().equals(that.getToolbarTitle()) : that.getToolbarTitle() != null) {
            return false;
        }
        if (values.containsKey("hasSearch") != that.values.containsKey("hasSearch")) {
            return false;
        }
        if (getHasSearch() != that.getHasSearch()) {
            return false;
        }
        if (values.containsKey("hasToolbar") != that.values.containsKey("hasToolbar")) {
            return false;
        }
        if (getHasToolbar() != that.getHasToolbar()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A 31-based fold of the five getters: graphOwner 0, both titles null, hasSearch true and
        // hasToolbar false give 31, 961, 29791, 923522 and finally 28629182.
        int __result = 1;
        __result = 31 * __result + getGraphOwner();
        __result = 31 * __result + (getTitle() != null ? getTitle().hashCode() : 0);
        __result = 31 * __result + (getToolbarTitle() != null ? getToolbarTitle().hashCode() : 0);
        __result = 31 * __result + (getHasSearch() ? 1 : 0);
        __result = 31 * __result + (getHasToolbar() ? 1 : 0);
        return __result;
    }

    @Override
    public String toString() {
        // Uses the getters, so it needs the same keys they do.
        return "VeldeRexFragmentArgs{"
                + "graphOwner=" + getGraphOwner()
                + ", title=" + getTitle()
                + ", toolbarTitle=" + getToolbarTitle()
                + ", hasSearch=" + getHasSearch()
                + ", hasToolbar=" + getHasToolbar()
                + "}";
    }
}
