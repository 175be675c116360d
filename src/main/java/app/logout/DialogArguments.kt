package app.logout

/**
 * The dialog that ForceLogoutDialogBinding carries as its variable: the binding reads the dialog's
 * arguments and parent fragment manager when its logout button is clicked.
 */
interface DialogArguments
