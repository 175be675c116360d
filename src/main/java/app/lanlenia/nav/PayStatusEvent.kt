package app.lanlenia.nav

/**
 * An event of the licence payment-status screen: dismiss, a message to show, or a navigation.
 */
abstract class PayStatusEvent
