/*
 * Binds a language choice row. The title shows the language's English name, the subtitle shows its
 * native name, and the radio button mirrors whether the option is selected. All three values are
 * read from the SelectLanguage object in the viewModel field.
 */
package app.databinding;

import android.view.View;
import android.widget.RadioButton;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.async.BindingAdapters;
import app.ui.language.SelectLanguage;

import com.syleno.enduser.data.language.AppLanguage;
import com.syleno.mantelematics.R;

public final class LanguageItemBinding extends RadioOptionBinding {
    public long dirtyFlags = -1;
    
    public LanguageItemBinding(final View container) {
        // With a null id map, each of the 4 slots is found through the tags on the layout's views.
        this(container, ViewDataBinding.mapBindings(container, 4, null, null));
    }
    
    // The layout's views are looked up once and handed to the base binding.
    private LanguageItemBinding(final View container, Object[] bindings) {
        super(null, container, ((AppCompatTextView) bindings[3]), ((AppCompatTextView) bindings[2]), ((RadioButton) bindings[1]));
        titleView.setTag(null);
        subtitleView.setTag(null);
        ConstraintLayout root = (ConstraintLayout) bindings[0];
        root.setTag(null);
        radioButton.setTag(null);
        container.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    
    @Override
    public final void executeBindings() {
        // Reads and clears the bits in one locked step, so a change made while binding sets new
        // bits for a later pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String viewModelLanguageNativeName = null;
        SelectLanguage viewModel = this.viewModel;
        AppLanguage viewModelLanguage = null;
        String viewModelLanguageEnglishName = null;
        boolean viewModelIsSelected = false;
        // Bit 0x2 comes from invalidateAll, and mask 0x3 also covers 0x1. A null viewModel gives
        // null texts and an unchecked button. A null language with a non-null viewModel still
        // gives null texts, but the button follows isSelected.
        long longDirtyFlags = dirtyFlags & 0x3;
        if(longDirtyFlags != 0) {
            if(viewModel != null) {
                viewModelIsSelected = viewModel.isSelected;
                viewModelLanguage = viewModel.language;
            }
            // Checked on its own because a non-null viewModel may still hold a null language.
            if(viewModelLanguage != null) {
                viewModelLanguageNativeName = viewModelLanguage.getLanguage_native_name();
                viewModelLanguageEnglishName = viewModelLanguage.getLanguage_english_name();
            }
        }
        if((0x3 & dirtyFlags) != 0) {
            BindingAdapters.setText(this.titleView, viewModelLanguageEnglishName);
            BindingAdapters.setText(this.subtitleView, viewModelLanguageNativeName);
            // Calls setChecked only when the state differs, so an unchanged row leaves the button
            // untouched.
            if (this.radioButton.isChecked() != viewModelIsSelected) this.radioButton.setChecked(viewModelIsSelected);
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
                dirtyFlags = 0x2;
        }
        requestRebind();
    }
    
    @Override
    public final boolean setVariable(Object variable) {
        boolean variableSet = false;
        return variableSet;
    }
    
    
    @Override
    public final boolean onFieldChange(final int localFieldId, final int fieldId, final Object object) {
        return false;
    }
}
