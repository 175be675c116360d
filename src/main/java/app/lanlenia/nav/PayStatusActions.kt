package app.lanlenia.nav

/**
 * The click source of the licence payment-status screen: its binding calls back into the
 * fragment that implements this (pay, retry the status check, leave).
 */
interface PayStatusActions
