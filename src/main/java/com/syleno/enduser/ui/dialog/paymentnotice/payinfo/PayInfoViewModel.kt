/*
 * Adds no state or behaviour to BaseViewModel; the dialog gets its own type.
 */
package com.syleno.enduser.ui.dialog.paymentnotice.payinfo

import com.syleno.enduser.ui.base.BaseViewModel

class PayInfoViewModel : BaseViewModel() {
}
