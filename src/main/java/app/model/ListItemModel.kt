package app.model

import com.syleno.enduser.network.apimodel.oem.ServiceCenterRes

/**
 * One row of the service-centre picker. Java bindings read the centre as a field.
 */
data class ListItemModel(@JvmField val serviceCenter: ServiceCenterRes)
