/*
 * Holds two optional navigation arguments read from a Bundle by fromBundle into a string-keyed
 * map: a document type under callerCustomObject and a title under title. An absent key is stored
 * as null, so instances built by fromBundle always contain both keys. The getters cast entries
 * back, and equals, hashCode and toString all go through those getters.
 */
package app.ui.imagesource;

import android.os.Bundle;
import android.os.Parcelable;

import com.syleno.enduser.ui.screens.licenses.renewal.upload.DocType;

import ct.utils.strings.StringRef;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavArgs;

public final class BottomSheetImageSourcePickerArgs implements NavArgs {

    public final HashMap values = new HashMap<>();

    @SuppressWarnings("unchecked")
    public static BottomSheetImageSourcePickerArgs fromBundle(Bundle bundle) {
        BottomSheetImageSourcePickerArgs result = new BottomSheetImageSourcePickerArgs();
        // The class loader is set before any read so that custom Parcelable or Serializable values
        // in the bundle can be resolved.
        bundle.setClassLoader(BottomSheetImageSourcePickerArgs.class.getClassLoader());
        if (bundle.containsKey("callerCustomObject")) {
            // The check looks at the class, not the stored value, so it gives the same answer on
            // every call; the empty branch means the type passes.
            if (Parcelable.class.isAssignableFrom(DocType.class) || Serializable.class.isAssignableFrom(DocType.class)) {
            } else {
                throw new UnsupportedOperationException(DocType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            Object selectedDocType = bundle.get("callerCustomObject");
            // A value of another type under this key throws ClassCastException here, while a
            // stored null passes.
            result.values.put("callerCustomObject", (DocType) selectedDocType);
        } else {
            result.values.put("callerCustomObject", null);
        }
        if (bundle.containsKey("title")) {
            if (Parcelable.class.isAssignableFrom(StringRef.class) || Serializable.class.isAssignableFrom(StringRef.class)) {
            } else {
                throw new UnsupportedOperationException(StringRef.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            Object title = bundle.get("title");
            result.values.put("title", (StringRef) title);
        } else {
            result.values.put("title", null);
        }
        return result;
    }

    @SuppressWarnings("unchecked")
    public DocType getCallerCustomObject() {
        return ((DocType) values.get("callerCustomObject"));
    }

    @SuppressWarnings("unchecked")
    public StringRef getTitle() {
        return ((StringRef) values.get("title"));
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (other == null) return false;
        if (getClass() != other.getClass()) return false;
        BottomSheetImageSourcePickerArgs that = (BottomSheetImageSourcePickerArgs) other;
        // Key presence matters only for an instance whose map was not filled by fromBundle, such
        // as one from the default constructor, where a missing key differs from a key stored with
        // null.
        if (values.containsKey("callerCustomObject") != that.values.containsKey("callerCustomObject")) return false;
        if (getCallerCustomObject() == null ? that.getCallerCustomObject() != null : !getCallerCustomObject().equals(that.getCallerCustomObject())) return false;
        if (values.containsKey("title") != that.values.containsKey("title")) return false;
        if (getTitle() == null ? that.getTitle() != null : !getTitle().equals(that.getTitle())) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Key presence is not hashed, so instances that differ only in which keys exist share a
        // hash code, which still agrees with equals.
        result = 31 * result + (getCallerCustomObject() != null ? getCallerCustomObject().hashCode() : 0);
        result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "BottomSheetImageSourcePickerArgs{" +
               "callerCustomObject=" + getCallerCustomObject() +
               ", title=" + getTitle() +
               "}";
    }
}
