/*
 * Only calls publish, passing the given update and the target of the owner's Publisher.
 */
package servicecenter.load

import am.a0_2
import androidx.lifecycle.e_2

class FetchServiceCentersCoroutine(
    private val owner: e_2,
    private val update: Update,
) : suspend (a0_2) -> Unit {
    override suspend fun invoke(scope: a0_2) {
        publish((owner.d as Publisher).target, update)
    }
}
