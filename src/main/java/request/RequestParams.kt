package request

/**
 * The params object of a JSON-RPC request.
 */
typealias RequestParams = com.google.gson.JsonObject
