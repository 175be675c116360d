package com.syleno.enduser.network.apimodel

// Data class for the complete response
data class TripsResponse(val results: List<StandardResponseModel.Result>)
