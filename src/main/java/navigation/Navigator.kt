package navigation

/**
 * The click source of the licence pricing summary (confirm or cancel): its binding calls back into
 * the fragment that implements this.
 */
interface Navigator
