/*
 * Base for responses, with message and error defaulting to a generic failure text.
 */
package com.syleno.enduser.network.apimodel

abstract class BaseResponse(var id : Int = 0,  var message:String = "An error occurred",   var error:String? = "An error occurred",var hash:String = "",  var errorCode:Int = 0)
