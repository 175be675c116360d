package app.location

/** The location permission outcome under the name FleetLambdas imports (permissions.LocationPermissionResult). */
typealias LocationPermissionResult = permissions.LocationPermissionResult
