package com.syleno.enduser.workers

import android.content.Context
import android.os.Build
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import fb.CleanCacheCoroutine
import app.work.constraints.WorkConstraints
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LicensesRenewalCleanCacheWorker(
    appContext: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(appContext, workerParams) {

    companion object {
        val workConstraints: WorkConstraints = WorkConstraints(
            1,
            false,
            false,
            false,
            false,
            -1L,
            -1L,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) LinkedHashSet<Any?>().toSet() else emptySet()
        )
    }

    /**
     * Runs on the IO dispatcher. It reports success once the call returns, and a thrown exception
     * fails the work.
     */
    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        CleanCacheCoroutine(this@LicensesRenewalCleanCacheWorker)
        Result.success()
    }
}
