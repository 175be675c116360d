/*
 * Runs one of several background jobs, chosen by taskType, on a target object that call() casts to
 * the type that job needs. Case 0 trims a cache and may rebuild its journal while holding the
 * cache's lock. Case 1 runs a pooled statement inside a database transaction. Cases 2 to 4 resolve
 * a key or payload through ConnectionHolder. Every other value wraps a Payload's value in a
 * MeasurementResult.
 */
package app.diskcache;

import app.format.FormatRequest;

import app.common.CommonResponse;

import app.util2.UtilRecord;

import com.google.android.gms.internal.measurement.MeasurementResult;

import analytics.Payload;

import java.io.IOException;
import java.util.concurrent.Callable;

import database.AppDatabase;

import stdlib.Unit;

import sqlite.SqlStatement;

import app.feed.CampaignQueryParams;

import app.play.connection.ConnectionHolder;

import statements.StatementPool;

public final class TaskCallable implements Callable {
    // Selects which of the bundled tasks call() runs.
    public final int taskType;
    /**
     * Its runtime type must match taskType, otherwise call() throws ClassCastException.
     */
    public final Object target;

    public TaskCallable(int taskType, Object target) {
        this.taskType = taskType;
        this.target = target;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws IOException {
        Unit unit;
        int i = this.taskType;
        Unit unit2 = Unit.INSTANCE;
        switch (i) {
            case 0:
                // The lock on the cache object keeps the trim and the rebuild apart from other
                // code that locks the same object.
                synchronized (this.target) {
                    Object obj = this.target;
                    // Nothing is done when journalWriter is null. Case 0 returns null either way.
                    if (((ToolbarBindingBase) obj).journalWriter != null) {
                        ((ToolbarBindingBase) obj).trimToSize();
                        // The journal is rebuilt only when the cache reports it is needed, and
                        // then the redundant-operation counter is reset.
                        if (((ToolbarBindingBase) this.target).journalRebuildRequired()) {
                            ((ToolbarBindingBase) this.target).rebuildJournal();
                            ((ToolbarBindingBase) this.target).redundantOpCount = 0;
                        }
                    }
                    unit = null;
                }
                return unit;

            case 1:
                // The statement is taken from the pool before the transaction starts and is given
                // back in the finally block.
                SqlStatement acquire = ((StatementPool) ((CampaignQueryParams) this.target).extra).acquire();
                ((AppDatabase) ((CampaignQueryParams) this.target).primary).beginTransaction();
                // If the update throws, setTransactionSuccessful is skipped, yet the transaction
                // is still ended and the statement released.
                try {
                    acquire.executeUpdateDelete();
                    ((AppDatabase) ((CampaignQueryParams) this.target).primary).setTransactionSuccessful();
                } finally {
                    ((AppDatabase) ((CampaignQueryParams) this.target).primary).endTransaction();
                    ((StatementPool) ((CampaignQueryParams) this.target).extra).release(acquire);
                }
                return unit2;

            case 2:
                FormatRequest formatRequest = (FormatRequest) this.target;
                return ConnectionHolder.INSTANCE.resolve(formatRequest.key);

            case 3:
                CommonResponse response = (CommonResponse) this.target;
                return ConnectionHolder.INSTANCE.resolve(response.payload);

            case 4:
                UtilRecord util = (UtilRecord) this.target;
                return ConnectionHolder.INSTANCE.resolve(util.payload);

            // Any taskType outside 0 to 4, including a negative one, runs this branch.
            default:
                Payload task = (Payload) this.target;
                return new MeasurementResult(task.value);
        }
    }
}
