/*
 * Binds a booking form's edit fields, button and check boxes to fixed listeners and text. A full
 * rebind (bit 0x8) attaches the click and check-change callbacks, turns off text selection on one
 * field and writes the label text. A field-0 change (bit 0x1) only empties the two edit fields.
 * Flags are set under a lock and read and cleared in one step by executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;

import app.async.BindingAdapters;
import app.common.ViewBindingsKt;
import app.listeners.CheckChangeBinder;
import app.listeners.ClickDispatcher;
import app.listeners.ClickHandler;
import app.listeners.ItemCheckedListener;

import com.syleno.mantelematics.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;

public final class BookServiceFragBinding extends LoginFormBinding implements ClickHandler, ItemCheckedListener {

    /**
     * Maps two layout ids to slots 7 and 8 of the nine-slot array that mapBindings fills; the
     * constructor reads only slots 0 to 6.
     */
    public static final SparseIntArray viewIds;

    /**
     * A bit set of pending changes: 0x1 for field 0 and 0x8 for a full rebind. The constructor's
     * invalidateAll replaces the initial -1 with 0x8.
     */
    public long dirtyFlags = -1;

    /**
     * Each callback is built with its own id (2, 1 and 5 for clicks, 3 and 4 for check changes)
     * and with this binding as its target. It is attached to its view only on a full rebind.
     */
    public final ClickDispatcher clickCallback;
    public final ClickDispatcher textChangeCallback;
    public final ClickDispatcher switchCallback;
    public final CheckChangeBinder checkChangeCallback;
    public final CheckChangeBinder secondCheckCallback;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.book_service_frag_til_vehicle, 7);
        viewIds.put(R.id.tv_lic_expire_date, 8);
    }

    public BookServiceFragBinding(View view) {
        this(view, androidx.databinding.ViewDataBinding.mapBindings(view, 9, null, viewIds));
    }

    private BookServiceFragBinding(View view, Object[] objs) {
        super(null, view, (TextInputEditText) objs[1], (MaterialButton) objs[6],
            (MaterialCheckBox) objs[4], (MaterialCheckBox) objs[5],
            (AppCompatTextView) objs[3], (AppCompatEditText) objs[2]);
        InputET.setTag(null);
        LayoutButton.setTag(null);
        first.setTag(null);
        second.setTag(null);
        ((NestedScrollView) objs[0]).setTag(null);
        thro.setTag(null);
        VehcleET.setTag(null);
        view.setTag(R.id.dataBinding, this);
        clickCallback = new ClickDispatcher(2, 0, this);
        textChangeCallback = new ClickDispatcher(1, 0, this);
        switchCallback = new ClickDispatcher(5, 0, this);
        checkChangeCallback = new CheckChangeBinder(this, 3);
        secondCheckCallback = new CheckChangeBinder(this, 4);
        // This must come after the callbacks are created, because the full rebind it schedules
        // attaches them.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirty;
        // Reading and clearing in one locked step means a change that arrives during the pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirty = dirtyFlags;
            dirtyFlags = 0;
        }

        // 0xd covers 0x1, 0x4 and 0x8. For example, a field-0 change leaves dirty at 0x1: 0x1 &
        // 0xd is non-zero, so both edit fields get null text, while 0x1 & 0x8 is zero, so the
        // listeners are not attached again.
        boolean dirtyText = ((dirty & 0xdL) != 0);

        if (dirtyText) {
            // Registers nothing under field 0, dropping any LiveData that was observed there
            // before.
            this.updateLiveDataRegistration(0, null);
        }

        if (dirtyText) {
            BindingAdapters.setText(this.InputET, null);
            BindingAdapters.setText(this.VehcleET, null);
        }

        // Runs only on a full rebind, so listeners and the label are set once per invalidateAll
        // rather than on every field change.
        if ((dirty & 0x8L) != 0) {
            ViewBindingsKt.setThrottledClickListener(this.InputET, this.textChangeCallback);
            ViewBindingsKt.disableTextSelection(this.InputET, Boolean.TRUE);
            ViewBindingsKt.setThrottledClickListener(this.LayoutButton, this.switchCallback);
            app.adapters.CompoundButtonBindings.setListeners(this.first, this.checkChangeCallback, null);
            app.adapters.CompoundButtonBindings.setListeners(this.second, this.secondCheckCallback, null);
            BindingAdapters.setText(thro, thro.getResources().getString(R.string.licren_remind_through) + ":");
            this.VehcleET.setOnClickListener(this.clickCallback);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning replaces any pending bits. 0x8 lies inside the 0xd mask, so a full rebind
            // still runs both blocks in executeBindings().
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int fieldId, int stateTag, Object observer) {
        switch (fieldId) {
            case 0: {
                androidx.lifecycle.LiveData state = ((androidx.lifecycle.LiveData) observer);
                if (stateTag == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            }
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(Object variable) {
        // Accepts no variables; every call reports false.
        return false;
    }

    @Override
    public void onClick(int sourceId) { /* no-op */ }

    @Override
    public void onItemChecked(int itemId, boolean checked) { /* no-op */ }

}
