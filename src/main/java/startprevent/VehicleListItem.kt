package startprevent

import androidx.annotation.StringRes
import com.syleno.enduser.network.apimodel.GetInhibitStatusAllModel

/**
 * A row of the start-prevention list: a section header or one vehicle's status.
 */
sealed class VehicleListItem {
    data class HeaderItem(@StringRes val title: Int) : VehicleListItem()

    data class VehicleItem(val vehicle: GetInhibitStatusAllModel) : VehicleListItem()
}
