package profiledetails

/**
 * The profile's change-password page under the name the screen actions use.
 */
typealias ProfileDetailsFragment = app.ui.password.PasswordFragment
