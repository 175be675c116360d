/*
 * Gson type token fixed to Boolean, naming the target type for reads.
 */
package com.syleno.enduser.persistency.sharedpreferences

import com.google.gson.reflect.TypeToken

class PreferencesManagerSpecialRead31 : TypeToken<Boolean>()
