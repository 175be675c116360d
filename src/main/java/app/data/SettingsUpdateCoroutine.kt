/*
 * Wraps the tour content API call in a deferred suspend lambda.
 */
package app.data

fun TourRepository.tourContentCall(body: okhttp3.RequestBody, key: String): suspend () -> Any? = {
    api.getTourContent(body, key)
}
