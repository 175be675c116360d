package app.lifecycle

/** The view-model scope helper under the package the trips day view imports it from. */
typealias ViewModelScopes = scopes.ViewModelScopes
