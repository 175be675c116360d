package app.lanlenia

/**
 * The click source of the licence renewal vehicle form (its binding calls back into the fragment
 * that implements this: scan the disc, pick the vehicle or its type, pick the expiry date).
 */
interface RenewalActions
