/*
 * Payment types the code can name; CARD is the only one.
 */
package app.country.select;

public enum PaymentType {
    CARD
}
