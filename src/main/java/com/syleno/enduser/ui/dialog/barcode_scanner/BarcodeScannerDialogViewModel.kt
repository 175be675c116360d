/*
 * Adds no state or behaviour to BaseViewModel; the dialog gets its own type.
 */
package com.syleno.enduser.ui.dialog.barcode_scanner

import com.syleno.enduser.ui.base.BaseViewModel

class BarcodeScannerDialogViewModel : BaseViewModel() {
}
