/*
 * Describes one navigation action to the dealership picker and carries its arguments in a
 * name-keyed map. The constructor stores only the adapter. getArguments turns the map into the
 * Bundle the navigation library delivers, writing resource-id defaults for graphOwner and
 * itemLayout and null entries for a missing title or subtitle. The getters read straight from the
 * map. equals and hashCode look at which keys are present and at their values, so two actions with
 * the same arguments count as equal.
 */
package app.testdrive;

import android.os.Bundle;
import android.os.Parcelable;

import com.syleno.enduser.ui.screens.pickers.simple_list.SimpleListPickerAdapter;
import com.syleno.mantelematics.R;

import ct.utils.strings.StringRef;


import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavDirections;

public final class ActionOpenPickerDealership implements NavDirections {
    /**
     * Presence of a key matters apart from its value: containsKey separates an argument never set
     * from one set to null, and both getArguments and equals rely on that.
     */
    public final HashMap arguments = new HashMap();

    public ActionOpenPickerDealership(SimpleListPickerAdapter adapter) {
        this.arguments.put("adapter", adapter);
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // With no graphOwner entry the bundle gets the book-test-drive graph id; itemLayout below
        // likewise falls back to the dealership item layout.
        if (this.arguments.containsKey("graphOwner")) {
            bundle.putInt("graphOwner", ((Integer) this.arguments.get("graphOwner")).intValue());
        } else {
            bundle.putInt("graphOwner", R.id.nav_graph_book_test_drive);
        }
        if (this.arguments.containsKey("itemLayout")) {
            bundle.putInt("itemLayout", ((Integer) this.arguments.get("itemLayout")).intValue());
        } else {
            bundle.putInt("itemLayout", R.layout.item_dealership);
        }
        // No else here, because the constructor puts an adapter key, so for an action built
        // through it the key is present even when the adapter is null.
        if (this.arguments.containsKey("adapter")) {
            SimpleListPickerAdapter simpleListPickerAdapter = (SimpleListPickerAdapter) this.arguments.get("adapter");
            // The test is on the declared class, not the stored value, so the choice between
            // putParcelable and putSerializable is fixed per type; a null adapter takes the
            // Parcelable path since casting null succeeds, and a non-null value of a type with
            // neither interface throws.
            if (Parcelable.class.isAssignableFrom(SimpleListPickerAdapter.class) || simpleListPickerAdapter == null) {
                bundle.putParcelable("adapter", Parcelable.class.cast(simpleListPickerAdapter));
            } else if (Serializable.class.isAssignableFrom(SimpleListPickerAdapter.class)) {
                bundle.putSerializable("adapter", Serializable.class.cast(simpleListPickerAdapter));
            } else {
                throw new UnsupportedOperationException(SimpleListPickerAdapter.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        if (this.arguments.containsKey("title")) {
            StringRef stringRef = (StringRef) this.arguments.get("title");
            if (Parcelable.class.isAssignableFrom(StringRef.class) || stringRef == null) {
                bundle.putParcelable("title", Parcelable.class.cast(stringRef));
            } else if (Serializable.class.isAssignableFrom(StringRef.class)) {
                bundle.putSerializable("title", Serializable.class.cast(stringRef));
            } else {
                throw new UnsupportedOperationException(StringRef.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            // A missing title still writes the key with a null value, so the receiving side always
            // finds a title entry.
            bundle.putSerializable("title", null);
        }
        if (this.arguments.containsKey("subtitle")) {
            StringRef subtitleRef = (StringRef) this.arguments.get("subtitle");
            if (Parcelable.class.isAssignableFrom(StringRef.class) || subtitleRef == null) {
                bundle.putParcelable("subtitle", Parcelable.class.cast(subtitleRef));
            } else if (Serializable.class.isAssignableFrom(StringRef.class)) {
                bundle.putSerializable("subtitle", Serializable.class.cast(subtitleRef));
            } else {
                throw new UnsupportedOperationException(StringRef.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            bundle.putSerializable("subtitle", null);
        }
        return bundle;
    }

    @Override
    public final int getActionId() {
        // Navigation uses this id to pick the matching action defined in the navigation graph.
        return R.id.action_open_picker_dealership;
    }

    public final SimpleListPickerAdapter getAdapter() {
        // Returns null both when the adapter key is absent and when it was stored as null.
        return (SimpleListPickerAdapter) this.arguments.get("adapter");
    }

    public final int getGraphOwner() {
        return ((Integer) this.arguments.get("graphOwner")).intValue();
    }

    public final int getItemLayout() {
        return ((Integer) this.arguments.get("itemLayout")).intValue();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj != null && ActionOpenPickerDealership.class == obj.getClass()) {
                ActionOpenPickerDealership actionOpenPickerDealership = (ActionOpenPickerDealership) obj;
                if (this.arguments.containsKey("graphOwner") != actionOpenPickerDealership.arguments.containsKey("graphOwner") || getGraphOwner() != actionOpenPickerDealership.getGraphOwner() || this.arguments.containsKey("itemLayout") != actionOpenPickerDealership.arguments.containsKey("itemLayout") || getItemLayout() != actionOpenPickerDealership.getItemLayout() || this.arguments.containsKey("adapter") != actionOpenPickerDealership.arguments.containsKey("adapter")) {
                    return false;
                }
                // Null-safe match: a null adapter equals only another null adapter; otherwise
                // SimpleListPickerAdapter.equals decides.
                if (getAdapter() == null ? actionOpenPickerDealership.getAdapter() != null : !getAdapter().equals(actionOpenPickerDealership.getAdapter())) {
                    return false;
                }
                // An action with no title key differs from one whose title key holds null, even
                // though getTitle returns null for both.
                if (this.arguments.containsKey("title") != actionOpenPickerDealership.arguments.containsKey("title")) {
                    return false;
                }
                if (getTitle() == null ? actionOpenPickerDealership.getTitle() != null : !getTitle().equals(actionOpenPickerDealership.getTitle())) {
                    return false;
                }
                if (this.arguments.containsKey("subtitle") != actionOpenPickerDealership.arguments.containsKey("subtitle")) {
                    return false;
                }
                if (getSubtitle() == null ? actionOpenPickerDealership.getSubtitle() != null : !getSubtitle().equals(actionOpenPickerDealership.getSubtitle())) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    public final StringRef getSubtitle() {
        return (StringRef) this.arguments.get("subtitle");
    }

    public final StringRef getTitle() {
        return (StringRef) this.arguments.get("title");
    }

    @Override
    public final int hashCode() {
        // Each step multiplies the running value by 31 and adds the next field, with null objects
        // counting as 0; with a graphOwner of 1, graphOwnerHash is (1 + 31) * 31 = 992, and
        // itemLayout is added to that before the next multiply.
        int graphOwnerHash = (getGraphOwner() + 31) * 31;
        // folds the subtitle hash and the action id into the running hash
        return (((((getItemLayout() + graphOwnerHash) * 31 + (getAdapter() != null ? getAdapter().hashCode() : 0)) * 31 + (getTitle() != null ? getTitle().hashCode() : 0))
                * 31) + (getSubtitle() != null ? getSubtitle().hashCode() : 0)) * (31) + (R.id.action_open_picker_dealership);
    }

    @Override
    public final String toString() {
        // The action id here is a literal number, not read from R.id. It will not follow a
        // change to that resource id.
        return "ActionOpenPickerDealership(actionId=2131361876){graphOwner=" + getGraphOwner() + ", itemLayout=" + getItemLayout() + ", adapter=" + getAdapter() + ", title=" + getTitle() + ", subtitle=" + getSubtitle() + "}";
    }
}
