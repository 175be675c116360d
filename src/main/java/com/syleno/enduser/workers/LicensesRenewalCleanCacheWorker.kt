/*
 * A WorkManager worker that runs ScreenActionHandler action 21 on the IO dispatcher and then
 * reports success. workConstraints is there for callers to attach when they enqueue it: it
 * requires a connected network and no other device condition.
 */
package com.syleno.enduser.workers

import android.content.Context
import android.os.Build
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import androidx.work.Constraints
import androidx.work.NetworkType
import app.ui.screenactions.ScreenActionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LicensesRenewalCleanCacheWorker(
    val appContext: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(appContext, workerParams) {

    companion object {
        /**
         * The positional arguments are network type; charging, device idle, battery not low and
         * storage not low all off; both content-trigger delays -1; then the content URI triggers.
         * Both branches of the check give an empty trigger set.
         */
        val workConstraints: Constraints = Constraints(
            NetworkType.CONNECTED,
            false,
            false,
            false,
            false,
            -1L,
            -1L,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) LinkedHashSet<Constraints.ContentUriTrigger>().toSet() else emptySet()
        )
    }

    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        // Deletes the files under cacheDir/licenses_renewal (ScreenActionHandler case 21).
        ScreenActionHandler(21, this@LicensesRenewalCleanCacheWorker).invoke()
        // Success is returned whenever invoke returns. If it throws, the exception leaves doWork
        // and CoroutineWorker records the work as failed.
        Result.success()
    }
}
