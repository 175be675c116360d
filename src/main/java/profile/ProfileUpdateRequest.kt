package profile

import app.profile.changePasswordSuspend
import com.syleno.enduser.ui.base.BaseViewModel
import com.syleno.enduser.ui.screens.features.profile.ProfileViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The password change as a launchable block: newPassword replaces currentPassword, and
 * storedPassword is kept for the next automatic login once the change succeeds. The continuation
 * argument is the caller's and is not used.
 */
class ProfileUpdateRequest(
    private val showProgress: Boolean,
    private val screen: BaseViewModel,
    continuation: Continuation<*>?,
    private val viewModel: ProfileViewModel,
    private val newPassword: String,
    private val currentPassword: String,
    private val storedPassword: String?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        changePasswordSuspend(showProgress, screen, viewModel, newPassword, currentPassword, storedPassword)
    }
}
