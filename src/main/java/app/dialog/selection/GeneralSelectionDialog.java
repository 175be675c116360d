/*
 * Shows a full-width dialog with a title header above a vertical list driven by its own
 * GeneralSelectionAdapter. Callers set title and fill the adapter before the dialog is created.
 * onCreate then inflates the layout, copies title into the header once, widens the window and
 * attaches the adapter.
 */
package app.dialog.selection;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.RecyclerListBinding;

import com.syleno.mantelematics.R;

/**
 * A {@link Dialog} with a {@link GeneralSelectionAdapter}
 */
public final class GeneralSelectionDialog extends Dialog {

    public RecyclerListBinding binding;
    public final GeneralSelectionAdapter adapter = new GeneralSelectionAdapter();
    /**
     * Read only in onCreate, so setting it after the dialog has been created leaves the header
     * unchanged.
     */
    public String title = "";

    public GeneralSelectionDialog(Context context) {
        super(context, R.style.AppTheme_AlertDialog);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecyclerListBinding binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_general_selection, null, false);
        this.binding = binding;
        setContentView(binding.getRoot());

        binding.headerView.setText(title);

        // window decorations
        Window window = getWindow();
        // If no window is available, the width change is skipped and the dialog keeps its themed
        // width.
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
        }

        RecyclerView recyclerView = binding.recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.setAdapter(adapter);
    }
}
