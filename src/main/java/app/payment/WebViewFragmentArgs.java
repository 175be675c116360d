/*
 * Navigation arguments for the web view screen, carrying one "url" string read from a Bundle.
 * fromBundle is the only code shown that fills the map. getUrl, equals, hashCode and toString all
 * read that one entry.
 */
package app.payment;

import android.os.Bundle;

import java.util.HashMap;

import androidx.navigation.NavArgs;

public final class WebViewFragmentArgs implements NavArgs {

    public final HashMap values = new HashMap();

    public static WebViewFragmentArgs fromBundle(Bundle bundle) {
        WebViewFragmentArgs webViewFragmentArgs = new WebViewFragmentArgs();
        // Set before any read, so classes stored in the Bundle resolve through this class's
        // loader.
        bundle.setClassLoader(WebViewFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("url")) {
            String string = bundle.getString("url");
            // A key that is present but holds null is rejected here, while a missing key falls
            // back to the default below.
            if (string == null) {
                throw new IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.");
            }
            webViewFragmentArgs.values.put("url", string);
        } else {
            webViewFragmentArgs.values.put("url", "");
        }
        return webViewFragmentArgs;
    }

    public final String getUrl() {
        return (String) this.values.get("url");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && WebViewFragmentArgs.class == obj.getClass()) {
            WebViewFragmentArgs webViewFragmentArgs = (WebViewFragmentArgs) obj;
            if (this.values.containsKey("url") != webViewFragmentArgs.values.containsKey("url")) {
                return false;
            }
            // Both sides null count as equal; otherwise String equality decides.
            if (getUrl() == null ? webViewFragmentArgs.getUrl() == null : getUrl().equals(webViewFragmentArgs.getUrl())) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // A null url gives 31; any other url gives 31 plus the string's hash, wrapping on int
        // overflow.
        return 31 + (getUrl() != null ? getUrl().hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "WebViewFragmentArgs{url=" + getUrl() + "}";
    }

}
