/*
 * Typed arguments for LicRenUploadFragment, read from a navigation Bundle by fromBundle into a map
 * keyed by callerActionId, callerSourceActionId and result. Missing keys get defaults (0, the
 * string "-1" and null), so instances built by fromBundle always hold all three keys. The typed
 * getters, equals, hashCode and toString rely on those keys being present.
 */
package app.lanlenia.nav2;

import android.os.Bundle;
import android.os.Parcelable;

import com.syleno.enduser.ui.screens.pickers.dialogs.bottomsheets.ResultImageSourcePicker;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavArgs;

public final class LicRenUploadFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    public static LicRenUploadFragmentArgs fromBundle(Bundle bundle) {
        LicRenUploadFragmentArgs licRenUploadFragmentArgs = new LicRenUploadFragmentArgs();
        // Setting the class loader lets the bundle unmarshal the app's own Parcelable or
        // Serializable result class; without it, reading result could fail to find that class.
        bundle.setClassLoader(LicRenUploadFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("callerActionId")) {
            licRenUploadFragmentArgs.arguments.put("callerActionId", Integer.valueOf(bundle.getInt("callerActionId")));
        } else {
            licRenUploadFragmentArgs.arguments.put("callerActionId", 0);
        }
        if (bundle.containsKey("callerSourceActionId")) {
            String string = bundle.getString("callerSourceActionId");
            // A present but null string is rejected with IllegalArgumentException rather than
            // replaced by the default.
            if (string == null) {
                throw new IllegalArgumentException("Argument \"callerSourceActionId\" is marked as non-null but was passed a null value.");
            }
            licRenUploadFragmentArgs.arguments.put("callerSourceActionId", string);
        } else {
            licRenUploadFragmentArgs.arguments.put("callerSourceActionId", "-1");
        }
        if (bundle.containsKey("result")) {
            // Only Parcelable or Serializable result types are accepted. The value is read with
            // the untyped get and cast, and a stored null passes through.
            if (Parcelable.class.isAssignableFrom(ResultImageSourcePicker.class) || Serializable.class.isAssignableFrom(ResultImageSourcePicker.class)) {
                licRenUploadFragmentArgs.arguments.put("result", (ResultImageSourcePicker) bundle.get("result"));
            } else {
                throw new UnsupportedOperationException(ResultImageSourcePicker.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
        } else {
            licRenUploadFragmentArgs.arguments.put("result", null);
        }
        return licRenUploadFragmentArgs;
    }

    public final int getCallerActionId() {
        // Unboxes the stored Integer, so the key must be present, which fromBundle guarantees.
        return ((Integer) this.arguments.get("callerActionId")).intValue();
    }

    public final String getCallerSourceActionId() {
        return (String) this.arguments.get("callerSourceActionId");
    }

    public final ResultImageSourcePicker getResult() {
        return (ResultImageSourcePicker) this.arguments.get("result");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            if (LicRenUploadFragmentArgs.class != obj.getClass()) {
                return false;
            }
            LicRenUploadFragmentArgs licRenUploadFragmentArgs = (LicRenUploadFragmentArgs) obj;
            // Checks presence and value of callerActionId, then presence of callerSourceActionId;
            // the checks below compare the string and the result null-safely.
            if (this.arguments.containsKey("callerActionId") != licRenUploadFragmentArgs.arguments.containsKey("callerActionId") || getCallerActionId() != licRenUploadFragmentArgs.getCallerActionId() || this.arguments.containsKey("callerSourceActionId") != licRenUploadFragmentArgs.arguments.containsKey("callerSourceActionId")) {
                return false;
            }
            if (getCallerSourceActionId() == null ? licRenUploadFragmentArgs.getCallerSourceActionId() != null : !getCallerSourceActionId().equals(licRenUploadFragmentArgs.getCallerSourceActionId())) {
                return false;
            }
            if (this.arguments.containsKey("result") != licRenUploadFragmentArgs.arguments.containsKey("result")) {
                return false;
            }
            if (getResult() == null ? licRenUploadFragmentArgs.getResult() != null : !getResult().equals(licRenUploadFragmentArgs.getResult())) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // With all defaults, "-1".hashCode() is 45*31+49 = 1444, so the result is ((0+31)*31 +
        // 1444) * 31 + 0 = (961 + 1444) * 31 = 74555.
        return ((((getCallerActionId() + 31) * 31) + (getCallerSourceActionId() != null ? getCallerSourceActionId().hashCode() : 0)) * 31) + (getResult() != null ? getResult().hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "LicRenUploadFragmentArgs{callerActionId=" + getCallerActionId() + ", callerSourceActionId=" + getCallerSourceActionId() + ", result=" + getResult() + "}";
    }
}
