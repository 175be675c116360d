/*
 * Singleton () -> Unit callback that does nothing when invoked.
 */
package com.syleno.enduser.ui.screens.home

internal object HomeActivityOnCreatedNoOp : () -> Unit {
    override fun invoke() {
        // no op
    }
}
