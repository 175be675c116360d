/*
 * Maps three account states to fixed integer codes kept in value.
 */
package com.syleno.enduser.network.apimodel.login

enum class AccountStatus (val value: Int) {
    ALLOWED(0),
    DISABLED(1),
    WARNING(2);
}
