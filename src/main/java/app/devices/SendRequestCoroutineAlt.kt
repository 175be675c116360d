package app.devices

import fm.h0_2

/**
 * Returns the verification-code response untyped, so callers must cast it.
 */
suspend fun sendRequestCoroutineAlt(
    repository: SetupDependencies,
    body: h0_2,
    header: String,
): Any? {
    val api = repository.store
    return api.getVerificationCodes(body, header)
}
