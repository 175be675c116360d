/*
 * Binds the add-notes screen to its view model, a listener and an included toolbar binding. It
 * keeps the views in step with three LiveData sources: the current trip, a save-enabled flag and a
 * cancel-enabled flag. Observers registered in executeBindings call onFieldChange, which sets a
 * bit in dirtyFlags and lets the framework schedule a rebind. executeBindings then takes and
 * clears those bits under the lock and updates only the views whose bits are set. Clicks and text
 * callbacks come back through dispatcher objects carrying a small id, and onClick and onError act
 * on the listener or view model as they stand at that moment.
 */
package app.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;

import app.async.BindingAdapters;
import androidx.navigation.fragment.NavHostFragment;
import app.common.ViewBindingsKt;
import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;
import app.listeners.ClickDispatcher;
import app.listeners.ClickHandler;
import app.listeners.ErrorCallback;
import app.listeners.ErrorCallbackHolder;
import app.notes.ActionAddnotesToLogbookStatusFragment;
import app.notes.AddNotesCallbacks;

import com.syleno.enduser.data.trips.Trip;
import com.syleno.enduser.data.trips.TripStatus;
import com.syleno.enduser.ui.screens.features.trips.notes.AddNotesFragment;
import com.syleno.enduser.ui.screens.features.trips.notes.AddNotesViewModel;
import com.syleno.enduser.ui.screens.features.trips.status.LogBookStatusViewModel;
import com.syleno.mantelematics.R;
import com.google.android.material.textfield.TextInputEditText;

import ct.utils.strings.StringRef;

import ui.base.dialog.BaseBindingDialogFragment;

public final class AddNotesBinding2 extends AddNotesBinding implements ClickHandler, ErrorCallback {
   /**
    * Include table read by mapBindings, so the toolbar_layout include inside the root becomes a
    * ToolbarLayoutBinding stored in slot 7.
    */
   public static final ViewDataBinding.IncludedLayouts sIncludes;
   public static final SparseIntArray sViewIds;
   public final AppCompatButton cancelButton;
   /**
    * Built with id 5 and attached to cancelButton; onClick treats id 5 as the request to open the
    * cancel dialog.
    */
   public final ClickDispatcher dialogClickListener;
   /**
    * Built with id 2 and handed to setTextListener for containerNoteText; onError routes id 2 into
    * the view model's notesFlow.
    */
   public final ErrorCallbackHolder noteDescriptionError;
   /**
    * Built with id 3 and handed to setTextListener for containerNoteDescription; onError routes id
    * 3 into the view model's errorFlow.
    */
   public final ErrorCallbackHolder noteTextError;
   /**
    * Built with id 1 and attached to container; onClick treats id 1 as pushing the current trip to
    * the status view model and navigating to the logbook status screen.
    */
   public final ClickDispatcher notesListener;
   /**
    * Built with id 4 and attached to statusText; onClick treats id 4 as storing the current trip
    * as saved notes and popping the back stack.
    */
   public final ClickDispatcher navController;
   // bit 1: trip, 2: save enabled, 4: toolbar, 8: cancel enabled, 16: listener, 64: full rebind
   public long dirtyFlags;

   static {
      // Ten slots cover the root, the six tagged views in slots 1 to 6, the toolbar include at 7
      // and the two id-only views at 8 and 9, matching the count passed to mapBindings.
      ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(10);
      sIncludes = includes;
      includes.setIncludes(0, new String[]{"toolbar_layout"}, new int[]{7}, new int[]{R.layout.toolbar_layout});
      SparseIntArray viewIds = new SparseIntArray();
      sViewIds = viewIds;
      // tvStatus and ivArrow carry no binding expressions, so they are found through their ids
      // instead of layout tags.
      viewIds.put(R.id.tvStatus, 8);
      viewIds.put(R.id.ivArrow, 9);
   }

   public AddNotesBinding2(View view) {
      this(view, ViewDataBinding.mapBindings(view, 10, sIncludes, sViewIds));
   }

   private AddNotesBinding2(View view, Object[] bindings) {
      super(null, view, (AppCompatButton)bindings[5], (ConstraintLayout)bindings[1], (TextInputEditText)bindings[4], (TextInputEditText)bindings[3], (ToolbarLayoutBinding)bindings[7], (AppCompatTextView)bindings[2]);
      // -1 keeps every bit set until invalidateAll, at the end of this constructor, replaces it
      // with the full-rebind bit 64.
      this.dirtyFlags = -1L;
      AppCompatImageView arrowView = (AppCompatImageView)bindings[9];
      TextView statusView = (TextView)bindings[8];
      // Layout tags are cleared once the views are mapped, and the root then carries this binding
      // under R.id.dataBinding so it can be looked up from the view.
      this.statusText.setTag(null);
      this.container.setTag(null);
      this.containerNoteDescription.setTag(null);
      this.containerNoteText.setTag(null);
      ViewDataBinding child = this.child;
      // Links the included toolbar binding back to this binding as its container; skipped when the
      // include produced no binding.
      if(child != null) {
         child.mContainingBinding = this;
      }

      ((ConstraintLayout)bindings[0]).setTag(null);
      this.cancelButton = (AppCompatButton)bindings[6];
      this.cancelButton.setTag(null);
      this.titleText.setTag(null);
      view.setTag(R.id.dataBinding, this);
      // The dispatchers are created before invalidateAll so the first pass, which sees bit 64, has
      // non-null objects to attach.
      this.dialogClickListener = new ClickDispatcher(5, 0, this);
      this.notesListener = new ClickDispatcher(1, 0, this);
      this.noteDescriptionError = new ErrorCallbackHolder(this, 2);
      this.noteTextError = new ErrorCallbackHolder(this, 3);
      this.navController = new ClickDispatcher(4, 0, this);
      this.invalidateAll();
   }

   @Override
   public final void setListener(AddNotesCallbacks listener) {
      this.listener = listener;
      synchronized(this) {
         this.dirtyFlags |= 16L;
      }

      this.notifyPropertyChanged(10);
      this.requestRebind();
   }

   /**
    * Handles local field 2, the toolbar binding: fieldId 0, a change to the whole object, marks
    * bit 4 and reports a change; any other id is ignored.
    */
   public final boolean onChildLifecycle(int fieldId) {
      if(fieldId == 0) {
         synchronized(this) {
            this.dirtyFlags |= 4L;
            return true;
         }
      }

      return false;
   }

   /**
    * Handles local field 3, the cancel-enabled LiveData: fieldId 0 marks bit 8, which selects the
    * cancel-button block of executeBindings.
    */
   public final boolean onCancelEnabledChanged(int fieldId) {
      if(fieldId == 0) {
         synchronized(this) {
            this.dirtyFlags |= 8L;
            return true;
         }
      }

      return false;
   }

   /**
    * Handles local field 1, the save-enabled LiveData: fieldId 0 marks bit 2, which selects the
    * statusText styling block of executeBindings.
    */
   public final boolean onCanSaveChanged(int fieldId) {
      if(fieldId == 0) {
         synchronized(this) {
            this.dirtyFlags |= 2L;
            return true;
         }
      }

      return false;
   }

   @Override
   public final void onClick(int sourceId) {
      if(sourceId != 1) {
         if(sourceId != 4) {
            if(sourceId == 5) {
               AddNotesCallbacks listener = this.listener;
               if(listener != null) {
                  AddNotesFragment fragment = (AddNotesFragment)listener;
                  // The dialog is shown on the parent fragment manager under the fragment's
                  // cancelDialogTag.
                  BaseBindingDialogFragment dialog = fragment.createCancelDialog();
                  FragmentManager parentFragmentManager = fragment.getParentFragmentManager();
                  dialog.show(parentFragmentManager, fragment.cancelDialogTag);
               }
            }
         } else {
            AddNotesCallbacks listener = this.listener;
            if(listener != null) {
               AddNotesFragment fragment = (AddNotesFragment)listener;
               AddNotesViewModel viewModel = fragment.getViewModel();
               // savedNotes receives the trip LiveData's current value, which may be null, before
               // navigation leaves this screen.
               viewModel.savedNotes.setValue(viewModel.getTripLiveData().getValue());
               NavHostFragment.findNavController(fragment).popBackStack();
            }
         }
      } else {
         AddNotesCallbacks listener = this.listener;
         if(listener != null) {
            AddNotesFragment fragment = (AddNotesFragment)listener;
            // The status view model gets the trip before navigation starts, so the value is
            // already set when the status destination is opened.
            fragment.getStatusViewModel().updateTrip(fragment.getViewModel().getTripLiveData().getValue());
            BindingAdapters.navigate(NavHostFragment.findNavController(fragment), new ActionAddnotesToLogbookStatusFragment(), null, null);
         }
      }
   }

   @Override
   public final void onError(int id, CharSequence text) {
      if(id != 2) {
         if(id == 3) {
            AddNotesViewModel viewModel = this.viewModel;
            if(viewModel != null) {
               kotlinx.coroutines.flow.MutableStateFlow errorFlow = viewModel.errorFlow;
               if(errorFlow != null) {
                  errorFlow.setValue(text);
               }
            }
         }
      } else {
         AddNotesViewModel viewModel = this.viewModel;
         if(viewModel != null) {
            kotlinx.coroutines.flow.MutableStateFlow notesFlow = viewModel.notesFlow;
            if(notesFlow != null) {
               notesFlow.setValue(text);
            }
         }
      }
   }

   @Override
   public final void executeBindings() {
      long dirty;
      synchronized(this) {
         dirty = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      AddNotesViewModel viewModel = this.viewModel;
      String notes;
      int statusVisibility;
      int saveTextColor;
      Drawable cancelBackground;
      Drawable saveBackground;
      boolean cancelEnabled;
      StringRef description;
      int cancelTextColor;
      boolean saveEnabled;
      String typeDescription;
      // 0x6b is the union of the value masks and includes 0x40. When it misses, every value stays
      // at its default and no apply block below runs either.
      if((0x6bL & dirty) != 0L) {
         long tripDirty = dirty & 0x61L;
         if(tripDirty != 0L) {
            androidx.lifecycle.MutableLiveData tripLiveData;
            if(viewModel != null) {
               tripLiveData = viewModel.getTripLiveData();
            } else {
               tripLiveData = null;
            }

            // Registers an observer on the trip LiveData as local field 0, or drops the old one
            // when the view model is null, so later trip changes come back through onFieldChange.
            this.updateLiveDataRegistration(0, tripLiveData);
            Trip trip;
            if(tripLiveData != null) {
               trip = (Trip)tripLiveData.getValue();
            } else {
               trip = null;
            }

            TripStatus status;
            if(trip != null) {
               status = trip.getStatus();
               typeDescription = trip.getTypeDescription();
               notes = trip.getNotes();
            } else {
               notes = null;
               status = null;
               typeDescription = null;
            }

            Integer statusId;
            if(status != null) {
               description = status.getDescription();
               statusId = status.getId();
            } else {
               statusId = null;
               description = null;
            }

            // A status counts as present only when its id is non-null. A missing trip, a missing
            // status or a null id all give GONE.
            boolean hasStatus = statusId != null;
            if(tripDirty != 0L) {
               dirty |= hasStatus ? 4096L : 2048L;
            }

            if(hasStatus) {
               statusVisibility = View.VISIBLE;
            } else {
               statusVisibility = View.GONE;
            }
         } else {
            // Defaults used when only save or cancel is dirty; they are never applied, because the
            // trip apply block needs the same 0x61 mask.
            notes = null;
            statusVisibility = 0;
            typeDescription = null;
            description = null;
         }

         // The disabled background is shared: both the save styling and the cancel button fall
         // back to it.
         int disabledDrawable = R.drawable.btn_add_note_disable;
         long saveDirty = dirty & 0x62L;
         if(saveDirty != 0L) {
            androidx.lifecycle.MutableLiveData saveEnabledLiveData;
            if(viewModel != null) {
               saveEnabledLiveData = viewModel.saveEnabled;
            } else {
               saveEnabledLiveData = null;
            }

            // Local field 1; passing null when the view model is null clears the registration.
            this.updateLiveDataRegistration(1, saveEnabledLiveData);
            // safeUnbox turns a null LiveData or a null value into false, so save stays disabled
            // until the view model holds true.
            saveEnabled = ViewDataBinding.safeUnbox(saveEnabledLiveData != null ? (Boolean)saveEnabledLiveData.getValue() : null);
            if(saveDirty != 0L) {
               if(saveEnabled) {
                  dirty = dirty | 0x100L | 16384L;
               } else {
                  dirty = dirty | 0x80L | 8192L;
               }
            }

            // Enabled save gives white text on btn_save_orange; disabled gives text_light_grey on
            // the disabled drawable. Both colours and drawables are resolved against statusText.
            saveTextColor = saveEnabled ? ViewDataBinding.getColorFromResource(this.statusText, R.color.white)
                  : ViewDataBinding.getColorFromResource(this.statusText, R.color.text_light_grey);
            Context context = this.statusText.getContext();
            saveBackground = saveEnabled ? ContextCompat.getDrawable(context, R.drawable.btn_save_orange)
                  : ContextCompat.getDrawable(context, R.drawable.btn_add_note_disable);
         } else {
            saveTextColor = 0;
            saveBackground = null;
            saveEnabled = false;
         }

         long cancelDirty = dirty & 0x68L;
         if(cancelDirty != 0L) {
            androidx.lifecycle.MutableLiveData cancelEnabledLiveData;
            if(viewModel != null) {
               cancelEnabledLiveData = viewModel.cancelEnabled;
            } else {
               cancelEnabledLiveData = null;
            }

            // Local field 3, with the same null handling as the save flag, so a missing value
            // leaves cancel disabled.
            this.updateLiveDataRegistration(3, cancelEnabledLiveData);
            cancelEnabled = ViewDataBinding.safeUnbox(cancelEnabledLiveData != null ? (Boolean)cancelEnabledLiveData.getValue() : null);
            if(cancelDirty != 0L) {
               if(cancelEnabled) {
                  dirty = dirty | 0x400L | 65536L;
               } else {
                  dirty = dirty | 0x200L | 32768L;
               }
            }

            // Enabled cancel gives btn_cancel with black text; disabled gives the shared disabled
            // drawable with text_light_grey.
            cancelBackground = ContextCompat.getDrawable(this.cancelButton.getContext(), cancelEnabled ? R.drawable.btn_cancel : disabledDrawable);
            AppCompatButton button = this.cancelButton;
            cancelTextColor = cancelEnabled ? ViewDataBinding.getColorFromResource(button, R.color.black)
                  : ViewDataBinding.getColorFromResource(button, R.color.text_light_grey);
         } else {
            cancelBackground = null;
            cancelEnabled = false;
            cancelTextColor = 0;
         }
      } else {
         cancelEnabled = false;
         notes = null;
         statusVisibility = 0;
         saveTextColor = 0;
         cancelTextColor = 0;
         typeDescription = null;
         cancelBackground = null;
         description = null;
         saveBackground = null;
         saveEnabled = false;
      }

      // Applied only when the save flag or a full rebind is pending; statusText is styled and
      // enabled as the save control.
      if((dirty & 0x62L) != 0L) {
         this.statusText.setBackground(saveBackground);
         this.statusText.setEnabled(saveEnabled);
         this.statusText.setTextColor(saveTextColor);
      }

      // Listeners and text callbacks are attached only on a full rebind. They hold no trip data,
      // so later value changes need no reattachment.
      if((0x40L & dirty) != 0L) {
         this.statusText.setOnClickListener(this.navController);
         this.container.setOnClickListener(this.notesListener);
         BindingAdapters.setTextListener(this.containerNoteDescription, this.noteTextError, null);
         BindingAdapters.setTextListener(this.containerNoteText, this.noteDescriptionError, null);
         this.cancelButton.setOnClickListener(this.dialogClickListener);
      }

      if((0x61L & dirty) != 0L) {
         // Both note containers share one visibility from the status check.
         // containerNoteDescription shows the trip notes and containerNoteText shows the type
         // description.
         BindingAdapters.setText(this.containerNoteDescription, notes);
         this.containerNoteDescription.setVisibility(statusVisibility);
         BindingAdapters.setText(this.containerNoteText, typeDescription);
         this.containerNoteText.setVisibility(statusVisibility);
         // titleText shows the status description, or receives null when there is no status.
         ViewBindingsKt.setTextRef(this.titleText, description, null);
      }

      if((dirty & 0x68L) != 0L) {
         this.cancelButton.setBackground(cancelBackground);
         this.cancelButton.setEnabled(cancelEnabled);
         this.cancelButton.setTextColor(cancelTextColor);
      }

      // The toolbar binding runs after this binding's own views, in the same pass.
      executeBindingsOn(this.child);
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if(this.dirtyFlags != 0L) {
            return true;
         }
      }

      if(this.child.hasPendingBindings()) {
         return true;
      }

      return false;
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         this.dirtyFlags = 64L;
      }

      this.child.invalidateAll();
      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
      boolean changed = false;
      if(localFieldId != 0) {
         if(localFieldId != 1) {
            if(localFieldId != 2) {
               if(localFieldId != 3) {
                  return false;
               }

               androidx.lifecycle.LiveData cancelEnabledLiveData = (androidx.lifecycle.LiveData)object;
               return this.onCancelEnabledChanged(fieldId);
            }

            ToolbarLayoutBinding toolbar = (ToolbarLayoutBinding)object;
            return this.onChildLifecycle(fieldId);
         }

         androidx.lifecycle.LiveData saveEnabledLiveData = (androidx.lifecycle.LiveData)object;
         return this.onCanSaveChanged(fieldId);
      }

      androidx.lifecycle.LiveData tripLiveData = (androidx.lifecycle.LiveData)object;
      if(fieldId == 0) {
         synchronized(this) {
            this.dirtyFlags |= 1L;
            changed = true;
         }
      }

      return changed;
   }

   @Override
   public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
      super.setLifecycleOwner(lifecycleOwner);
      this.child.setLifecycleOwner(lifecycleOwner);
   }

   @Override
   public final boolean setVariable(Object variable) {
      return false;
   }
}
