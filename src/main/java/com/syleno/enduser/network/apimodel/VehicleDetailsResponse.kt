package com.syleno.enduser.network.apimodel

import sg.b_2

/**
 * Each field is a list of strings, null by default. Only buildYear has an annotated key.
 */
data class VehicleDetailsResponse(val make: List<String>? = null,
                                  val model: List<String>? = null,
                                  @b_2("build_year")
                                        val buildYear: List<String>? = null)
