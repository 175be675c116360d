/*
 * The success value of the error-warning type, kept as one shared instance.
 */
package app.trips.charts;

import common.ErrorWarn;

public final class Ok extends ErrorWarn {
    public static final Ok INSTANCE = new Ok();
}
