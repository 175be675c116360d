/*
 * Binds an account selection screen with a toolbar, a scroll container, title and description
 * texts, account and username inputs and a next button. None of these views gets a bound value.
 * The constructor passes the next button, the account input and the root ConstraintLayout to the
 * base class. It also applies ViewCompatUtil.bind to a status bar view when one is found. Binding
 * passes only reset the single dirty bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.bridge.ViewCompatUtil;

import com.syleno.mantelematics.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class SelectAccountBinding extends PhoneInputBinding {
    /**
     * Ids for slots 2 to 10; slots 0 and 1 are located by tag.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.toolbar, 2);
        viewIdMap.put(R.id.scroll_container, 3);
        viewIdMap.put(R.id.screen_title, 4);
        viewIdMap.put(R.id.screen_desc, 5);
        viewIdMap.put(R.id.select_account_layout, 6);
        viewIdMap.put(R.id.et_select_account, 7);
        viewIdMap.put(R.id.username_layout, 8);
        viewIdMap.put(R.id.et_username, 9);
        viewIdMap.put(R.id.btn_next, 10);
    }
    public long dirtyFlags = -1;
    
    public SelectAccountBinding(final View container) {
        this(container, ViewDataBinding.mapBindings(container, 11, null, viewIdMap));
    }
    
    // The layout's views are looked up once and handed to the base binding.
    private SelectAccountBinding(final View container, Object[] bindings) {
        super(null, container, (AppCompatButton) bindings[10], (TextInputEditText) bindings[7], (ConstraintLayout) bindings[0]);
        TextInputEditText viewEtUsername = (TextInputEditText) bindings[9];
        AppCompatTextView viewScreenDesc = (AppCompatTextView) bindings[5];
        AppCompatTextView viewScreenTitle = (AppCompatTextView) bindings[4];
        ScrollView viewScrollContainer = (ScrollView) bindings[3];
        TextInputLayout viewSelectAccountLayout = (TextInputLayout) bindings[6];
        Toolbar viewToolbar = (Toolbar) bindings[2];
        TextInputLayout viewUsernameLayout = (TextInputLayout) bindings[8];
        View viewStatusbar = (View) bindings[1];
        // Skipped when slot 1 is null, which happens when no view carried its tag.
        if(viewStatusbar != null) {
            ViewCompatUtil.bind(viewStatusbar);
        }
        // Clears the placeholder tag on rootLayout, then registers this binding on the container
        // view so it can be fetched from the view later.
        rootLayout.setTag(null);
        container.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    
    @Override
    public final void executeBindings() {
        // Reads and clears the bit under the lock; there is nothing else to apply.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Sets rather than ORs, since 0x1 is the only bit in use.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    
    @Override
    public final boolean setVariable(Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
    
    
    @Override
    public final boolean onFieldChange(final int localFieldId, final int fieldId, final Object object) {
        return false;
    }
}
