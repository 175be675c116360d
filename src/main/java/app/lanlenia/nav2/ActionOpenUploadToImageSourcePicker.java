/*
 * Navigation directions for the action_open_upload_to_image_source_picker destination, carrying an
 * optional DocType and a title StringRef. Callers fill the public arguments map directly under the
 * keys callerCustomObject and title. getArguments turns that map into a Bundle for the navigation
 * component, and equals, hashCode and toString read it through the typed getters.
 */
package app.lanlenia.nav2;

import android.os.Bundle;
import android.os.Parcelable;

import com.syleno.enduser.ui.screens.licenses.renewal.upload.DocType;
import com.syleno.mantelematics.R;

import ct.utils.strings.StringRef;

import java.io.Serializable;
import java.util.HashMap;

import compose.ComposeChecks;

import androidx.navigation.NavDirections;

public final class ActionOpenUploadToImageSourcePicker implements NavDirections {
    /**
     * Raw argument store. A value must be a DocType under callerCustomObject and a StringRef under
     * title, or the getters throw ClassCastException. A key may be absent, which differs from
     * being present with null.
     */
    public final HashMap arguments = new HashMap();

    @Override
    public final Bundle getArguments() {
        // Both keys are always written to the bundle, as null when absent, so the destination
        // always finds them.
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("callerCustomObject")) {
            DocType docType = (DocType) this.arguments.get("callerCustomObject");
            // A null value takes the Parcelable branch because casting null succeeds for any type.
            // A non-null value is stored as Parcelable if its class implements it, else as
            // Serializable, else the call throws UnsupportedOperationException.
            if (Parcelable.class.isAssignableFrom(DocType.class) || docType == null) {
                bundle.putParcelable("callerCustomObject", Parcelable.class.cast(docType));
            } else if (Serializable.class.isAssignableFrom(DocType.class)) {
                bundle.putSerializable("callerCustomObject", Serializable.class.cast(docType));
            } else {
                throw new UnsupportedOperationException(DocType.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
        } else {
            bundle.putSerializable("callerCustomObject", null);
        }
        if (this.arguments.containsKey("title")) {
            StringRef stringRef = (StringRef) this.arguments.get("title");
            if (Parcelable.class.isAssignableFrom(StringRef.class) || stringRef == null) {
                bundle.putParcelable("title", Parcelable.class.cast(stringRef));
            } else if (Serializable.class.isAssignableFrom(StringRef.class)) {
                bundle.putSerializable("title", Serializable.class.cast(stringRef));
            } else {
                throw new UnsupportedOperationException(StringRef.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
        } else {
            bundle.putSerializable("title", null);
        }
        return bundle;
    }

    @Override
    public final int getActionId() {
        return R.id.action_open_upload_to_image_source_picker;
    }

    public final DocType getCallerCustomObject() {
        return (DocType) this.arguments.get("callerCustomObject");
    }

    public final StringRef getTitle() {
        return (StringRef) this.arguments.get("title");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            if (ActionOpenUploadToImageSourcePicker.class != obj.getClass()) {
                return false;
            }
            ActionOpenUploadToImageSourcePicker actionOpenUploadToImageSourcePicker = (ActionOpenUploadToImageSourcePicker) obj;
            // Presence of each key is compared before its value. An instance with title set to
            // null therefore does not equal one with no title, although both getters return null.
            if (this.arguments.containsKey("callerCustomObject") != actionOpenUploadToImageSourcePicker.arguments.containsKey("callerCustomObject")) {
                return false;
            }
            if (getCallerCustomObject() == null ? actionOpenUploadToImageSourcePicker.getCallerCustomObject() != null : !getCallerCustomObject().equals(actionOpenUploadToImageSourcePicker.getCallerCustomObject())) {
                return false;
            }
            if (this.arguments.containsKey("title") != actionOpenUploadToImageSourcePicker.arguments.containsKey("title")) {
                return false;
            }
            if (getTitle() == null ? actionOpenUploadToImageSourcePicker.getTitle() != null : !getTitle().equals(actionOpenUploadToImageSourcePicker.getTitle())) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds the caller object hash and the title hash (0 for null) through
        // ComposeChecks.mixHash together with the action id.
        return ComposeChecks.mixHash(((getCallerCustomObject() != null ? getCallerCustomObject().hashCode() : 0) + 31) * 31, getTitle() != null ? getTitle().hashCode() : 0, 31, R.id.action_open_upload_to_image_source_picker);
    }

    @Override
    public final String toString() {
        return "ActionOpenUploadToImageSourcePicker(actionId=2131361884){callerCustomObject=" + getCallerCustomObject() + ", title=" + getTitle() + "}";
    }
}
