/*
 * Change-password reply: the BaseResponse fields plus a nullable list of ChangePasswordModel
 * results.
 */
package com.syleno.enduser.network.apimodel

data class ChangePasswordResponse(

    var result: List<ChangePasswordModel>?

) : BaseResponse()
