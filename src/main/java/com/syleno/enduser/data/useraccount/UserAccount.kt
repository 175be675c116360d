/*
 * Holds a user's id, name and whether the account is private or business.
 */
package com.syleno.enduser.data.useraccount

data class UserAccount(
    val userId: String,
    val name: String,
    val clientType: Type
) {
    enum class Type {
        PRIVATE,
        BUSINESS
    }
}
