/*
 * Gson type token fixed to WarningShownTime, naming the target type for reads.
 */
package com.syleno.enduser.persistency.sharedpreferences

import app.remoteconfig.WarningShownTime
import com.google.gson.reflect.TypeToken

class PreferencesManagerSpecialRead39 : TypeToken<WarningShownTime>()
