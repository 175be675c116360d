/*
 * A failure value of the error-warning type, with no fields.
 */
package app.trips.charts;

import common.ErrorWarn;

public final class Failed extends ErrorWarn {
}
