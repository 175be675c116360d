package app.lanlenia.nav2

/**
 * A navigation request of the licence upload screen: cancel, done, pay, or a title change.
 */
abstract class NavAction
