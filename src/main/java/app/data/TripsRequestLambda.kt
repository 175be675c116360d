/*
 * Calling the instance fetches the happy-button list through owner.api with the body and date.
 */
package app.data

import okhttp3.RequestBody

class TripsRequestLambda(private val owner: ProductServiceRepositoryImpl, private val requestBody: RequestBody, private val dateVal: String) {
    suspend operator fun invoke() = owner.api.getHappyButtonList(requestBody, dateVal)
}
