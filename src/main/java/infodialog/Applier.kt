package infodialog

import app.ui.dialog.DialogViewModel

/**
 * The info dialog's binding listener; the same interface as DialogViewModel.
 */
typealias Applier = DialogViewModel
