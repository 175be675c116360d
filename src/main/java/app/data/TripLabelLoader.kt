package app.data

import rpc.JsonRpcRequest

internal class TripLabelLoader(
    private val source: ObbelorStatusRepositoryImpl,
    private val request: JsonRpcRequest,
    private val cookies: String
) {
    /**
     * Sends the given request with the given cookies; the response may be null.
     */
    suspend fun load(): JsonRpcResponse? = source.api.getInhibitStatusVehicle(
        payload = request,
        cookies = cookies
    )
}
