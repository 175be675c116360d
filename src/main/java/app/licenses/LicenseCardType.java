/*
 * Single-value tag that LicenseViewHolder passes to click listeners for card taps.
 */
package app.licenses;

public enum LicenseCardType {
    LICENSE_CARD
}
