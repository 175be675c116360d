package app.profile

import app.data.ApiSessionHolder
import app.preferences.AuthPreferences

/**
 * The session (stored login) the profile repository's requests are built with.
 */
val ApiSessionHolder.session: AuthPreferences
    get() = preferences
