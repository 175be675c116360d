/*
 * Day button kinds; only the full-day kind is defined.
 */
package app.trips2;

public enum DayButtonType {
    DAY_BTN_FULL_DAY,
;
}
