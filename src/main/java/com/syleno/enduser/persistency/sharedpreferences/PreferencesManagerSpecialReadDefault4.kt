/*
 * Gson type token for List<Country>, keeping the element type that erasure would drop.
 */
package com.syleno.enduser.persistency.sharedpreferences

import com.syleno.enduser.data.country.Country
import com.google.gson.reflect.TypeToken

class PreferencesManagerSpecialReadDefault4 :
    TypeToken<List<Country>>()
