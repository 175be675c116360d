/*
 * Binds the fines and licences list screen by hand. The constructor finds each view by id and the
 * setters store the view model and listener. executeBindings then pushes two LiveData values into
 * the totals text and the pay-selected button. setViewModel marks the binding dirty and asks for a
 * rebind, and a change in either observed LiveData marks it dirty again through onFieldChange, so
 * both texts follow the view model. Every read and write of mDirty holds the binding's own lock.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.syleno.mantelematics.R;

import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.button.MaterialButton;
import com.syleno.enduser.ui.screens.services.fines_and_licences.FinesAndLicencesViewModel;
import kotlin.Pair;
import listeners.FinesAndLicencesListener;

/**
 * Binding of layout/fragment_fines_and_licences (the legacy fines and licences screens): its views by id and the
 * variables the screen sets. The totals text and the sheet's pay button follow the view model's totalsText and
 * payNowAmount (observed in slots 0 and 1); the two pay buttons call the listener.
 */
public class FragmentFinesAndLicencesBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final LinearLayout bottomSheet;
    public final AppCompatTextView totalsText;
    public final RecyclerView totalBreakdowns;
    public final RecyclerView selectedBreakdowns;
    public final MaterialButton payAllButton;
    public final MaterialButton paySelectedButton;
    protected FinesAndLicencesViewModel mViewModel;
    protected FinesAndLicencesListener mListener;
    /**
     * Starts true so hasPendingBindings reports work until the first executeBindings clears it.
     */
    private boolean mDirty = true;

    public FragmentFinesAndLicencesBinding(View root) {
        // 2 matches the two LiveData slots that executeBindings registers: 0 for the totals and 1
        // for the pay-now pair.
        super(2, root, null);
        this.recyclerView = root.findViewById(R.id.recycler_view);
        this.bottomSheet = root.findViewById(R.id.bottom_sheet);
        this.totalsText = root.findViewById(R.id.fines_totals_text);
        this.totalBreakdowns = root.findViewById(R.id.fines_total_breakdowns);
        this.selectedBreakdowns = root.findViewById(R.id.fines_selected_breakdowns);
        this.payAllButton = root.findViewById(R.id.fines_btn_pay_all);
        this.paySelectedButton = root.findViewById(R.id.fines_btn_pay_selected);
        root.setTag(R.id.dataBinding, this);
    }

    public FinesAndLicencesViewModel getViewModel() {
        return mViewModel;
    }

    public void setViewModel(FinesAndLicencesViewModel viewModel) {
        this.mViewModel = viewModel;
        // Rebinding re-registers both slots against the new view model, so the old one's LiveData
        // stop driving the views.
        invalidateAll();
    }

    public FinesAndLicencesListener getListener() {
        return mListener;
    }

    public void setListener(FinesAndLicencesListener listener) {
        this.mListener = listener;
        // The listener is read at each click.
        this.payAllButton.setOnClickListener(v -> {
            if (mListener != null) mListener.onPayAllFines();
        });
        this.paySelectedButton.setOnClickListener(v -> {
            if (mListener != null) mListener.onPayFilteredFines();
        });
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirty = true;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirty;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        synchronized (this) {
            mDirty = true;
        }
        // Returning true tells ViewDataBinding that a change in any observed slot needs a rebind.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared before the values are read, so a change that arrives during the bind sets
            // the flag again and is not lost.
            mDirty = false;
        }
        FinesAndLicencesViewModel viewModel = mViewModel;
        LiveData<String> totals = viewModel != null ? viewModel.getTotalsText() : null;
        // Passing null drops any registration in that slot, which is what happens when no view
        // model is set.
        updateLiveDataRegistration(0, totals);
        LiveData<Pair<Integer, String>> payNow = viewModel != null ? viewModel.getPayNowAmount() : null;
        updateLiveDataRegistration(1, payNow);
        String total = totals != null ? totals.getValue() : null;
        // "Total amount to pay: R560.00"; nothing until the items have loaded.
        totalsText.setText(total == null ? "" : totalsText.getResources().getString(R.string.label_fine_total_amount_to_pay) + ": " + total);
        Pair<Integer, String> pay = payNow != null ? payNow.getValue() : null;
        // "Pay R375.00 now", the selected items' amount.
        paySelectedButton.setText(pay == null ? "" : paySelectedButton.getResources().getString(pay.getFirst(), pay.getSecond()));
    }
}
