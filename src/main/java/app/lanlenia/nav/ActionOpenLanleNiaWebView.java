/*
 * Navigation directions for the web-view action, holding an optional url argument in a public map
 * that callers fill under the key url. getArguments turns the map into a Bundle, while equals,
 * hashCode and toString work from getUrl and the fixed action id.
 */
package app.lanlenia.nav;

import android.os.Bundle;

import com.syleno.mantelematics.R;

import java.util.HashMap;

import androidx.navigation.NavDirections;

public final class ActionOpenLanleNiaWebView implements NavDirections {
    public final HashMap values = new HashMap();

    @Override
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        // An unset url is sent as an empty string, while getUrl then returns null.
        if (values.containsKey("url")) {
            String url = (String) values.get("url");
            __result.putString("url", url);
        } else {
            __result.putString("url", "");
        }
        return __result;
    }

    @Override
    public int getActionId() {
        return R.id.action_open_lanleNiaWebView;
    }

    @SuppressWarnings("unused")
    public String getUrl() {
        return (String) values.get("url");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ActionOpenLanleNiaWebView that = (ActionOpenLanleNiaWebView) object;
        if (this.values.containsKey("url") != that.values.containsKey("url")) {
            return false;
        }
        // Null-aware: two missing urls compare equal.
        if (getUrl() != null ? !getUrl().equals(that.getUrl()) : that.getUrl() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // With no url the result is 31 * 31 plus the action id, that is 961 plus the id.
        result = 31 * result + (getUrl() != null ? getUrl().hashCode() : 0);
        result = 31 * result + getActionId();
        return result;
    }

    @Override
    public String toString() {
        return "ActionOpenLanleNiaWebView(actionId=" + getActionId() +
                "){" +
                "url=" + getUrl() +
                "}";
    }
}
