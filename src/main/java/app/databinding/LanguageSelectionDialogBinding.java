/*
 * Binds a language-selection dialog so its second action view is enabled only while the view
 * model's selectedLanguage LiveData holds a non-null value. Clicks on two views are forwarded to a
 * SelectionCallback. The LiveData is observed as local field 0; its changes set bit 1 through
 * onFieldChange, and executeBindings refreshes the enabled state from the value current at that
 * time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.country.select.SelectionCallback;
import app.listeners.ClickDispatcher;
import app.listeners.ClickHandler;

import com.syleno.enduser.ui.dialog.selectLanguage.LanguageSelectionViewModel;
import com.syleno.mantelematics.R;

public final class LanguageSelectionDialogBinding extends LanguageSelectionBinding implements ClickHandler {
   public static final SparseIntArray sViewIds = new SparseIntArray();

   public final ClickDispatcher mCallback1;
   public final ClickDispatcher mCallback6;
   // bit 1: selected language, bit 2: listener, bit 8: full rebind
   public long mDirtyFlags;

   static {
      // Slots 3 and 4 hold views with ids but no binding expressions; the list is passed to the
      // superclass from slot 4.
      sViewIds.put(R.id.dialog_title, 3);
      sViewIds.put(R.id.language_list, 4);
   }

   public LanguageSelectionDialogBinding(View view) {
      this(view, ViewDataBinding.mapBindings(view, 5, null, sViewIds));
   }

   private LanguageSelectionDialogBinding(View view, Object[] bindings) {
      super(null, view, (RecyclerView)bindings[4], (LinearLayoutCompat)bindings[0], (AppCompatTextView)bindings[1], (AppCompatTextView)bindings[2]);
      // -1 keeps all bits set until invalidateAll, at the end of the constructor, replaces them
      // with the full-rebind bit 8.
      this.mDirtyFlags = -1L;
      AppCompatTextView dialogTitle = (AppCompatTextView)bindings[3];
      this.mboundView0.setTag(null);
      this.mboundView1.setTag(null);
      this.mboundView2.setTag(null);
      view.setTag(R.id.dataBinding, this);
      // Id 1 goes on mboundView1 and cancels (onCountrySelected). Id 2 goes on mboundView2 and confirms (onSelectionCleared).
      this.mCallback6 = new ClickDispatcher(1, 0, this);
      this.mCallback1 = new ClickDispatcher(2, 0, this);
      this.invalidateAll();
   }

   @Override
   public final void onClick(int sourceId) {
      if(sourceId != 1) {
         if(sourceId == 2) {
            SelectionCallback listener = this.mListener;
            if(listener != null) {
               listener.onSelectionCleared();
            }
         }
      } else {
         SelectionCallback listener = this.mListener;
         if(listener != null) {
            listener.onCountrySelected();
         }
      }
   }

   @Override
   public final void executeBindings() {
      long dirty;
      synchronized(this) {
         dirty = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      LanguageSelectionViewModel viewModel = this.viewModel;
      boolean hasSelection = false;
      // Mask 13 covers bits 1, 4 and 8. Right after invalidateAll the flags are 8, so the LiveData
      // is registered, the listeners are attached and the enabled state is set. A later selection
      // change sets only bit 1, so only setEnabled runs.
      long selectionDirty = 13L & dirty;
      if(selectionDirty != 0L) {
         androidx.lifecycle.MutableLiveData selectedLanguage;
         if(viewModel != null) {
            selectedLanguage = viewModel.selectedLanguage;
         } else {
            selectedLanguage = null;
         }

         // With a null view model the registration is dropped and hasSelection stays false, so
         // mboundView2 is disabled.
         this.updateLiveDataRegistration(0, selectedLanguage);
         if((selectedLanguage != null ? selectedLanguage.getValue() : null) != null) {
            hasSelection = true;
         }
      }

      if((8L & dirty) != 0L) {
         this.mboundView1.setOnClickListener(this.mCallback6);
         this.mboundView2.setOnClickListener(this.mCallback1);
      }

      if(selectionDirty != 0L) {
         this.mboundView2.setEnabled(hasSelection);
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if(this.mDirtyFlags != 0L) {
            return true;
         }

         return false;
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         this.mDirtyFlags = 8L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
      boolean changed = false;
      if(localFieldId != 0) {
         return false;
      }

      androidx.lifecycle.LiveData selectedLanguage = (androidx.lifecycle.LiveData)object;
      // Only fieldId 0, a change to the whole value, marks bit 1; other ids and other local fields
      // report no change.
      if(fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 1L;
            changed = true;
         }
      }

      return changed;
   }

   @Override
   public final boolean setVariable(Object variable) {
      return false;
   }

   @Override
   public final void setListener(SelectionCallback listener) {
      this.mListener = listener;
      synchronized(this) {
         this.mDirtyFlags |= 2L;
      }

      this.notifyPropertyChanged(9);
      this.requestRebind();
   }
}
