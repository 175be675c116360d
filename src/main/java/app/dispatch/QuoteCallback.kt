package app.dispatch

/**
 * The click handler the tyre-quote layout binds; the binding hands its clicks to the
 * GetQuoteFragment that implements it.
 */
interface QuoteCallback
