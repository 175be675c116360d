// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config is not served by the
// registry; 21.0.1, 20.0.4 and 19.2.0 were tried). It never fetches: every value comes from the
// defaults the app stores (CountryConfigLoader parses R.xml.remote_config_defaults into
// defaultConfigsCache), and fetchAndActivate() succeeds at once. Only the members the app calls.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigContainer;

import org.json.JSONObject;

public class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    /** The defaults of the app's defaults XML, as the app put them. */
    public final ConfigCacheClient defaultConfigsCache = new ConfigCacheClient();

    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
        return Tasks.forResult(null);
    }

    /** Nothing is fetched; the defaults are the active values. */
    public Task<Boolean> fetchAndActivate() {
        return Tasks.forResult(Boolean.TRUE);
    }

    public String getString(String key) {
        JSONObject configs = configs();
        return configs == null ? "" : configs.optString(key, "");
    }

    public boolean getBoolean(String key) {
        return Boolean.parseBoolean(getString(key));
    }

    public long getLong(String key) {
        try {
            return Long.parseLong(getString(key).trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    private JSONObject configs() {
        ConfigContainer container = defaultConfigsCache.getBlocking();
        return container == null ? null : container.getConfigs();
    }
}
