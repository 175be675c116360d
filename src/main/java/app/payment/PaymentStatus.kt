package app.payment

/**
 * How a licence payment on the payment page ended.
 */
enum class PaymentStatus {
    PAYED,
    CANCELLED
}
