package app.listeners;

import android.view.View;

/**
 * Click listener of a view in a data binding: a click reaches the binding's
 * _internalCallbackOnClick with the source id. The kind is kept as the bindings pass it (0).
 */
public final class ClickDispatcherHolder implements View.OnClickListener {
    public final int sourceId;
    public final int kind;
    public final ClickHandlerHolder listener;

    public ClickDispatcherHolder(int sourceId, int kind, ClickHandlerHolder listener) {
        this.sourceId = sourceId;
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public final void onClick(View view) {
        listener._internalCallbackOnClick(sourceId);
    }
}
