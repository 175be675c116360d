/*
 * Handles a fragment's answers, choosing the action by the id given at construction. Id 0 handles
 * a back press: it queues a one-time cache-cleaning worker, drops the back callback, then performs
 * the back press. Every other id treats the answer as a list for the license adapter.
 */
package app.licenses

import androidx.activity.OnBackPressedCallback
import androidx.work.BackoffPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.syleno.enduser.ui.screens.licenses.renewal.licenses.LicensesRenewalLicensesFragment
import com.syleno.enduser.workers.LicensesRenewalCleanCacheWorker
import java.util.concurrent.TimeUnit

class LicensesRenewalCallbacks(
    private val fragment: LicensesRenewalLicensesFragment,
    private val callbackId: Int,
) : (Any?) -> Unit {

    override fun invoke(answer: Any?) {
        when (callbackId) {
            0 -> {
                val callback = (answer as OnBackPressedCallback)
                // The cleanup is only queued while the fragment has a context. The back press
                // still goes ahead without it.
                fragment.context?.let { context ->
                    val constraints = LicensesRenewalCleanCacheWorker.workConstraints
                    val request = OneTimeWorkRequest.Builder(LicensesRenewalCleanCacheWorker::class.java)
                        .addTag("TAG_LICREN_CLEAN_CACHE_WORKER")
                        .setConstraints(constraints)
                        .setBackoffCriteria(BackoffPolicy.LINEAR,
                            10_000L, TimeUnit.MILLISECONDS)
                        .build()
                    WorkManager.getInstance(context).enqueue(listOf(request))
                }
                // Removing the callback first lets the following onBackPressed reach the next
                // handler instead of re-entering this one.
                callback.remove()
                fragment.activity?.onBackPressed()
            }
            else -> {
                fragment.licensesListAdapter
                    .setList((answer as List<*>))
            }
        }
    }

}
