/*
 * Configures Firebase Remote Config with a minimum fetch interval and in-app defaults read from an
 * XML resource, and supplies the country list. The constructor builds the defaults map by walking
 * the XML entries, wraps it in a ConfigContainer and places it in the defaults cache. getCountries
 * prefers countries saved in preferences, converted through toCountriesResponse. Otherwise it
 * reads a JSON asset chosen by AppKeys.getCountriesKey() and parses it with Gson. Any failure
 * while opening, reading or parsing makes it return null.
 */
package app.remoteconfig2;

import android.content.Context;
import android.content.res.Resources;
import android.util.Log;

import app.common.CloseableHelpers;
import app.preferences.AuthPreferences;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.gson.Gson;

import checks.Intrinsics;


import com.bumptech.glide.AppKeys;
import com.syleno.enduser.data.country.Country;
import com.syleno.enduser.network.apimodel.CountriesResponse;
import com.syleno.enduser.network.apimodel.CountryResponse;
import com.syleno.mantelematics.R;

import com.google.firebase.remoteconfig.internal.ConfigContainer;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringWriter;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import kotlin.collections.CollectionsKt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;


public final class CountryConfigLoader {
    public final long cacheExpirationSeconds;
    public final Context context;
    public final FirebaseRemoteConfig remoteConfig;
    public final AuthPreferences preferences;

    public CountryConfigLoader(Context context, AuthPreferences preferenceManager) {
        this.context = context;
        this.preferences = preferenceManager;
        // 43,200,000 ms divided by 1000 gives 43,200 s, twelve hours, which is used as the minimum
        // fetch interval.
        this.cacheExpirationSeconds = 43200000 / 1000;
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        Intrinsics.checkNotNullExpressionValue("getInstance()", remoteConfig);
        FirebaseRemoteConfigSettings.Builder remoteConfigSettings = new FirebaseRemoteConfigSettings.Builder();
        remoteConfigSettings.setMinimumFetchIntervalInSeconds(this.cacheExpirationSeconds);
        FirebaseRemoteConfigSettings remoteSettings = remoteConfigSettings.build();
        // The settings are applied asynchronously and the returned task is not awaited.
        remoteConfig.setConfigSettingsAsync(remoteSettings);
        Context configContext = this.context;
        // Collects key-to-value strings from each entry element of the defaults XML.
        HashMap defaults = new HashMap();
        try {
            Resources resources = configContext.getResources();
            if (resources == null) {
                Log.e("FirebaseRemoteConfig",
                        "Could not find the resources of the current context while trying to set defaults from an XML.");
            } else {
                XmlPullParser parser = resources.getXml(R.xml.remote_config_defaults);
                int eventType = parser.getEventType();
                String tagName = null;
                String key = null;
                String value = null;
                // 1 = END_DOCUMENT, 2 = START_TAG, 3 = END_TAG, 4 = TEXT
                for (; eventType != 1; eventType = parser.next()) {
                    if (eventType == 2) {
                        // The current tag name is remembered so that a later TEXT event knows
                        // whether it holds a key or a value.
                        tagName = parser.getName();
                    } else if (eventType == 3) {
                        if (parser.getName().equals("entry")) {
                            // An entry lacking a key or a value is skipped with a warning. Both
                            // are then reset so that they cannot carry over into the next entry.
                            if (key != null && value != null) {
                                defaults.put(key, value);
                            } else {
                                Log.w("FirebaseRemoteConfig",
                                        "An entry in the defaults XML has an invalid key and/or value tag.");
                            }
                            key = null;
                            value = null;
                        }
                        // Clearing the tag on every end tag means text that appears after an end
                        // tag is ignored until the next start tag.
                        tagName = null;
                    } else if (eventType == 4 && tagName != null) {
                        switch (tagName) {
                            case "key":
                                // If a key appears twice, the later entry's value overwrites the
                                // earlier one when it is put into the map.
                                key = parser.getText();
                                break;
                            case "value":
                                value = parser.getText();
                                break;
                            default:
                                Log.w("FirebaseRemoteConfig",
                                        "Encountered an unexpected tag while parsing the defaults XML.");
                                break;
                        }
                    }
                }
            }
        } catch (XmlPullParserException | IOException e) {
            // A parse error is logged, and the entries collected before it are still used as
            // defaults.
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e);
        }
        ConfigContainer defaultsContainer;
        try {
            Date defaultFetchTime = ConfigContainer.DEFAULT_FETCH_TIME;
            new JSONObject();
            Date fetchTime = ConfigContainer.DEFAULT_FETCH_TIME;
            JSONArray emptyArray = new JSONArray();
            JSONObject emptyObject = new JSONObject();
            JSONObject configs = new JSONObject(defaults);
            // The defaults go in as the config map, with the default fetch time, an empty array
            // and an empty object.
            defaultsContainer = new ConfigContainer(configs, fetchTime, emptyArray, emptyObject, 0L);
        } catch (JSONException e) {
            Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e);
            Tasks.forResult(null);
            // On failure the defaults are not installed, but the final remoteConfig field is still
            // assigned before returning.
            this.remoteConfig = remoteConfig;
            return;
        }
        // The defaults are written straight into the defaults cache.
        remoteConfig.defaultConfigsCache.put(defaultsContainer);
        this.remoteConfig = remoteConfig;
    }

    /**
     * Maps each Country to a CountryResponse carrying the same eleven values in the same order;
     * the list is pre-sized from the input's size.
     */
    public static CountriesResponse toCountriesResponse(List cs) {
        Iterable iterator = cs;
        List arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterator, 10));
        for (Object obj : iterator) {
            Country country = (Country) obj;
            arrayList.add(new CountryResponse(country.getName(), country.getEndpoint(), country.getDbUrl(), country.getAppsUrl(), country.getLanguageApiCode(), country.getCountry_code(), country.getCommsUrl(), country.getFleetWebUrl(), country.isCoordinate(), country.getTiles(), country.getUseMetric()));
        }
        return new CountriesResponse(arrayList);
    }

    public final CountriesResponse getCountries() {
        CountriesResponse response = null;
        BufferedReader reader;
        try {
            // Countries saved in preferences take precedence, and the asset file is read only when
            // none are saved.
            List savedCountries = preferences.getCountries();
            if (savedCountries != null) {
                return toCountriesResponse(savedCountries);
            }
            // The asset path is countries/<key>.json, built with the platform file separator.
            InputStream stream = this.context.getAssets().open("countries" + File.separator + AppKeys.getCountriesKey() + ".json");
            Intrinsics.checkNotNullExpressionValue("ctx.assets.open(\"countri\u2026CountriesKey() + \".json\")", stream);
            Charset charset = StandardCharsets.UTF_8;
            InputStreamReader streamReader = new InputStreamReader(stream, charset);
            // InputStreamReader is not a BufferedReader subclass, so the reader is always wrapped
            // with an 8192-character buffer.
            if ((Object) streamReader instanceof BufferedReader) {
                reader = (BufferedReader) (Object) streamReader;
            } else {
                reader = new BufferedReader(streamReader, 8192);
            }
        } catch (Exception e) {
            // A failure while loading saved countries or opening the asset returns null.
            return response;
        }
        String json;
        try {
            StringWriter writer = new StringWriter();
            char[] buffer = new char[8192];
            // Reads in 8192-character chunks until read returns -1 at end of stream.
            for (int read = reader.read(buffer); read >= 0; read = reader.read(buffer)) {
                writer.write(buffer, 0, read);
            }
            json = writer.toString();
            Intrinsics.checkNotNullExpressionValue("buffer.toString()", json);
            reader.close();
        } catch (Throwable readError) {
            try {
                CloseableHelpers.closeFinally(reader, readError);
                throw readError;
            } catch (Exception e) {
                return response;
            }
        }
        try {
            CloseableHelpers.closeFinally(reader, null);
            // Gson maps the whole JSON document onto CountriesResponse; a parse failure leaves the
            // result null.
            response = new Gson().fromJson(json, CountriesResponse.class);
        } catch (Exception e) {
            // Unreadable or malformed countries file: null is returned
        }
        return response;
    }
}
