/*
 * Carries a long, a target object and a type code, so one class can run either of two event-store
 * database steps through apply, or register a wait for a camera session update. apply with type 1
 * drops events older than a timestamp. Any other type records when a backend and priority pair may
 * next send a request.
 */
package transport;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import context.TransportContext;
import transport.core.Encoding;
import transport.core.Priority;
import app.data.eventstore.DatabaseOperation;
import app.data.eventstore.EventStore;
import app.data.eventstore.EventStoreDropOperation;
import mapping.PriorityMapper;
import v2.CompleterResolver;
import v2.SessionCallback;

public final class EventStoreTask implements CompleterResolver, DatabaseOperation {
    public final int type;
    public final long value;
    public final Object target;

    /**
     * Both constructors set the same three fields; only the argument order differs.
     */
    public EventStoreTask(long j, Object obj, int i) {
        this.type = i;
        this.value = j;
        this.target = obj;
    }

    @Override
    public final Object apply(Object obj) {
        // Type 1 needs an EventStore target with the value as a millisecond cutoff. Other types
        // need a TransportContext with the value as the next request time.
        int i = this.type;
        long j = this.value;
        Object obj2 = this.target;
        switch (i) {
            case 1:
                EventStore eventStore = (EventStore) obj2;
                SQLiteDatabase sQLiteDatabase = (SQLiteDatabase) obj;
                Encoding encoding = EventStore.encoding;
                eventStore.getClass();
                String[] strArr = {String.valueOf(j)};
                // Per-transport counts of the rows to drop are read before the delete, while they
                // still exist. The method returns the number of rows deleted.
                EventStore.withCursor(sQLiteDatabase.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name", strArr), new EventStoreDropOperation(eventStore, 1));
                return Integer.valueOf(sQLiteDatabase.delete("events", "timestamp_ms < ?", strArr));
            default:
                TransportContext transportContext = (TransportContext) obj2;
                SQLiteDatabase sQLiteDatabase2 = (SQLiteDatabase) obj;
                Encoding encoding2 = EventStore.encoding;
                ContentValues contentValues = new ContentValues();
                contentValues.put("next_request_ms", Long.valueOf(j));
                String[] strArr2 = new String[2];
                strArr2[0] = transportContext.backendName;
                Priority priority = transportContext.priority;
                strArr2[1] = String.valueOf(PriorityMapper.toInt(priority));
                // The update runs first. When no row matches the backend and priority, a row is
                // inserted holding the name, the priority and the new time.
                if (sQLiteDatabase2.update("transport_contexts", contentValues, "backend_name = ? and priority = ?", strArr2) < 1) {
                    contentValues.put("backend_name", transportContext.backendName);
                    contentValues.put("priority", Integer.valueOf(PriorityMapper.toInt(priority)));
                    sQLiteDatabase2.insert("transport_contexts", (String) null, contentValues);
                }
                return null;
        }
    }

    @Override
    public final String waitForSessionUpdate(SessionCallback sessionCallback) {
        // Registers a listener that completes the callback once a capture result matches this id;
        // the returned string labels the wait with that id.
        SessionManager2 sessionManager2 = (SessionManager2) this.target;
        sessionManager2.getClass();
        long j = this.value;
        sessionManager2.addCaptureResultListener(new SessionUpdateListener(j, sessionCallback));
        return "waitForSessionUpdateId:" + j;
    }

    public EventStoreTask(Object obj, long j, int i) {
        this.type = i;
        this.target = obj;
        this.value = j;
    }
}
