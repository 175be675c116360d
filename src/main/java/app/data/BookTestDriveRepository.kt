package app.data

/**
 * Repository type that the view models depend on, for the OEM bookings (service centres, diagnostic types, dealerships, service and test-drive bookings). It declares no members:
 * the screens' calls use the API and preferences its implementation holds (see app.productservices.rpcSession).
 */
interface BookTestDriveRepository
