/*
 * Receives the outcome of a font load and applies it to one of two targets chosen by kind. For
 * kind 0 the target is a Chip: a retrieved font re-applies its text and then requests layout and
 * redraw, while a failure is ignored. For other kinds the target is a z_2: its d flag is set to
 * true and a() is called on the y_2 taken from its e field, when that is non-null.
 */
package app.chip;

import android.graphics.Typeface;

import com.google.android.material.chip.Chip;
import com.google.android.material.internal.y_2;
import com.google.android.material.internal.z_2;

import util2.FontLoadCallback;

public final class FontCallback extends FontLoadCallback {
    // kind 0: target is a Chip; any other kind: target is a z_2 text helper
    public final Object target;
    public final int kind;

    public FontCallback(int kind, Object target) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onFontRetrievalFailed(int i) {
        switch (kind) {
            case 0:
                break;
            default:
                z_2 loadingState = (z_2) target;
                loadingState.d = true;
                y_2 defaultCompleteHandler = (y_2)
                        loadingState.e.get();
                if (defaultCompleteHandler != null) {
                    defaultCompleteHandler.a();
                }
                break;
        }
    }

    @Override
    public final void onFontRetrieved(Typeface typeface, boolean z) {
        int i = kind;
        Object target = this.target;
        switch (i) {
            case 0:
                Chip this_ = (Chip) target;
                ToolbarBindingBase toolbarDrawDelegate = this_.l0;
                // Takes l0's text when l0's shouldDrawText flag is true, and the Chip's current
                // text otherwise.
                this_.setText(toolbarDrawDelegate.shouldDrawText ? toolbarDrawDelegate.text : this_.getText());
                this_.requestLayout();
                this_.invalidate();
                break;
            default:
                // The z_2 is touched only when z is false; a retrieved font with z true changes
                // nothing here.
                if (!z) {
                    z_2 loadingState = (z_2) target;
                    loadingState.d = true;
                    y_2 defaultCompleteHandler = (y_2)
                            loadingState.e.get();
                    if (defaultCompleteHandler != null) {
                        defaultCompleteHandler.a();
                    }
                }
                break;
        }
    }
}
