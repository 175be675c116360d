/*
 * Gson type token fixed to String, naming the target type for reads.
 */
package com.syleno.enduser.persistency.sharedpreferences

import com.google.gson.reflect.TypeToken

class PreferencesManagerSpecialRead36 : TypeToken<String>()
