/*
 * Defines a two-argument coroutine lambda that runs on each trip emission. It recomputes whether
 * the AddNotesViewModel edit differs from initialTrip in notes, type description or status id. The
 * result goes to cancelEnabled, and saveEnabled takes its value from there. cancelEnabled is then
 * forced false when the current trip has no status id. invoke builds a fresh instance and runs the
 * body at once with Unit, so no state carries over between emissions.
 */
package app.notes;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import ej.SuspendLambda;
import app.functions.CoroutineInvoker;
import app.kotlin.Unit;
import app.kotlin.jvm.Intrinsics;

import com.syleno.enduser.data.trips.Trip;
import com.syleno.enduser.data.trips.TripStatus;
import com.syleno.enduser.ui.screens.features.trips.notes.AddNotesViewModel;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;

public final class AddNotesChangeTracker extends SuspendLambda implements CoroutineInvoker {

   public final AddNotesViewModel viewModel;

   public AddNotesChangeTracker(AddNotesViewModel viewModel, Continuation continuation) {
      // The 2 is the lambda's arity, matching invoke's value and continuation.
      super(2, continuation);
      this.viewModel = viewModel;
   }

   @Override
   @NonNull
   public final Continuation create(Object value, @NonNull Continuation continuation) {
      return new AddNotesChangeTracker(this.viewModel, continuation);
   }

   @Override
   public final Object invoke(Object value, Object continuation) {
      // The emitted trip is cast but not kept; the body reads viewModel.tripData instead.
      AddNotesChangeTracker tracker = (AddNotesChangeTracker) this.create((Trip) value, (Continuation) continuation);
      Unit unit = Unit.INSTANCE;
      tracker.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(@NonNull Object result) {
      // Rethrows if the resumed result holds a failure.
      ResultKt.throwOnFailure(result);
      AddNotesViewModel viewModel = this.viewModel;
      MutableLiveData cancelEnabled = viewModel.cancelEnabled;
      Trip initialTrip = viewModel.initialTrip;
      Integer statusId = null;
      String initialNotes = initialTrip != null ? initialTrip.getNotes() : null;
      boolean changed = false;

      // Marks the edit as changed when notes, type description or status differ from the initial trip
      changes: {
         // Check 1: no saved notes and non-empty current notes. For example, null against "x"
         // counts as changed, while null against "" does not.
         if (initialNotes == null) {
            Trip currentTrip = (Trip) viewModel.tripData.d();
            CharSequence notes;
            if (currentTrip != null) {
               notes = currentTrip.getNotes();
            } else {
               notes = null;
            }
            if (notes != null && notes.length() != 0) {
               changed = true;
               break changes;
            }
         }

         Trip notesTrip = viewModel.initialTrip;
         String savedNotes = notesTrip != null ? notesTrip.getNotes() : null;
         Trip editedNotesTrip = (Trip) viewModel.tripData.d();
         // Check 2: notes differ and saved notes exist, for example "a" against null or "b". A
         // null saved value against "" is handled only by check 1, so it stays unchanged.
         if (!Intrinsics.areEqual(savedNotes, editedNotesTrip != null ? editedNotesTrip.getNotes() : null)) {
            Trip savedNotesTrip = viewModel.initialTrip;
            if ((savedNotesTrip != null ? savedNotesTrip.getNotes() : null) != null) {
               changed = true;
               break changes;
            }
         }

         Trip descriptionTrip = viewModel.initialTrip;
         // Check 3 applies the same empty-versus-filled rule as check 1 to the type description.
         if ((descriptionTrip != null ? descriptionTrip.getTypeDescription() : null) == null) {
            Trip currentTrip = (Trip) viewModel.tripData.d();
            CharSequence typeDescription;
            if (currentTrip != null) {
               typeDescription = currentTrip.getTypeDescription();
            } else {
               typeDescription = null;
            }
            if (typeDescription != null && typeDescription.length() != 0) {
               changed = true;
               break changes;
            }
         }

         Trip savedDescriptionTrip = viewModel.initialTrip;
         String savedDescription = savedDescriptionTrip != null ? savedDescriptionTrip.getTypeDescription() : null;
         Trip editedDescriptionTrip = (Trip) viewModel.tripData.d();
         // Check 4 mirrors check 2 for the type description.
         if (!Intrinsics.areEqual(savedDescription, editedDescriptionTrip != null ? editedDescriptionTrip.getTypeDescription() : null)) {
            Trip checkedTrip = viewModel.initialTrip;
            if ((checkedTrip != null ? checkedTrip.getTypeDescription() : null) != null) {
               changed = true;
               break changes;
            }
         }

         Trip statusTrip = viewModel.initialTrip;
         TripStatus initialStatus;
         Integer initialStatusId;
         if (statusTrip != null && (initialStatus = statusTrip.getStatus()) != null) {
            initialStatusId = initialStatus.getId();
         } else {
            initialStatusId = null;
         }
         Trip editedStatusTrip = (Trip) viewModel.tripData.d();
         TripStatus currentStatus;
         Integer currentStatusId;
         if (editedStatusTrip != null && (currentStatus = editedStatusTrip.getStatus()) != null) {
            currentStatusId = currentStatus.getId();
         } else {
            currentStatusId = null;
         }
         // Null-safe comparison of status ids, so 3 against null counts as changed, and null
         // against null does not.
         if (!Intrinsics.areEqual(initialStatusId, currentStatusId)) {
            changed = true;
         }
      }

      cancelEnabled.k(Boolean.valueOf(changed));
      // Runs before the status check below, so the missing-status override that follows affects
      // cancelEnabled only, not saveEnabled.
      viewModel.saveEnabled.k(viewModel.cancelEnabled.d());
      Trip trip = (Trip) viewModel.tripData.d();
      if (trip != null) {
         TripStatus status = trip.getStatus();
         if (status != null) {
            statusId = status.getId();
         }
      }
      // No current trip, no status or a null id forces cancelEnabled to false whatever the
      // comparisons found.
      if (statusId == null) {
         viewModel.cancelEnabled.k(Boolean.FALSE);
      }

      return Unit.INSTANCE;
   }
}
