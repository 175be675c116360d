/*
 * Gson type token fixed to RemoteConfigVersionsController, naming the target type for reads.
 */
package com.syleno.enduser.persistency.sharedpreferences

import app.remoteconfig.RemoteConfigVersionsController
import com.google.gson.reflect.TypeToken

class PreferencesManagerSpecialRead38 : TypeToken<RemoteConfigVersionsController>()
