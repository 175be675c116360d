/*
 * Edit-profile reply: the BaseResponse fields plus a nullable, mutable list of LoginModel.Result
 * entries.
 */
package com.syleno.enduser.network.apimodel

import com.syleno.enduser.network.apimodel.login.LoginModel

data class EditProfileResponse(
    var result: MutableList<LoginModel.Result> ?
) : BaseResponse()
