package app.handler

import android.os.Handler
import android.os.Looper

/**
 * Handler on the background "OkHttpProfiler" thread that JsonRpcRequestFactory starts.
 */
class ProfilerHandler(looper: Looper) : Handler(looper)
