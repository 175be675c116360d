package app.data

import com.syleno.enduser.network.apimodel.ChangePasswordModel
import com.syleno.enduser.network.apimodel.NewBaseResponse
import okhttp3.RequestBody
import kotlin.coroutines.Continuation

/**
 * The password change request (`profile_password_change_v2`) as the call a safe API call runs.
 * The continuation argument is the caller's and is not used.
 */
class UserFetchContinuation(
    private val api: ProfileRepositoryImpl,
    private val body: RequestBody,
    continuation: Continuation<*>?,
) : suspend () -> NewBaseResponse<List<ChangePasswordModel>> {
    override suspend fun invoke(): NewBaseResponse<List<ChangePasswordModel>> = api.api.changePassword(body)
}
