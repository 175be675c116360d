package rpc

/**
 * A JSON-RPC request body as app.data's loaders (TripLoader, TripLabelLoader, TripSender) pass it
 * to JsonRpcApi: the encoded body.
 */
typealias JsonRpcRequest = okhttp3.RequestBody
