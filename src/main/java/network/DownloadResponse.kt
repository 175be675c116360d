package network

/** A downloaded file's body (the logbook download saves it to a file). */
typealias DownloadResponse = okhttp3.ResponseBody
