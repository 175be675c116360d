package talroto

/**
 * The select-payment dialog as PaymentNoticeBinding holds it (its stateHolder); the binding's
 * click handlers act on it.
 */
interface PaymentDialogHost
