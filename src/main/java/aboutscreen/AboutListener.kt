package aboutscreen

/**
 * The about screen's host interface under the name the about activity uses.
 */
typealias AboutListener = listeners.AboutListener
