package lanlenia

import android.os.Bundle
import androidx.navigation.NavDirections
import com.syleno.mantelematics.R

/** Opens the province picker of the licence user-details form. */
class RenewalDialogAction : NavDirections {
    override val actionId: Int
        get() = R.id.action_open_lanleNiaProvincePickerFragment

    override val arguments: Bundle
        get() = Bundle()
}
