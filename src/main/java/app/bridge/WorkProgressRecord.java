package app.bridge;

import work.ProgressData;

import internal.Intrinsics;

/**
 * Model for storing progress data for a worker by id.
 */
public final class WorkProgressRecord {

    public final String workSpecId;

    public final ProgressData progress;

    /**
     * Both arguments must be non-null and are checked before any field is set.
     */
    public WorkProgressRecord(String workSpecId, ProgressData progress) {
        Intrinsics.checkNotNullParameter("workSpecId", workSpecId);
        Intrinsics.checkNotNullParameter("progress", progress);
        this.workSpecId = workSpecId;
        this.progress = progress;
    }
}
