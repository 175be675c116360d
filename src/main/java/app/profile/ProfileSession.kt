package app.profile

import app.data.ProfileRepositoryImpl
import app.preferences.AuthPreferences

/**
 * The session (stored login) the profile repository's requests are built with.
 */
val ProfileRepositoryImpl.session: AuthPreferences
    get() = preferences
