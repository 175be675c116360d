/*
 * Pay-status event wrapping navigation directions, built only from the web-view action.
 */
package app.lanlenia.nav;

import androidx.navigation.NavDirections;

public final class NavActionWrapper extends PayStatusEvent {

    public NavActionWrapper(ActionOpenLanleNiaWebView action) {
        this.action = action;
    }

    public final NavDirections action;
}
