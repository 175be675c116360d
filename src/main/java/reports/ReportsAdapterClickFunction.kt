/*
 * Receives clicks on report result rows, with the adapter, row index, record and an action value,
 * and does nothing for any of them.
 */
package reports

import androidx.recyclerview.widget.RecyclerView
import com.syleno.enduser.network.apimodel.reports.Records

internal class ReportsAdapterClickFunction(fragment: ReportsFragment) :
    (RecyclerView.Adapter<*>, Int, Records, Any?) -> Unit {

    private val mFragment: ReportsFragment = fragment

    override fun invoke(
        adapter: RecyclerView.Adapter<*>,
        index: Int,
        record: Records,
        action: Any?
    ) {
        // Clicks on report results are not handled
    }
}
