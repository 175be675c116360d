/*
 * Runs one of two jobs chosen by kind when called, both using the stored time. Kind 0 casts target
 * to MarketingControllerStore and runs its controller statement with time bound at index 1. Any
 * other kind sends a Bundle carrying time to the target.
 */
package app.feed;

import android.os.Bundle;

import java.util.concurrent.Callable;

import x4.c0_2;

public final class BackgroundTask implements Callable<Object> {
    public final int kind;
    public final Object target;
    public final long time;

    /**
     * Argument order (target, time, kind) differs from the field order.
     */
    public BackgroundTask(final Object target, final long time, final int kind) {
        this.kind = kind;
        this.target = target;
        this.time = time;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0: {
                // Writes the time through the marketing controller update statement.
                final MarketingControllerStore store = (MarketingControllerStore) this.target;
                final j.d_2 query = store.controllerQuery;
                final b5.i_2 statement = query.c();
                statement.U(this.time, 1);
                final c0_2 database = store.database;
                // Both calls in the finally block run even when the calls in try throw, first on
                // database, then on query with the statement.
                database.c();
                try {
                    statement.F();
                    ((MarketingControllerStore) this.target).database.q();
                }
                finally {
                    database.l();
                    query.t(statement);
                }
                return yi.m_2.a;
            }
            // Every kind other than 0 lands here. A fatal flag of 1 and the timestamp go into one
            // Bundle, and null is returned, unlike kind 0.
            default: {
                final Bundle bundle = new Bundle();
                bundle.putInt("fatal", 1);
                bundle.putLong("timestamp", this.time);
                ((ze.m_2) this.target).k.c(bundle);
                return null;
            }
        }
    }
}
