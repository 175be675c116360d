/*
 * Wires a payment selection dialog's three containers and three buttons to numbered click actions.
 * invalidateAll sets bit 4, and the executeBindings pass that follows attaches a throttled
 * listener to each of the six views. A click then reaches onClick with its listener's id. Ids 1, 3
 * and 6 post a fragment result and dismiss the dialog, and id 4 posts a result but leaves it open.
 * Ids 2 and 5 open a fixed help page in a custom tab.
 */
package app.databinding;

import android.content.Context;
import android.net.Uri;
import android.os.BaseBundle;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.os.BundleKt;
import androidx.databinding.ViewDataBinding;

import app.common.ViewBindingsKt;
import app.format.AppUtils;
import app.listeners.ClickDispatcher;
import app.listeners.ClickHandler;
import app.ui.navigation.Navigator;

import com.syleno.mantelematics.R;

import talroto.PaymentDialogHost;
import com.syleno.enduser.ui.dialog.paymentnotice.selectpayment.SelectPaymentDialog;

import kotlin.Pair;

/**
 * Payment dialog binding. Six throttled click listeners call onClick with their own id, and every
 * action goes through stateHolder cast to SelectPaymentDialog. With a null stateHolder, every
 * click does nothing.
 */
public final class PaymentNoticeBinding extends AbstractThreeContainerBinding implements ClickHandler {
    public static final SparseIntArray sViewsWithIds;
    public final ImageButton backButton;
    public final ClickDispatcher backListener;
    public final AppCompatButton confirmButton;
    public final ClickDispatcher confirmListener;
    public final ImageButton closeButton;
    public final ClickDispatcher inStoreListener;
    public final ClickDispatcher ozowListener;
    public final ClickDispatcher payListener;
    public final ClickDispatcher vcsListener;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // The title and message are found by id into slots 7 and 8. Slots 1 to 6 are tagged views
        // and slot 0 is the root, giving nine.
        sparseIntArray.put(R.id.info_title, 7);
        sparseIntArray.put(R.id.tv_message, 8);
    }

    public PaymentNoticeBinding(View view) {
        this(view, ViewDataBinding.mapBindings(view, 9, null, sViewsWithIds));
    }

    private PaymentNoticeBinding(View view, Object[] objArr) {
        // Slots 1, 4 and 3, in that order, become the first, second and third containers.
        super(null, view, (ConstraintLayout) objArr[1], (ConstraintLayout) objArr[4], (ConstraintLayout) objArr[3]);
        this.mDirtyFlags = -1L;
        // These two views are only looked up; nothing in this binding writes their text.
        AppCompatTextView infoTitle = (AppCompatTextView) objArr[7];
        AppCompatTextView tvMessage = (AppCompatTextView) objArr[8];
        this.firstContainer.setTag(null);
        this.secondContainer.setTag(null);
        this.thirdContainer.setTag(null);
        ((ConstraintLayout) objArr[0]).setTag(null);
        // Each button is kept in a field so executeBindings can attach its listener.
        ImageButton imageButton = (ImageButton) objArr[2];
        this.closeButton = imageButton;
        imageButton.setTag(null);
        ImageButton imageButton2 = (ImageButton) objArr[5];
        this.backButton = imageButton2;
        imageButton2.setTag(null);
        AppCompatButton appCompatButton = (AppCompatButton) objArr[6];
        this.confirmButton = appCompatButton;
        appCompatButton.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // The first argument is the id handed back to onClick, so the id, not the field name,
        // picks the action, and swapping ids here swaps actions.
        this.payListener = new ClickDispatcher(4, 0, this);
        this.ozowListener = new ClickDispatcher(2, 0, this);
        this.vcsListener = new ClickDispatcher(3, 0, this);
        this.backListener = new ClickDispatcher(1, 0, this);
        this.inStoreListener = new ClickDispatcher(5, 0, this);
        this.confirmListener = new ClickDispatcher(6, 0, this);
        // Sets bit 4 and schedules the pass that attaches the listeners; until it runs, no view
        // responds to clicks.
        invalidateAll();
    }

    @Override // app.listeners.ClickHandler
    public final void onClick(int i) {
        // z records whether stateHolder is non-null, and only cases 2 and 5 read it.
        boolean z = true;
        switch (i) {
            case 1:
                PaymentDialogHost paymentDialogHost = this.stateHolder;
                if (paymentDialogHost != null) {
                    // The cast expects the host to be a SelectPaymentDialog; any other host type
                    // throws ClassCastException.
                    SelectPaymentDialog paymentNoticeDialog = (SelectPaymentDialog) paymentDialogHost;
                    BaseBundle arguments = paymentNoticeDialog.getArguments();
                    if (arguments != null) {
                        // The result key comes from the dialog's arguments. With no arguments or
                        // no such key, no result is posted, but the dialog is still dismissed.
                        String string = arguments.getString("SELECT_PAYMENT_DIALOG");
                        if (string != null) {
                            // The bundle carries RESULT together with the current payment details
                            // and force values, under the key from the arguments.
                            paymentNoticeDialog.getParentFragmentManager().setFragmentResult(string, BundleKt.bundleOf(new Pair("RESULT", "Ozow"), new Pair("payment_details", paymentNoticeDialog.getViewModel().paymentDetails.getValue()), new Pair("Force", paymentNoticeDialog.getViewModel().force.getValue())));
                        }
                    }
                    paymentNoticeDialog.dismiss();
                    return;
                }
                return;
            case 2:
                PaymentDialogHost paymentDialogHost2 = this.stateHolder;
                if (paymentDialogHost2 == null) {
                    z = false;
                }
                if (z) {
                    SelectPaymentDialog paymentNoticeDialog2 = (SelectPaymentDialog) paymentDialogHost2;
                    Context context = paymentNoticeDialog2.getContext();
                    // getContext is null when the fragment is not attached, and then no page
                    // opens.
                    if (context != null) {
                        Navigator navigator = paymentNoticeDialog2.callManager;
                        // callManager is a late-initialized property, so reading it before
                        // assignment throws UninitializedPropertyAccessException naming it, and
                        // the throw after it is never reached.
                        if (navigator == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("callManager");
                            throw null;
                        }
                        Uri parse = Uri.parse("https://ozow.com/how-to-pay/");
                        // Calling getClass here only checks for null: a null defaultConfig throws
                        // NullPointerException before the tab opens.
                        navigator.defaultConfig.getClass();
                        AppUtils.openCustomTab(context, parse);
                        return;
                    }
                    return;
                }
                return;
            case 3:
                PaymentDialogHost paymentDialogHost3 = this.stateHolder;
                if (paymentDialogHost3 != null) {
                    // Same steps as case 1, with a different RESULT value.
                    SelectPaymentDialog paymentNoticeDialog3 = (SelectPaymentDialog) paymentDialogHost3;
                    BaseBundle arguments2 = paymentNoticeDialog3.getArguments();
                    if (arguments2 != null) {
                        String string2 = arguments2.getString("SELECT_PAYMENT_DIALOG");
                        if (string2 != null) {
                            paymentNoticeDialog3.getParentFragmentManager().setFragmentResult(string2, BundleKt.bundleOf(new Pair("RESULT", "Vcs"), new Pair("payment_details", paymentNoticeDialog3.getViewModel().paymentDetails.getValue()), new Pair("Force", paymentNoticeDialog3.getViewModel().force.getValue())));
                        }
                    }
                    paymentNoticeDialog3.dismiss();
                    return;
                }
                return;
            case 4:
                PaymentDialogHost paymentDialogHost4 = this.stateHolder;
                if (paymentDialogHost4 != null) {
                    SelectPaymentDialog paymentNoticeDialog4 = (SelectPaymentDialog) paymentDialogHost4;
                    BaseBundle arguments3 = paymentNoticeDialog4.getArguments();
                    if (arguments3 != null) {
                        String string3 = arguments3.getString("SELECT_PAYMENT_DIALOG");
                        if (string3 != null) {
                            // Unlike cases 1, 3 and 6, this path returns without dismissing, so
                            // the dialog stays open. A missing key or missing arguments does
                            // nothing at all.
                            paymentNoticeDialog4.getParentFragmentManager().setFragmentResult(string3, BundleKt.bundleOf(new Pair("RESULT", "Pay"), new Pair("payment_details", paymentNoticeDialog4.getViewModel().paymentDetails.getValue()), new Pair("Force", paymentNoticeDialog4.getViewModel().force.getValue())));
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 5:
                PaymentDialogHost paymentDialogHost5 = this.stateHolder;
                if (paymentDialogHost5 == null) {
                    z = false;
                }
                if (z) {
                    // Same steps as case 2, opening a different page.
                    SelectPaymentDialog paymentNoticeDialog5 = (SelectPaymentDialog) paymentDialogHost5;
                    Context context2 = paymentNoticeDialog5.getContext();
                    if (context2 != null) {
                        Navigator navigator2 = paymentNoticeDialog5.callManager;
                        if (navigator2 == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("callManager");
                            throw null;
                        }
                        Uri parse2 = Uri.parse("https://payat.co.za/payment-solutions-provider/#in-store");
                        navigator2.defaultConfig.getClass();
                        AppUtils.openCustomTab(context2, parse2);
                        return;
                    }
                    return;
                }
                return;
            case 6:
                PaymentDialogHost paymentDialogHost6 = this.stateHolder;
                if (paymentDialogHost6 != null) {
                    SelectPaymentDialog paymentNoticeDialog6 = (SelectPaymentDialog) paymentDialogHost6;
                    BaseBundle arguments4 = paymentNoticeDialog6.getArguments();
                    if (arguments4 != null) {
                        String string4 = arguments4.getString("SELECT_PAYMENT_DIALOG");
                        if (string4 != null) {
                            // Same steps as case 1, with RESULT set to "Back".
                            paymentNoticeDialog6.getParentFragmentManager().setFragmentResult(string4, BundleKt.bundleOf(new Pair("RESULT", "Back"), new Pair("payment_details", paymentNoticeDialog6.getViewModel().paymentDetails.getValue()), new Pair("Force", paymentNoticeDialog6.getViewModel().force.getValue())));
                        }
                    }
                    paymentNoticeDialog6.dismiss();
                    return;
                }
                return;
            default:
                // Ids outside 1 to 6 are ignored.
                return;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Bit 4 is the only dirty bit and only invalidateAll sets it, so listeners are attached on
        // the first pass and after each full invalidation.
        if ((j & 4) != 0) {
            // The views pair with ids as follows: firstContainer 1, secondContainer 4,
            // thirdContainer 3, closeButton 2, backButton 5 and confirmButton 6. So closeButton
            // and backButton open help pages, and only secondContainer posts a result without
            // dismissing.
            ViewBindingsKt.setThrottledClickListener(this.firstContainer, this.backListener);
            ViewBindingsKt.setThrottledClickListener(this.secondContainer, this.payListener);
            ViewBindingsKt.setThrottledClickListener(this.thirdContainer, this.vcsListener);
            ViewBindingsKt.setThrottledClickListener(this.closeButton, this.ozowListener);
            ViewBindingsKt.setThrottledClickListener(this.backButton, this.inStoreListener);
            ViewBindingsKt.setThrottledClickListener(this.confirmButton, this.confirmListener);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(Object obj) {
        // Returning false reports that no variable was set, since this layout has none.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, int i2, Object obj) {
        return false;
    }
}
