package receiver.connectivity

/**
 * Entry point of the application component for the connectivity receivers. The receivers take
 * their state from the system, so nothing is injected into them.
 */
interface ConnectivityComponent
