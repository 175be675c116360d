/*
 * Gson type token fixed to Int, naming the target type for reads.
 */
package com.syleno.enduser.persistency.sharedpreferences

import com.google.gson.reflect.TypeToken

class PreferencesManagerSpecialRead27 : TypeToken<Int>()
