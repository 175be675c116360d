/*
 * Adapts a CompoundButton's check change to an ItemCheckedListener by adding the position fixed at
 * construction, so each binder serves one item. The button itself is not passed on.
 */
package app.listeners;

import android.widget.CompoundButton;

public final class CheckChangeBinder implements CompoundButton.OnCheckedChangeListener {
    public final ItemCheckedListener listener;
    public final int position;

    public CheckChangeBinder(ItemCheckedListener listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        this.listener.onItemChecked(this.position, isChecked);
    }
}
