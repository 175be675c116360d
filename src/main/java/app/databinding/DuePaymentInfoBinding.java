/*
 * Binds a fixed dialog layout in which twelve text views each show a bulleted resource string and
 * a button closes the dialog. The constructor maps the inflated views into an 18-slot array and
 * keeps the ones it needs. It then creates the click dispatcher and calls invalidateAll(), which
 * sets bit 4 and asks for a rebind. On that full rebind, executeBindings() fills the texts and
 * attaches the throttled click listener. A click reaches onClick(), which dismisses the model when
 * one is set. No variables or observed fields feed the layout, so setVariable() and
 * onFieldChange() accept nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.async.BindingAdapters;
import app.common.ViewBindingsKt;
import app.listeners.ClickDispatcher;
import app.listeners.ClickHandler;
import app.viewmodel.DialogHost;
import app.viewmodel.PayInfoDialog;

import com.syleno.mantelematics.R;

public final class DuePaymentInfoBinding extends ModelTextBinding implements ClickHandler {
    public final TextView ackermansText;
    public final AppCompatButton actionButton;
    public final TextView boxerText;
    public final TextView buildersText;
    public final TextView cambridgeText;
    public final TextView checkersText;
    public final TextView gameText;
    /**
     * Starts as -1 so every bit is set and hasPendingBindings() reports true until the
     * constructor's invalidateAll() replaces it with 4.
     */
    public long dirtyFlags = -1;
    public final ClickDispatcher clickListener;
    public final TextView makroText;
    public final TextView pepText;
    public final TextView pickNPayText;
    public final TextView rhinoText;
    public final TextView topUpText;
    public final TextView usaveText;
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // Maps each layout id to its slot in the array mapBindings() returns. Slots 15 and 17 go
        // to the base constructor, while 14 and 16 are mapped but not kept.
        viewsWithIds.put(R.id.info_title, 14);
        viewsWithIds.put(R.id.tv_message, 15);
        viewsWithIds.put(R.id.tl_info, 16);
        viewsWithIds.put(R.id.tv_reference, 17);
    }

    public DuePaymentInfoBinding(View view) {
        // 18 is the slot count, one more than the highest index 17 used here.
        this(view, androidx.databinding.ViewDataBinding.mapBindings(view, 18, null, viewsWithIds));
    }

    private DuePaymentInfoBinding(View view, Object[] views) {
        super(null, view, (AppCompatTextView) views[15], (TextView) views[17]);
        ((ConstraintLayout) views[0]).setTag(null);
        // Each view taken from the array has its lookup tag cleared once it is found, as the
        // root's was just above.
        this.ackermansText = (TextView) views[1];
        this.ackermansText.setTag(null);
        this.rhinoText = (TextView) views[10];
        this.rhinoText.setTag(null);
        this.topUpText = (TextView) views[11];
        this.topUpText.setTag(null);
        this.usaveText = (TextView) views[12];
        this.usaveText.setTag(null);
        this.actionButton = (AppCompatButton) views[13];
        this.actionButton.setTag(null);
        this.boxerText = (TextView) views[2];
        this.boxerText.setTag(null);
        this.buildersText = (TextView) views[3];
        this.buildersText.setTag(null);
        this.cambridgeText = (TextView) views[4];
        this.cambridgeText.setTag(null);
        this.gameText = (TextView) views[5];
        this.gameText.setTag(null);
        this.checkersText = (TextView) views[6];
        this.checkersText.setTag(null);
        this.makroText = (TextView) views[7];
        this.makroText.setTag(null);
        this.pepText = (TextView) views[8];
        this.pepText.setTag(null);
        this.pickNPayText = (TextView) views[9];
        this.pickNPayText.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding so it can be retrieved from
        // the view.
        view.setTag(R.id.dataBinding, this);
        // This must be assigned before executeBindings() runs, because the first pass hands it to the action
        // button. This binding is passed in as the ClickHandler.
        this.clickListener = new ClickDispatcher(1, 0, this);
        invalidateAll();
    }


    @Override
    public final void onClick(int i) {
        // The argument is ignored, and with no model set a click does nothing. Otherwise the model
        // is cast to PayInfoDialog, so it must be one.
        DialogHost dialogHost = this.model;
        if (dialogHost != null) {
            ((PayInfoDialog) dialogHost).dismiss();
        }
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            // Flags are read and cleared under the lock, so an invalidation that arrives after the
            // read stays set for the next pass.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Bit 4 comes only from invalidateAll(), since onFieldChange() never sets a bit.
        if ((flags & 4) != 0) {
            // Each text is the prefix "- " plus the resource string, so a string reading "Store"
            // shows as "- Store".
            BindingAdapters.setText(this.ackermansText, "- " + this.ackermansText.getResources().getString(R.string.duepay_ackermans));
            BindingAdapters.setText(this.rhinoText, "- " + this.rhinoText.getResources().getString(R.string.duepay_rhino));
            BindingAdapters.setText(this.topUpText, "- " + this.topUpText.getResources().getString(R.string.duepay_top_it_up));
            BindingAdapters.setText(this.usaveText, "- " + this.usaveText.getResources().getString(R.string.duepay_usave));
            // The listener is attached in the same full-rebind pass, so it is set again on each
            // invalidateAll().
            ViewBindingsKt.setThrottledClickListener(this.actionButton, this.clickListener);
            BindingAdapters.setText(this.boxerText, "- " + this.boxerText.getResources().getString(R.string.duepay_boxer));
            BindingAdapters.setText(this.buildersText, "- " + this.buildersText.getResources().getString(R.string.duepay_builders));
            BindingAdapters.setText(this.cambridgeText, "- " + this.cambridgeText.getResources().getString(R.string.due_cambridge));
            BindingAdapters.setText(this.gameText, "- " + this.gameText.getResources().getString(R.string.duepay_game));
            BindingAdapters.setText(this.checkersText, "- " + this.checkersText.getResources().getString(R.string.duepay_checkers));
            BindingAdapters.setText(this.makroText, "- " + this.makroText.getResources().getString(R.string.duepay_makro));
            BindingAdapters.setText(this.pepText, "- " + this.pepText.getResources().getString(R.string.duepay_pep));
            BindingAdapters.setText(this.pickNPayText, "- " + this.pickNPayText.getResources().getString(R.string.duepay_pick_n_pay));
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit remains, including the initial -1, until executeBindings() clears
            // the flags.
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override 
    public final boolean onFieldChange(int i, int i2, Object obj) {
        // No observable fields are registered, so no change ever marks a bit.
        return false;
    }

    @Override
    public final boolean setVariable(Object obj) {
        // The layout declares no variables, so every variable is refused.
        return false;
    }
}
