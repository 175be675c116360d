/*
 * Supplies the SQL for one of two shared delete statements chosen by kind. Kind 0 removes every
 * tag row of one work spec id, and any other kind empties the archive table.
 */
package app.bridge;

import x4.AppDatabase;

import j.SharedQueryStatement;

public final class WorkTagDeleteAdapter extends SharedQueryStatement {
    public final int kind;
    public final Object payload;

    public WorkTagDeleteAdapter(Object payload, AppDatabase database, int kind) {
        super(database);
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final String createQuery() {
        switch (kind) {
            case 0:
                return "DELETE FROM worktag WHERE work_spec_id=?";
            default:
                // This statement has no placeholder, so nothing is bound and every archive row is
                // deleted.
                return "DELETE FROM archive";
        }
    }
}
