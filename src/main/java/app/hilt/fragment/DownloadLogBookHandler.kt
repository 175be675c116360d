package app.hilt.fragment

/**
 * The logbook download screen as its binding sees it (DownloadLogBookBinding.state, the
 * fragment). The class was missing; the binding casts the state to DownloadLogBookFragment.
 */
interface DownloadLogBookHandler
