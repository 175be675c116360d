/*
 * Navigation directions from the pay status screen to the upload screen, carrying a callerActionId
 * argument in a public map. getArguments puts that id into a Bundle and falls back to this
 * action's own id when the key is absent.
 */
package app.lanlenia.nav;

import android.os.Bundle;

import com.syleno.mantelematics.R;

import java.util.HashMap;

import androidx.navigation.NavDirections;

public final class ActionPayStatusToLanleNiaUpload implements NavDirections {
    public final HashMap values = new HashMap();

    @Override
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        if (values.containsKey("callerActionId")) {
            // A stored value must be an Integer, since the cast to int unboxes it.
            int callerActionId = (int) values.get("callerActionId");
            __result.putInt("callerActionId", callerActionId);
        } else {
            __result.putInt("callerActionId", R.id.action_payStatusFragment_to_lanleNiaUploadFragment);
        }
        return __result;
    }

    @Override
    public int getActionId() {
        return R.id.action_payStatusFragment_to_lanleNiaUploadFragment;
    }

    @SuppressWarnings("unused")
    public int getCallerActionId() {
        // Unboxing a missing key throws NullPointerException, so callerActionId must be stored
        // before this getter, equals, hashCode or toString run.
        return (int) values.get("callerActionId");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ActionPayStatusToLanleNiaUpload that = (ActionPayStatusToLanleNiaUpload) object;
        if (this.values.containsKey("callerActionId") != that.values.containsKey("callerActionId")) {
            return false;
        }
        if (getCallerActionId() != that.getCallerActionId()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Example: caller id 7 gives (31 + 7) * 31 plus the action id, that is 1178 plus the id.
        result = 31 * result + getCallerActionId();
        result = 31 * result + getActionId();
        return result;
    }

    @Override
    public String toString() {
        return "ActionPayStatusFragmentToLanleNiaUploadFragment(actionId=" + getActionId() +
                "){" +
                "callerActionId=" + getCallerActionId() +
                "}";
    }
}
