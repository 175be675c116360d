/*
 * Binds the test-drive booking layout to BookTestDriveViewModel: executeBindings() turns the view
 * model's form-state LiveData into field texts and the email layout's visibility, and attaches
 * click and text callbacks on a full rebind. Each callback object carries a numeric id and routes
 * back into onClick() or onError() here. Those methods cast resourceProvider to
 * BookTestDriveFragment to open pickers, dialogs or navigation, or pass typed text to the view
 * model. A long of dirty bits, read and cleared under the object lock, decides which parts of
 * executeBindings() run. setViewModel(), invalidateAll() and onFieldChange() set the bits, and
 * requestRebind() schedules the pass that consumes them.
 */
package app.databinding;

import android.content.Context;
import android.location.Location;
import android.text.format.DateFormat;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;

import app.async.BindingAdapters;
import androidx.navigation.fragment.NavHostFragment;
import app.common.ViewBindingsKt;
import app.datetime.DateFormats;
import infodialog.InfoDialog;
import app.listeners.ClickDispatcher;
import app.listeners.ErrorCallbackHolder;
import app.listeners.ClickHandler;
import app.listeners.ErrorCallback;
import app.testdrive.BookTestDriveLambda;
import app.testdrive.BookTestDriveActionHandler;
import app.testdrive.BookTestDriveVm;
import app.testdrive.ResourceProvider;

import com.syleno.enduser.network.apimodel.oem.DealerShipRes;
import com.syleno.enduser.network.apimodel.oem.DealershipVehicleRes;
import com.syleno.enduser.ui.dialog.phonenumberselector.PhoneNumberSelector;
import com.syleno.enduser.ui.screens.product_services.book_test_drive.BookTestDriveFragment;
import com.syleno.enduser.ui.screens.product_services.book_test_drive.BookTestDriveViewModel;
import com.syleno.mantelematics.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.timepicker.MaterialTimePicker;

import ct.utils.strings.StringRef;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;


public final class BookTestDriveFragmentBinding extends BookTestDriveBinding implements ErrorCallback, ClickHandler
{
    /**
     * Indices 9 to 28 are views found by resource id; slots 0 to 8, which the constructor casts to
     * the bound inputs and the scroll view, are not in this table.
     */
    public static final SparseIntArray VIEW_IDS;
    /**
     * Guarded by this object's lock: setters OR bits in, and executeBindings() takes a snapshot
     * and zeroes it in one locked step, so a change that arrives mid-pass waits for the next pass.
     */
    public long dirtyFlags;
    /**
     * Each callback holds this binding and a fixed id; ids 5 and 6 arrive in onError() and ids 1,
     * 2, 3, 4 and 7 arrive in onClick(), which switch on that id.
     */
    public final ErrorCallbackHolder mCallbackFive;
    public final ErrorCallbackHolder mCallbackSix;
    public final ClickDispatcher mCallbackOne;
    public final ClickDispatcher mCallbackSeven;
    public final ClickDispatcher mCallbackTwo;
    public final ClickDispatcher mCallbackFour;
    public final ClickDispatcher mCallbackThree;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.rootView, 9);
        VIEW_IDS.put(R.id.book_test_drive_frag_start_margin, 10);
        VIEW_IDS.put(R.id.book_test_drive_frag_end_margin, 11);
        VIEW_IDS.put(R.id.book_test_drive_frag_title, 12);
        VIEW_IDS.put(R.id.book_test_drive_frag_subtitle, 13);
        VIEW_IDS.put(R.id.book_test_drive_frag_top_separator, 14);
        VIEW_IDS.put(R.id.book_test_drive_frag_phone_number, 15);
        VIEW_IDS.put(R.id.main_container, 16);
        VIEW_IDS.put(R.id.book_test_drive_frag_location_required_main_container, 17);
        VIEW_IDS.put(R.id.book_test_drive_frag_permission_rationale_container, 18);
        VIEW_IDS.put(R.id.book_test_drive_frag_permission_rationale_text, 19);
        VIEW_IDS.put(R.id.book_test_drive_frag_permission_rationale_btn, 20);
        VIEW_IDS.put(R.id.book_test_drive_frag_location_required_container, 21);
        VIEW_IDS.put(R.id.book_test_drive_frag_til_dealer, 22);
        VIEW_IDS.put(R.id.book_test_drive_frag_dates_separator, 23);
        VIEW_IDS.put(R.id.book_test_drive_frag_time_title, 24);
        VIEW_IDS.put(R.id.book_test_drive_frag_user_data_separator, 25);
        VIEW_IDS.put(R.id.book_test_drive_frag_user_data_title, 26);
        VIEW_IDS.put(R.id.book_test_drive_frag_til_user_name, 27);
        VIEW_IDS.put(R.id.book_test_drive_frag_til_user_email, 28);
    }

    public BookTestDriveFragmentBinding(final View view) {
        // Asks for 29 slots, one for each index from 0 to 28.
        this(view, ViewDataBinding.mapBindings(view, 29, null, BookTestDriveFragmentBinding.VIEW_IDS));
    }

    private BookTestDriveFragmentBinding(final View view, final Object[] array) {
        // Each cast must match the view type in the layout at that slot, or construction fails
        // with ClassCastException.
        super(null, view, (MaterialButton)array[8], (AppCompatEditText)array[4], (TextInputEditText)array[1], (TextInputEditText)array[3], (AppCompatEditText)array[5], (TextInputEditText)array[7], (TextInputEditText)array[6], (ConstraintLayout)array[21], (MaterialButton)array[20], (ConstraintLayout)array[18], (AppCompatTextView)array[19], (PhoneNumberSelector)array[15], (TextInputLayout)array[22], (TextInputLayout)array[2], (TextInputLayout)array[28], (TextInputLayout)array[27], (ConstraintLayout)array[16], (NestedScrollView)array[0]);
        // Views without a binding field are only type-checked.
        final Space datesSeparator = (Space)array[23];
        final Guideline endMargin = (Guideline)array[11];
        final ConstraintLayout locationRequiredMainContainer = (ConstraintLayout)array[17];
        final Guideline startMargin = (Guideline)array[10];
        final AppCompatTextView subtitle = (AppCompatTextView)array[13];
        final AppCompatTextView timeTitle = (AppCompatTextView)array[24];
        final AppCompatTextView title = (AppCompatTextView)array[12];
        final Space topSeparator = (Space)array[14];
        final FrameLayout userDataSeparator = (FrameLayout)array[25];
        final AppCompatTextView userDataTitle = (AppCompatTextView)array[26];
        final ConstraintLayout rootLayout = (ConstraintLayout)array[9];
        // -1 marks every bit while the object is being built; invalidateAll() below replaces it
        // with 0x8.
        this.dirtyFlags = -1L;
        // Clears the tags the bound views carry, after mapBindings() has read them.
        this.submitButton.setTag(null);
        this.nameEdit.setTag(null);
        this.emailInput.setTag(null);
        this.phoneInput.setTag(null);
        this.companyEdit.setTag(null);
        this.addressInput.setTag(null);
        this.notesInput.setTag(null);
        this.emailLayout.setTag(null);
        this.scrollView.setTag(null);
        // Registers this binding on the root view under R.id.dataBinding, where the data binding
        // library looks it up from the view.
        view.setTag(R.id.dataBinding, this);
        // The callbacks are built before invalidateAll(), so the first executeBindings() attaches
        // non-null callbacks.
        this.mCallbackFive = new ErrorCallbackHolder(this, 5);
        this.mCallbackSix = new ErrorCallbackHolder(this, 6);
        this.mCallbackOne = new ClickDispatcher(1, 0, this);
        this.mCallbackSeven = new ClickDispatcher(7, 0, this);
        this.mCallbackTwo = new ClickDispatcher(2, 0, this);
        this.mCallbackFour = new ClickDispatcher(4, 0, this);
        this.mCallbackThree = new ClickDispatcher(3, 0, this);
        // invalidateAll() sets flag 0x8, which makes executeBindings() attach every listener and text watcher.
        this.invalidateAll();
    }

    @Override
    public final void setViewModel(final BookTestDriveViewModel viewModel) {
        // Stores the model first, so the pass that requestRebind() schedules below reads the new
        // model when it handles 0x4.
        BookTestDriveFragmentBinding.this.viewModel = viewModel;
        synchronized (this) {
            // ORed rather than assigned, so pending bits such as 0x8 are kept until executeBindings() runs.
            this.dirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(30);
        this.requestRebind();
    }

    @Override
    public final void onClick(final int n) {
        // The id comes from the callback that fired: 7 submitButton, 4 companyEdit, 3 nameEdit, 2
        // phoneInput and 1 emailInput, as wired in executeBindings(); other ids are ignored. Every
        // case does nothing while resourceProvider is null and otherwise casts it to
        // BookTestDriveFragment.
        switch (n) {
            default: {
                return;
            }
            case 7: {
                final ResourceProvider resourceProvider = this.resourceProvider;
                if (resourceProvider != null) {
                    final BookTestDriveFragment bookTestDriveFragment = (BookTestDriveFragment)resourceProvider;
                    final BookTestDriveViewModel bookTestDriveViewModel = bookTestDriveFragment.getBookTestDriveViewModel();
                    final BookTestDriveVm bookTestDriveVm = bookTestDriveViewModel.getCurrentFormState();
                    // With no current form state the click does nothing.
                    if (bookTestDriveVm != null) {
                        // submit() sends the current form state in the view model's scope.
                        bookTestDriveViewModel.submit();
                    }
                }
                return;
            }
            case 4: {
                final ResourceProvider resourceProvider2 = this.resourceProvider;
                if (resourceProvider2 != null) {
                    final BookTestDriveFragment bookTestDriveFragment2 = (BookTestDriveFragment)resourceProvider2;
                    final MaterialTimePicker timePicker = bookTestDriveFragment2.getTimePicker();
                    final FragmentManager parentFragmentManager = bookTestDriveFragment2.getParentFragmentManager();
                    final BookTestDriveActionHandler actionHandler = new BookTestDriveActionHandler(bookTestDriveFragment2, 4);
                    // The handler attaches the listener that receives the picked time; a picker
                    // already on screen is not shown twice.
                    actionHandler.invoke();
                    if (!timePicker.isAdded()) {
                        timePicker.show(parentFragmentManager, BookTestDriveFragment.TIME_PICKER_TAG);
                    }
                    return;
                }
                return;
            }
            case 3: {
                final ResourceProvider resourceProvider3 = this.resourceProvider;
                if (resourceProvider3 != null) {
                    final BookTestDriveFragment bookTestDriveFragment3 = (BookTestDriveFragment)resourceProvider3;
                    final MaterialDatePicker datePicker = bookTestDriveFragment3.getDatePicker();
                    final FragmentManager parentFragmentManager2 = bookTestDriveFragment3.getParentFragmentManager();
                    // Follows the same order as the time case: the action handler with selector 3
                    // runs first, then the date picker is shown unless it is already added, under
                    // DATE_PICKER_TAG.
                    final BookTestDriveActionHandler actionHandler2 = new BookTestDriveActionHandler(bookTestDriveFragment3, 3);
                    actionHandler2.invoke();
                    if (!datePicker.isAdded()) {
                        datePicker.show(parentFragmentManager2, BookTestDriveFragment.DATE_PICKER_TAG);
                    }
                    return;
                }
                return;
            }
            // The vehicle field needs a chosen dealership, whose models are loaded again before
            // navigating to the model picker. Without a dealership the click is ignored.
            case 2: {
                final ResourceProvider resourceProvider4 = this.resourceProvider;
                if (resourceProvider4 != null) {
                    final BookTestDriveVm bookTestDriveVm2 = ((BookTestDriveFragment)resourceProvider4).getBookTestDriveViewModel().getCurrentFormState();
                    if (bookTestDriveVm2 != null) {
                        final DealerShipRes dealership = bookTestDriveVm2.dealership;
                        if (dealership != null) {
                            final BookTestDriveFragment bookTestDriveFragment4 = (BookTestDriveFragment)resourceProvider4;
                            // selectVehicleModel(0) is called before navigate(), so the model
                            // picker opens after that request was made.
                            bookTestDriveFragment4.getBookTestDriveViewModel().selectVehicleModel(0);
                            NavHostFragment.findNavController(bookTestDriveFragment4).navigate(R.id.action_open_picker_dealership_model, null);
                        }
                    }
                    return;
                }
                return;
            }
            case 1: {
                final ResourceProvider resourceProvider5 = this.resourceProvider;
                if (resourceProvider5 != null) {
                    final BookTestDriveFragment bookTestDriveFragment5 = (BookTestDriveFragment)resourceProvider5;
                    // The location comes from the view model's input LiveData. With a value, the
                    // dealership picker opens for it; without one, an info dialog says the
                    // location is still being detected.
                    final Location location = bookTestDriveFragment5.getBookTestDriveViewModel().getFormStateInput().getValue();
                    if (location != null) {
                        bookTestDriveFragment5.showDealershipPicker(location);
                    }
                    else {
                        // The dialog is prepared and then shown with the same tag from
                        // getLocationDialogTag(), on the parent fragment manager.
                        final InfoDialog infoDialog = new InfoDialog();
                        final FragmentManager parentFragmentManager3 = bookTestDriveFragment5.getParentFragmentManager();
                        final String dialogTag = bookTestDriveFragment5.getLocationDialogTag();
                        final InfoDialog dialog = infoDialog.prepare(parentFragmentManager3, dialogTag);
                        // Title and OK text go in as string resource ids in StringRef's first
                        // slot, while the message below is resolved with getString() and passed as
                        // text in the second slot.
                        dialog.setTitle(new StringRef(Integer.valueOf(R.string.location), null, null, null, null, null));
                        InfoDialog.putDefaultStyle(dialog);
                        dialog.setAutoCancel(false);
                        dialog.setMessage(new StringRef(null, bookTestDriveFragment5.getString(R.string.global_location_detecting), null, null, null, null));
                        dialog.setFirstButtonText(new StringRef(Integer.valueOf(R.string.Ok), null, null, null, null, null));
                        dialog.setBtnsAllCaps(true);
                        final FragmentManager parentFragmentManager4 = bookTestDriveFragment5.getParentFragmentManager();
                        dialog.show(parentFragmentManager4, dialogTag);
                    }
                }
            }
        }
    }

    /**
     * Id 6 comes from the addressInput watcher (the email field) and id 5 from notesInput (the
     * name field); each writes its text into the form state. A missing view model drops the text.
     */
    @Override
    public final void onError(final int i, final CharSequence charSequence) {
        if (i != 5) {
            if (i != 6) {
                return;
            }
            final BookTestDriveViewModel viewModel = this.viewModel;
            if (viewModel == null) {
                return;
            }
            // Selector 2 of BookTestDriveLambda handles id 6 and selector 1 handles id 5; a null
            // CharSequence is passed on as an empty string.
            new BookTestDriveLambda(viewModel, 2).invoke(charSequence != null ? charSequence : "");
        }
        else {
            final BookTestDriveViewModel viewModel2 = this.viewModel;
            if (viewModel2 == null) {
                return;
            }
            new BookTestDriveLambda(viewModel2, 1).invoke(charSequence != null ? charSequence : "");
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear happen in one locked step, so bits set after this point trigger a
        // later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final BookTestDriveViewModel viewModel = this.viewModel;
        // 0x1: form state changed, 0x4: view model set, 0x8: full rebind
        final long formStateFlags = dirtyFlags & 0xDL;
        String dateText;
        DealershipVehicleRes vehicle;
        String timeText;
        String dealershipName;
        int noVehicle;
        int dealerVisibility;
        // When none of 0x1, 0x4 or 0x8 is set, no view is touched at all, because both the text
        // block and the listener block below are gated on those bits.
        if (formStateFlags != 0L) {
            LiveData formState;
            // The LiveData is fetched again on each such pass, so a new view model's form state
            // replaces the earlier registration.
            if (viewModel != null) {
                formState = viewModel.getFormState();
            }
            else {
                formState = null;
            }
            // Index 0 is the same id that onFieldChange() accepts before setting 0x1.
            this.updateLiveDataRegistration(0, formState);
            BookTestDriveVm state;
            if (formState != null) {
                // Only the current value is read here; later values come in through
                // onFieldChange() setting 0x1.
                state = (BookTestDriveVm)formState.getValue();
            }
            else {
                state = null;
            }
            DealerShipRes dealership;
            if (state != null) {
                dealership = state.dealership;
                final LocalDate date = state.date;
                // With a state, a missing date or time becomes an empty string; with no state at
                // all, the texts stay null, and either value is passed to setText() below.
                if (date != null) {
                    dateText = date.format(DateFormats.dayMonthYear);
                }
                else {
                    dateText = null;
                }
                if (dateText == null) {
                    dateText = "";
                }
                vehicle = state.model;
                // The 24-hour preference is read from the root view's context on every pass, so a
                // change in the device setting shows up at the next rebind.
                final Context context = this.mRoot.getContext();
                final LocalTime time = state.time;
                if (time != null) {
                    final DateTimeFormatter isoDate = DateFormats.isoDate;
                    // Example: 14:05 shows as 14:05 in 24-hour mode and as 2:05 PM with the
                    // 12-hour pattern in an English locale.
                    timeText = time.format(DateTimeFormatter.ofPattern(DateFormat.is24HourFormat(context) ? "HH:mm" : "h:mm a"));
                }
                else {
                    timeText = null;
                }
                if (timeText == null) {
                    timeText = "";
                }
            }
            else {
                timeText = null;
                dealership = null;
                dateText = null;
                vehicle = null;
            }
            dealershipName = dealership != null ? dealership.getDealershipName() : null;
            noVehicle = 1;
            int noDealership;
            if (dealership == null) {
                noDealership = 1;
            }
            else {
                noDealership = 0;
            }
            if (vehicle != null) {
                noVehicle = 0;
            }
            if (formStateFlags != 0L) {
                // 0x80 marks no dealership and 0x40 a chosen one; these bits go into the local
                // copy only.
                dirtyFlags |= noDealership != 0 ? 0x80L : 0x40L;
            }
            // Chooses where the vehicle text comes from: 0x20 when no vehicle is set and 0x10
            // otherwise; the two branches below read these bits from the local copy.
            if ((dirtyFlags & 0xDL) != 0L) {
                if (noVehicle != 0) {
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }
            }
            // The email layout hides when no dealership is chosen.
            dealerVisibility = noDealership != 0 ? View.GONE : View.VISIBLE;
        }
        else {
            // These defaults never reach a view, because every write below needs a bit from 0xD.
            timeText = null;
            dealershipName = null;
            dateText = null;
            noVehicle = 0;
            dealerVisibility = 0;
            vehicle = null;
        }
        String vehicleText;
        // vehicleText starts as the model name whenever a vehicle exists.
        if ((dirtyFlags & 0x30L) != 0L && vehicle != null) {
            vehicleText = vehicle.getModel();
        }
        else {
            vehicleText = null;
        }
        String vehicleDescription;
        if ((0x10L & dirtyFlags) != 0L) {
            String year;
            String brand;
            if (vehicle != null) {
                year = vehicle.getYear();
                brand = vehicle.getBrand();
            }
            else {
                year = null;
                brand = null;
            }
            // Example: brand X, model Y and year Z give the text X Y Z.
            vehicleDescription = brand + " " + vehicleText + " " + year;
        }
        else {
            vehicleDescription = null;
        }
        final long bindFlags = dirtyFlags & 0xDL;
        // With a vehicle, the full description replaces the bare model; without one, vehicleText
        // stays null and phoneInput receives null.
        if (bindFlags != 0L) {
            if (noVehicle == 0) {
                vehicleText = vehicleDescription;
            }
        }
        else {
            vehicleText = null;
        }
        // Listeners and watchers are attached only on a full rebind, so form-state updates do not
        // replace them.
        if ((dirtyFlags & 0x8L) != 0L) {
            ViewBindingsKt.setThrottledClickListener(this.submitButton, this.mCallbackSeven);
            ViewBindingsKt.setDebouncedClickListener(this.nameEdit, this.mCallbackThree);
            ViewBindingsKt.setThrottledClickListener(this.emailInput, this.mCallbackOne);
            ViewBindingsKt.disableTextSelection(this.emailInput, Boolean.TRUE);
            ViewBindingsKt.setThrottledClickListener(this.phoneInput, this.mCallbackTwo);
            ViewBindingsKt.setDebouncedClickListener(this.companyEdit, this.mCallbackFour);
            BindingAdapters.setErrorCallback(this.addressInput, this.mCallbackSix, null);
            BindingAdapters.setErrorCallback(this.notesInput, this.mCallbackFive, null);
        }
        // Texts follow the form state: nameEdit shows the date, emailInput the dealership name,
        // phoneInput the vehicle and companyEdit the time.
        if (bindFlags != 0L) {
            BindingAdapters.setText(this.nameEdit, dateText);
            BindingAdapters.setText(this.emailInput, dealershipName);
            BindingAdapters.setText(this.phoneInput, vehicleText);
            BindingAdapters.setText(this.companyEdit, timeText);
            this.emailLayout.setVisibility(dealerVisibility);
        }
    }

    /**
     * True while any bit is pending, including the -1 set during construction.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning 0x8 can drop a pending 0x1 or 0x4 without losing work, since every block
            // in executeBindings() that those bits enable also runs on 0x8.
            this.dirtyFlags = 8L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int n, final int n2, Object o) {
        // Only the LiveData registered at index 0 with property id 0 counts; any other pair
        // returns false, so no rebind is requested.
        if (n != 0) {
            return false;
        }
        o = (LiveData)o;
        if (n2 != 0) {
            return false;
        }
        synchronized (this) {
            // Sets 0x1 under the same lock executeBindings() uses to read and clear the bits.
            this.dirtyFlags |= 0x1L;
            return true;
        }
    }

    @Override
    public final boolean setVariable(final Object o) {
        // Returns false for any variable; the view model is supplied through setViewModel().
        return false;
    }
}
