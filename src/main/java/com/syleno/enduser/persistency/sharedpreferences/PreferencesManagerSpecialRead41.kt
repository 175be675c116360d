/*
 * Gson type token fixed to Long, naming the target type for reads.
 */
package com.syleno.enduser.persistency.sharedpreferences

import com.google.gson.reflect.TypeToken

class PreferencesManagerSpecialRead41 : TypeToken<Long>()
