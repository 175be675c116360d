package app.lanlenia.nav

/**
 * A dialog request of the licence payment-status screen (TitledMessage: a tag and its text).
 */
abstract class PayStatusDialogEvent
