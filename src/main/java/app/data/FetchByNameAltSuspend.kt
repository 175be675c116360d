/*
 * Forwards the report body and class name unchanged to api.getPois.
 */
package app.data

import okhttp3.RequestBody

suspend fun GeofenceRepositoryImpl.fetchByNameAltSuspend(rawReport: RequestBody, className: String) = api.getPois(rawReport, className)
