/*
 * Performs the same store call as sendRequestCoroutine; the device availability check calls this
 * variant.
 */
package app.devices

import okhttp3.RequestBody

suspend fun sendRequestCoroutineAlt(
    repository: SetupDependencies,
    body: RequestBody,
    header: String,
): Any? {
    return repository.store.getVerificationCodes(body, header)
}
