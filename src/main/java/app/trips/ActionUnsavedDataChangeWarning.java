/*
 * UI event with the fixed type UNSAVED_DATA_CHANGE_WARNING and a caller's Bundle;
 * TripListSearchLambda fills that Bundle with the pending dates and vehicle.
 */
package app.trips;

import android.os.Bundle;

import org.jetbrains.annotations.NotNull;

public final class ActionUnsavedDataChangeWarning extends NavActionBase {
    @NotNull
    public final String warningType;
    @NotNull
    public final Bundle args;

    public ActionUnsavedDataChangeWarning( Bundle args ) {
                super();
            this.warningType = "UNSAVED_DATA_CHANGE_WARNING";
        this.args = args;
    }
}
