package navactions

import android.os.Bundle
import androidx.navigation.NavDirections

/** A navigation action by id, without arguments. */
class NavAction(override val actionId: Int) : NavDirections {
    override val arguments: Bundle
        get() = Bundle()
}
