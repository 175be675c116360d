// Stand-in for Firebase Remote Config's config container (see FirebaseRemoteConfig one folder up):
// the config values with their fetch time.
package com.google.firebase.remoteconfig.internal;

import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stores config values with their fetch time, experiments, metadata and template version, and also
 * copies them into one keyed JSON object; only the configs and fetch time can be read back.
 */
public class ConfigContainer {
    public static final Date DEFAULT_FETCH_TIME = new Date(0L);

    private final JSONObject configs;
    private final Date fetchTime;
    private final JSONArray abtExperiments;
    private final JSONObject personalizationMetadata;
    private final long templateVersionNumber;

    private final JSONObject containerJson;

    /** Throws JSONException when the values cannot be stored as JSON. */
    public ConfigContainer(JSONObject configs, Date fetchTime, JSONArray abtExperiments, JSONObject personalizationMetadata, long templateVersionNumber) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("configs_key", configs);
        json.put("fetch_time_key", fetchTime.getTime());
        json.put("abt_experiments_key", abtExperiments);
        json.put("personalization_metadata_key", personalizationMetadata);
        json.put("template_version_number_key", templateVersionNumber);
        this.containerJson = json;
        this.configs = configs;
        this.fetchTime = fetchTime;
        this.abtExperiments = abtExperiments;
        this.personalizationMetadata = personalizationMetadata;
        this.templateVersionNumber = templateVersionNumber;
    }

    public JSONObject getConfigs() {
        return configs;
    }

    public Date getFetchTime() {
        return fetchTime;
    }
}
