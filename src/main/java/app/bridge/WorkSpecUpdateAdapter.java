/*
 * Binds entities into one of two prepared SQLite statements chosen by kind. The kind 0 statement
 * is an update of every WorkSpec column, and any other kind is a delete of one archive row by id.
 * createQuery supplies the SQL text, and bind then fills its placeholders from the entity in the
 * same positional order. Nullable references become SQL NULL, booleans become 1 or 0, enum-like
 * fields go through TypeConverters to integers, and work data goes through DataConverter to blobs.
 */
package app.bridge;

import com.syleno.enduser.network.apimodel.ActivityFeedResponse;

import x4.AppDatabase;

import b5.SqlStatement;

import app.work.constraints.Constraints;
import app.work.constraints.DataConverter;

import app.util2.TypeConverters;

import ch.ActivityFeedDao;

public final class WorkSpecUpdateAdapter extends ActivityFeedDao {
    // 0 updates a WorkSpec row, any other kind deletes an archived activity feed entry
    public final int kind;
    public final Object payload;

    public WorkSpecUpdateAdapter(Object payload, AppDatabase database, int kind) {
        super(database, 0);
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final String createQuery() {
        switch (kind) {
            case 0:
                // UPDATE OR ABORT makes a constraint violation abort only this statement, undoing
                // its own changes, while earlier statements in the transaction stand. The 27 SET
                // placeholders follow the column order bound below, and the 28th is the WHERE id.
                return "UPDATE OR ABORT `WorkSpec` SET `id` = ?,`state` = ?,`worker_class_name` = ?,`input_merger_class_name` = ?,`input` = ?,`output` = ?,`initial_delay` = ?,`interval_duration` = ?,`flex_duration` = ?,`run_attempt_count` = ?,`backoff_policy` = ?,`backoff_delay_duration` = ?,`last_enqueue_time` = ?,`minimum_retention_duration` = ?,`schedule_requested_at` = ?,`run_in_foreground` = ?,`out_of_quota_policy` = ?,`period_count` = ?,`generation` = ?,`required_network_type` = ?,`requires_charging` = ?,`requires_device_idle` = ?,`requires_battery_not_low` = ?,`requires_storage_not_low` = ?,`trigger_content_update_delay` = ?,`trigger_max_content_delay` = ?,`content_uri_triggers` = ? WHERE `id` = ?";
            default:
                return "DELETE FROM `archive` WHERE `id` = ?";
        }
    }

    @Override
    public final void bind(SqlStatement statement, Object entity) {
        switch (kind) {
            case 0:
                // In this branch the entity must be a PeriodicSpec, or the cast throws
                // ClassCastException.
                PeriodicSpec spec = (PeriodicSpec) entity;
                String id = spec.id;
                if (id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, id);
                }

                statement.bindLong(TypeConverters.stateToInt(spec.state), 2);

                String workerClassName = spec.workerClassName;
                if (workerClassName == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, workerClassName);
                }

                String inputMergerClassName = spec.inputMergerClassName;
                if (inputMergerClassName == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, inputMergerClassName);
                }

                // A null result from the converter is stored as SQL NULL rather than an empty
                // blob, so the column keeps the difference between absent data and empty data.
                byte[] inputBytes = DataConverter.toByteArray(spec.input);
                if (inputBytes == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindBlob(5, inputBytes);
                }

                byte[] outputBytes = DataConverter.toByteArray(spec.output);
                if (outputBytes == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindBlob(6, outputBytes);
                }

                statement.bindLong(spec.initialDelay, 7);
                statement.bindLong(spec.intervalDuration, 8);
                statement.bindLong(spec.flexDuration, 9);
                statement.bindLong(spec.runAttemptCount, 10);
                statement.bindLong(TypeConverters.backoffPolicyToInt(spec.backoffPolicy), 11);
                statement.bindLong(spec.backoffDelayDuration, 12);
                statement.bindLong(spec.lastEnqueueTime, 13);
                statement.bindLong(spec.minimumRetentionDuration, 14);
                statement.bindLong(spec.scheduleRequestedAt, 15);
                // Booleans are stored as integers: true becomes 1 and false becomes 0.
                statement.bindLong((long) (spec.runInForeground ? 1 : 0), 16);
                statement.bindLong(TypeConverters.outOfQuotaPolicyToInt(spec.outOfQuotaPolicy), 17);
                statement.bindLong(spec.periodCount, 18);
                statement.bindLong(spec.generation, 19);

                // The constraint columns 20 to 27 are filled together. A spec without constraints
                // gets NULL in all eight columns, not defaults, so every placeholder is still
                // bound before the statement runs.
                Constraints constraints = spec.constraints;
                if (constraints != null) {
                    statement.bindLong(TypeConverters.networkTypeToInt(constraints.requiredNetworkType), 20);
                    statement.bindLong((long) (constraints.requiresCharging ? 1 : 0), 21);
                    statement.bindLong((long) (constraints.requiresDeviceIdle ? 1 : 0), 22);
                    statement.bindLong((long) (constraints.requiresBatteryNotLow ? 1 : 0), 23);
                    statement.bindLong((long) (constraints.requiresStorageNotLow ? 1 : 0), 24);
                    statement.bindLong(constraints.triggerContentUpdateDelay, 25);
                    statement.bindLong(constraints.triggerMaxContentDelay, 26);
                    // The content URI trigger set is serialized to one blob for column 27.
                    statement.bindBlob(27, TypeConverters.contentUriTriggersToBytes(constraints.contentUriTriggers));
                } else {
                    statement.bindNull(20);
                    statement.bindNull(21);
                    statement.bindNull(22);
                    statement.bindNull(23);
                    statement.bindNull(24);
                    statement.bindNull(25);
                    statement.bindNull(26);
                    statement.bindNull(27);
                }

                // id again for the WHERE clause
                String whereId = spec.id;
                if (whereId == null) {
                    statement.bindNull(28);
                } else {
                    statement.bindString(28, whereId);
                }
                break;
            default:
                // The delete statement has only one placeholder, filled with the activity feed
                // entry's id as a long. Any other entity type fails the cast.
                statement.bindLong(((ActivityFeedResponse) entity).getId(), 1);
                break;
        }
    }
}
