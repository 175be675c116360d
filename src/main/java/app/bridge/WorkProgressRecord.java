package app.bridge;

import androidx.work.Data;

import kotlin.jvm.internal.Intrinsics;

/**
 * Model for storing progress data for a worker by id.
 */
public final class WorkProgressRecord {

    public final String workSpecId;

    public final Data progress;

    /**
     * Both arguments must be non-null and are checked before any field is set.
     */
    public WorkProgressRecord(String workSpecId, Data progress) {
        Intrinsics.checkNotNullParameter(workSpecId, "workSpecId");
        Intrinsics.checkNotNullParameter(progress, "progress");
        this.workSpecId = workSpecId;
        this.progress = progress;
    }
}
