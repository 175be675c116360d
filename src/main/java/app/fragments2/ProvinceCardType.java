/*
 * Single-value card type passed to the province list's click listener.
 */
package app.fragments2;

public enum ProvinceCardType {
    Province_CARD;
}
