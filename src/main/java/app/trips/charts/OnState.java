/*
 * Value class for the trip button's on state. Two states are equal when their start times match
 * and their error warnings are equal, and hashCode uses the same two fields, so equal states hash
 * alike.
 */
package app.trips.charts;

import checks.Intrinsics;

import common.ErrorWarn;

/**
 * ON state with its start time and an optional error warning.
 */
public final class OnState extends TripBtnState {
    public final long startTime;
    public final ErrorWarn errorWarn;

    public OnState(final long startTime, final ErrorWarn errorWarn) {
        this.startTime = startTime;
        this.errorWarn = errorWarn;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof OnState)) {
            return false;
        }
        final OnState other = (OnState)o;
        if (this.startTime != other.startTime) {
            return false;
        }
        // A null warning equals only another null warning.
        if (!Intrinsics.areEqual(this.errorWarn, other.errorWarn)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        final long startTime = this.startTime;
        // Folds the long as Long.hashCode does, multiplies by 31 and adds the warning's hash, or 0
        // for null; for example, startTime 5 with no warning gives 155.
        final int n = (int)(startTime ^ startTime >>> 32) * 31;
        final ErrorWarn errorWarn = this.errorWarn;
        return n + ((errorWarn == null) ? 0 : errorWarn.hashCode());
    }

    @Override
    public String toString() {
        return "ON(startTime=" + this.startTime + ", errorWarn=" + this.errorWarn + ")";
    }
}
