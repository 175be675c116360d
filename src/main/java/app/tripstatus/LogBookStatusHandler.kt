package app.tripstatus

/**
 * The trip-type (status) screen as its binding sees it (LogBookStatusBinding.bottomSheet): the
 * fragment. The class was missing.
 */
interface LogBookStatusHandler
