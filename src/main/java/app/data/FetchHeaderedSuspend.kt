/*
 * Forwards the request body and class name unchanged to api.getHappyButtonServices.
 */
package app.data

import okhttp3.RequestBody

suspend fun ProductServiceRepositoryImpl.fetchHeaderedSuspend(cacheHeaderedRequest: RequestBody, className: String) = api.getHappyButtonServices(cacheHeaderedRequest, className)
