package com.syleno.enduser.network.apimodel

/**
 *
 * Models data class
 *
 * @params state the Happy Button state.
 */
data class HappyButtonServiceResponseModel(

        val state: Boolean? = null,

        )
