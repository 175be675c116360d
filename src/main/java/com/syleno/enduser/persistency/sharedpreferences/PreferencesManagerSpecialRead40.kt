/*
 * Gson type token fixed to VersionCheckTime, naming the target type for reads.
 */
package com.syleno.enduser.persistency.sharedpreferences

import app.remoteconfig.VersionCheckTime
import com.google.gson.reflect.TypeToken

class PreferencesManagerSpecialRead40 : TypeToken<VersionCheckTime>()
