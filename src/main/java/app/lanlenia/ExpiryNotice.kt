package app.lanlenia

/**
 * A message of the licence renewal vehicle form: none, the expiry-date notice dialog, or a text.
 */
abstract class ExpiryNotice
