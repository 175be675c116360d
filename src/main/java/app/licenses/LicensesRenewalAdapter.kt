/*
 * Backs the license renewal list: each LicensesRes gets a license card, and every other item is
 * drawn as a GenericStateCard in a full-height state layout. itemViewType picks the type,
 * layoutViewType inflates the matching holder, and getBindViewHolder casts the item and binds it.
 * Clicks from both holders come back through relayClickListener, which routes them by item class
 * to itemClickListener or licenseClickListener.
 */
package app.licenses

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.syleno.enduser.network.apimodel.license.LicensesRes
import com.syleno.mantelematics.R
import app.databinding.AbstractLicenseItemBinding
import app.databinding.GenericViewStateFullHeightBinding
import app.ui.screenactions.AdapterDiffBase
import app.ui.screenactions.BaseListAdapter
import com.syleno.enduser.ui.base.adapter.recycler_view.state.GenericCardStateClickAction
import com.syleno.enduser.ui.base.adapter.recycler_view.state.GenericStateCard
import app.ui.screenactions.GenericStateViewHolder
import app.preferences.AuthPreferences

class LicensesRenewalAdapter(private val preferencesManager: AuthPreferences)
    : BaseListAdapter() {

    /**
     * Both listeners default to no-ops. Setting either to null silences that kind of click,
     * because relayClickListener calls them with ?.invoke.
     */
    var itemClickListener: ((Int, GenericStateCard, GenericCardStateClickAction) -> Unit)? = { _, _, _ -> }
    var licenseClickListener: ((Int, LicensesRes, LicenseCardType) -> Unit)? = { _, _, _ -> }

    private val adapterDiff = LicensesDiffCallback()
    /**
     * View type 0 is the state card. This value, like any other non-zero type, inflates a license
     * card.
     */
    private val licenseViewType = 1

    override fun getAdapterDiff(): AdapterDiffBase = adapterDiff

    override fun getBindViewHolder(
        holder: RecyclerView.ViewHolder,
        viewType: Int,
        item: Any?,
        listener: (Int, Any, Enum<*>) -> Unit,
    ) {
        when (holder) {
            is GenericStateViewHolder -> {
                // The wrapper fills a null index with viewType and a null card with the bound
                // item, so the listener always gets non-null values.
                holder.bind(holder, (item as GenericStateCard), { index, card, action -> listener(index ?: viewType, card ?: item, action) },
                    LicensesRenewalClickHandler(0, this))
            }
            is LicenseViewHolder -> {
                // Adapts the holder's untyped callback to the listener's signature by casting each
                // argument.
                holder.bind(viewType, (item as LicensesRes), { index: Any?, row: Any?, action: Any? -> listener(index as Int, row as Any, action as Enum<*>) }, null)
            }
        }
    }

    /**
     * Every item that is not a LicensesRes gets view type 0, the full-height state layout;
     * getBindViewHolder then casts it to GenericStateCard, so no other item class can reach this adapter.
     */
    override fun itemViewType(item: Any?): Int {
        return when (item) {
            is LicensesRes -> licenseViewType
            else -> 0
        }
    }

    override fun layoutViewType(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Only view type 0 maps to the state layout. licenseViewType and every other number fall
        // through to the license layout.
        return if (viewType == 0) {
            val binding = GenericViewStateFullHeightBinding.inflate(
                LayoutInflater.from(parent.context), parent
            )
            GenericStateViewHolder(binding.root, null)
        } else {
            // attachToRoot is false because RecyclerView attaches the holder's view itself.
            val binding = androidx.databinding.DataBindingUtil.inflate<AbstractLicenseItemBinding>(
                LayoutInflater.from(parent.context), R.layout.item_license_renewal_license, parent, false
            )
            LicenseViewHolder(binding.root, this, preferencesManager)
        }
    }

    /**
     * The enum must match the item: GenericCardStateClickAction for GenericStateCard, LicenseCardType for LicensesRes,
     * otherwise the cast throws. Items of any other class are ignored.
     */
    override fun relayClickListener(viewType: Int, item: Any, type: Enum<*>) {
        when (item) {
            is GenericStateCard -> {
                itemClickListener?.invoke(viewType, item, type as GenericCardStateClickAction)
            }
            is LicensesRes -> {
                licenseClickListener?.invoke(viewType, item, type as LicenseCardType)
            }
        }
    }

}
