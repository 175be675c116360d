package app.data

import rpc.JsonRpcRequest

internal class TripLoader(
    private val source: ReportRepositoryImpl,
    private val request: JsonRpcRequest
) {
    /**
     * Sends the given request unchanged; no cookies are passed and the response may be null.
     */
    suspend fun load(): JsonRpcResponse? =
        source.api.getReportTypes(request = request)
}
