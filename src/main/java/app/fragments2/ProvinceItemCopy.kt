package app.fragments2

import com.syleno.enduser.network.apimodel.license.LicenseProvincesRes

/** A copy of the row with the named fields replaced; ProvinceItem keeps its fields final. */
fun ProvinceItem.copy(province: LicenseProvincesRes = this.province, selected: Boolean = this.selected): ProvinceItem =
    ProvinceItem(province, selected)
