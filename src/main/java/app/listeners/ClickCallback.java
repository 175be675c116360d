package app.listeners;

import android.view.View;

/**
 * A view's click listener that forwards the click, as its id, to the binding that owns the view.
 * kind is the listener's variant; every kind forwards the same way.
 */
public final class ClickCallback implements View.OnClickListener {
    public final int id;
    public final int kind;
    public final ClickListenerInterface listener;

    public ClickCallback(int id, int kind, ClickListenerInterface listener) {
        this.id = id;
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public final void onClick(View view) {
        listener.handleClick(id);
    }
}
