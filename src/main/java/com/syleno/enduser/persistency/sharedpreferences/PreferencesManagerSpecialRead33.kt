/*
 * Gson type token fixed to Country, naming the target type for reads.
 */
package com.syleno.enduser.persistency.sharedpreferences

import com.syleno.enduser.data.country.Country
import com.google.gson.reflect.TypeToken

class PreferencesManagerSpecialRead33 : TypeToken<Country>()
