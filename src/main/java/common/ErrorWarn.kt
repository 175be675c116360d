package common

/**
 * The outcome of the daily trip's last fetch while it runs: Ok or Failed.
 */
abstract class ErrorWarn
