package dialogs

/**
 * The loading dialog, under the name BaseActivityWithBinding uses.
 */
typealias ProgressDialogHelper = app.dialogs.LoadingDialogHelper
