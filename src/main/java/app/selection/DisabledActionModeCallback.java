package app.selection;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

/**
 * A text selection action mode that never starts, for fields whose text must not be selected,
 * copied or pasted.
 */
public final class DisabledActionModeCallback implements ActionMode.Callback {
    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        return false;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        return false;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        return false;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
    }
}
