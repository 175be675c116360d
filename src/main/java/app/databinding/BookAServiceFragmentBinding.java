/*
 * Binds the book-a-service layout to its view model and fragment. The constructor fills 31 view
 * slots, tags the root with this binding and creates eight numbered callback objects.
 * executeBindings then reads the view model's uiState LiveData and writes the date, vehicle
 * registration, service type and service center texts into their fields. Pending work is kept as
 * bits in pendingFlags; invalidateAll, setViewModel and uiState changes set them, and each pass
 * takes and clears them under a lock. User input comes back through onError for typed text and
 * onClick for taps; each switches on the callback's number to update the view model or navigate
 * from the fragment.
 */
package app.databinding;

import android.content.res.ColorStateList;
import android.location.Location;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentManager;

import app.async.BindingAdapters;
import app.bookservice.tasks.ActionOpenPickerVehicle;
import app.bookservice.tasks.BookAServiceActions;
import app.bookservice.tasks.BookAServiceVM;
import androidx.navigation.fragment.NavHostFragment;
import app.common.ResourceStrings;
import app.common.ViewBindingsKt;
import app.datetime.DateFormats;
import infodialog.InfoDialog;
import errors.ErrorStatus;
import errors.Status;
import app.listeners.ClickHandler;
import app.listeners.ErrorCallback;
import app.listeners.ErrorCallbackHolder;
import app.listeners.ClickDispatcher;
import app.bookservice.tasks.BookAServiceInputListener;
import app.bookservice.tasks.BookServiceSubmitJobKt;
import app.bookservice.tasks.LoadDiagnosticTypesJobKt;
import androidx.navigation.NavController;
import app.ui.servicetype.ServiceTypeItem;

import com.syleno.enduser.data.fleet.FleetList;
import com.syleno.enduser.network.apimodel.oem.ServiceCenterRes;
import com.syleno.enduser.network.apimodel.oem.ServiceTypeRes;
import com.syleno.enduser.ui.dialog.phonenumberselector.PhoneNumberSelector;
import com.syleno.enduser.ui.screens.pickers.vehicle_picker.VeldeRexViewModel;
import com.syleno.enduser.ui.screens.product_services.book_a_service.BookAServiceFragment;
import com.syleno.enduser.ui.screens.product_services.book_a_service.BookAServiceViewModel;
import com.syleno.mantelematics.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ct.utils.strings.StringRef;

import java.time.LocalDate;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public final class BookAServiceFragmentBinding extends BookAServiceBinding2 implements ErrorCallback, ClickHandler {

    /**
     * Maps view ids that carry no binding expression to slots 9 to 30 of the array from
     * mapBindings. Slots 0 to 8 are the tagged views, which the constructor passes to the
     * superclass by index and then untags.
     */
    public static final android.util.SparseIntArray VIEW_INDEXES;
    static {
        VIEW_INDEXES = new android.util.SparseIntArray();
        VIEW_INDEXES.put(R.id.rootView, 9);
        VIEW_INDEXES.put(R.id.book_service_frag_start_margin, 10);
        VIEW_INDEXES.put(R.id.book_service_frag_end_margin, 11);
        VIEW_INDEXES.put(R.id.book_service_frag_title, 12);
        VIEW_INDEXES.put(R.id.book_service_frag_subtitle, 13);
        VIEW_INDEXES.put(R.id.book_service_frag_top_separator, 14);
        VIEW_INDEXES.put(R.id.main_container, 15);
        VIEW_INDEXES.put(R.id.book_service_frag_location_required_main_container, 16);
        VIEW_INDEXES.put(R.id.book_service_frag_permission_rationale_container, 17);
        VIEW_INDEXES.put(R.id.book_service_frag_permission_rationale_text, 18);
        VIEW_INDEXES.put(R.id.book_service_frag_permission_rationale_btn, 19);
        VIEW_INDEXES.put(R.id.book_service_frag_location_required_container, 20);
        VIEW_INDEXES.put(R.id.book_service_frag_til_vehicle, 21);
        VIEW_INDEXES.put(R.id.book_service_frag_til_type_service, 22);
        VIEW_INDEXES.put(R.id.book_service_frag_til_service_center, 23);
        VIEW_INDEXES.put(R.id.book_service_frag_dates_separator, 24);
        VIEW_INDEXES.put(R.id.book_service_frag_time_title, 25);
        VIEW_INDEXES.put(R.id.book_service_frag_user_data_separator, 26);
        VIEW_INDEXES.put(R.id.book_service_frag_user_data_title, 27);
        VIEW_INDEXES.put(R.id.book_service_frag_til_user_name, 28);
        VIEW_INDEXES.put(R.id.book_service_frag_til_user_email, 29);
        VIEW_INDEXES.put(R.id.book_service_frag_phone_number, 30);
    }

    /**
     * Each listener is kept in a field, so every pass that sets bit 0x8 hands the same instances
     * to the views. Each number given to a listener in the constructor matches a case in onError
     * or onClick.
     */
    public final ErrorCallbackHolder backListener;

    public final ClickDispatcher backDrawable;

    public final ErrorCallbackHolder clearListener;

    public final ClickDispatcher textChangeHandler;

    public final ErrorCallbackHolder pickListener;

    public final ClickDispatcher pickDrawable;

    public final ClickDispatcher fieldHandler;

    public final ClickDispatcher errorHandler;

    /**
     * Starts with every bit set, so hasPendingBindings reports true until the constructor's
     * invalidateAll narrows it to 0x8. The bits are 0x1 for a uiState change, 0x4 for a replaced
     * view model and 0x8 for a full rebind.
     */
    public long pendingFlags = -1L;

    public BookAServiceFragmentBinding(View root) {
        this(root, androidx.databinding.ViewDataBinding.mapBindings(root, 31, null, VIEW_INDEXES));
    }

    /**
     * Slot order must match the superclass constructor's parameters. For example, slot 0 is the
     * NestedScrollView root and slot 8 is the button that later gets the submit handler; a wrong
     * index fails here with a ClassCastException.
     */
    private BookAServiceFragmentBinding(View root, Object[] bindings) {
        super(null, root,
                (MaterialButton) bindings[8]
                , (AppCompatEditText) bindings[5]
                , (AppCompatEditText) bindings[3]
                , (TextInputEditText) bindings[4]
                , (TextInputEditText) bindings[2]
                , (TextInputEditText) bindings[7]
                , (TextInputEditText) bindings[6]
                , (TextInputEditText) bindings[1]
                , (ConstraintLayout) bindings[20]
                , (MaterialButton) bindings[19]
                , (ConstraintLayout) bindings[17]
                , (AppCompatTextView) bindings[18]
                , (PhoneNumberSelector) bindings[30]
                , (TextInputLayout) bindings[23]
                , (TextInputLayout) bindings[22]
                , (TextInputLayout) bindings[29]
                , (TextInputLayout) bindings[28]
                , (TextInputLayout) bindings[21]
                , (ConstraintLayout) bindings[15]
                , (NestedScrollView) bindings[0]
        );
        // The nine tagged views have their layout tags cleared. The root is then tagged with this
        // binding under R.id.dataBinding so the binding can be looked up from the view.
        this.button.setTag(null);
        this.editText.setTag(null);
        this.editText1.setTag(null);
        this.textInput.setTag(null);
        this.textInput1.setTag(null);
        this.textInput2.setTag(null);
        this.textInput3.setTag(null);
        this.textInput4.setTag(null);
        this.scrollView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Numbers pair with onError (3, 6 and 7 for typed text) and onClick (1 vehicle, 2 service
        // type, 4 service center, 5 date, 8 submit). The holders need this, so they are built only
        // after super returns.
        this.backListener = new ErrorCallbackHolder(this, 3);
        this.backDrawable = new ClickDispatcher(2, 0, this);
        this.pickListener = new ErrorCallbackHolder(this, 6);
        this.pickDrawable = new ClickDispatcher(4, 0, this);
        this.clearListener = new ErrorCallbackHolder(this, 7);
        this.textChangeHandler = new ClickDispatcher(5, 0, this);
        this.fieldHandler = new ClickDispatcher(8, 0, this);
        this.errorHandler = new ClickDispatcher(1, 0, this);
        // Runs last so the first executeBindings sees bit 0x8 and installs every listener as well
        // as the texts.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reads under the same lock that every writer of pendingFlags holds.
        synchronized (this) {
            {
                return pendingFlags != 0;
            }
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces the bits rather than ORing them. 0x8 alone is enough because both the text
            // mask 0xd and the listener mask 0x8 include it.
            pendingFlags = 8L;
        }
        requestRebind();
    }

    /**
     * Local field 0 is the uiState LiveData registered in executeBindings. Any other id is not
     * observed here, so false means no rebind.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUiState((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 signals a new LiveData value. Setting bit 0x1 and returning true makes the
     * framework schedule executeBindings, which rereads the whole state.
     */
    private boolean onChangeViewModelUiState(androidx.lifecycle.LiveData ViewModelUiState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    pendingFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Accepts no variable by id and always returns false; the view model arrives only through
     * setViewModel.
     */
    @Override
    public final boolean setVariable(Object variable) {
        return false;
    }

    @Override
    public final void setViewModel(BookAServiceViewModel ViewModel) {
        // Bit 0x4 falls inside mask 0xd, so the next pass rereads uiState and rebinds the texts
        // but does not reinstall listeners. Property id 30 is announced to this binding's
        // observers.
        this.viewModel = ViewModel;
        synchronized(this) {
            pendingFlags |= 0x4L;
        }
        notifyPropertyChanged(30);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock means a change that arrives during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = pendingFlags;
            pendingFlags = 0;
        }
        boolean viewModelUiStateDateNotNull = false;
        int viewModelUiStateDateColor = 0;
        java.lang.String viewModelUiStateServiceCenterServiceCenterName;
        java.lang.String viewModelUiStateVehicleRegistration;
        java.lang.String viewModelUiStateTypeOfServiceDescription;
        java.lang.String viewModelUiStateDateFormatDmyToString;
        BookAServiceViewModel viewModel = this.viewModel;

        // 0xd is 0x1 | 0x4 | 0x8. Example: after setViewModel alone the flags are 0x4, so 0x4 &
        // 0xd is nonzero and the texts refresh, while 0x4 & 0x8 is 0 and the listener block below
        // is skipped.
        if ((dirtyFlags & 0xdL) != 0) {
                androidx.lifecycle.MutableLiveData viewModelUiState = null;
                BookAServiceVM viewModelUiStateValue = null;
                LocalDate viewModelUiStateDate = null;
                FleetList viewModelUiStateVehicle = null;
                ServiceCenterRes viewModelUiStateServiceCenter = null;
                ServiceTypeRes viewModelUiStateTypeOfService = null;
                viewModelUiStateDateFormatDmyToString = null;

                if (viewModel != null) {
                    // read viewModel.uiState
                    viewModelUiState = viewModel.getUiState();
                }
                // This runs even with null, so a cleared viewModel also drops the old uiState
                // observer. It must come before the read so later changes reach onFieldChange().
                updateLiveDataRegistration(0, viewModelUiState);


                // With no view model, or no uiState value, every read below stays null. The date
                // field then shows "" and the other three fields receive null.
                if (viewModelUiState != null) {
                    // read viewModel.uiState.getValue()
                    viewModelUiStateValue = (BookAServiceVM) viewModelUiState.getValue();
                }


                if (viewModelUiStateValue != null) {
                    // read viewModel.uiState.getValue().date
                    viewModelUiStateDate = viewModelUiStateValue.date;
                    // read viewModel.uiState.getValue().vehicle
                    viewModelUiStateVehicle = viewModelUiStateValue.vehicle;
                    // read viewModel.uiState.getValue().serviceCenter
                    viewModelUiStateServiceCenter = viewModelUiStateValue.serviceCenter;


                    // Formats with DateFormats.dayMonthYear. A missing date falls back to "" so
                    // the field is cleared, while the other three texts stay null when their
                    // objects are absent.
                    if (viewModelUiStateDate != null) {
                        // read viewModel.uiState.getValue().date.format(dateFormatDmy)
                        viewModelUiStateDateFormatDmyToString = viewModelUiStateDate.format(DateFormats.dayMonthYear);
                    }
                    // read viewModel.uiState.getValue().date.format(dateFormatDmy) ?: ""
                    viewModelUiStateDateFormatDmyToString = viewModelUiStateDateFormatDmyToString != null ? viewModelUiStateDateFormatDmyToString : "";
                    // read viewModel.uiState.getValue().typeOfService
                    viewModelUiStateTypeOfService = viewModelUiStateValue.typeOfService;
                }


                // read viewModel.uiState.getValue().date != null
                viewModelUiStateDateNotNull = (viewModelUiStateDate) != (null);
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelUiStateDateNotNull) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                // read viewModel.uiState.getValue().vehicle.registration
                viewModelUiStateVehicleRegistration = viewModelUiStateVehicle != null ? viewModelUiStateVehicle.getRegistration() : null;
                // read viewModel.uiState.getValue().serviceCenter.serviceCenterName
                viewModelUiStateServiceCenterServiceCenterName = viewModelUiStateServiceCenter != null ? viewModelUiStateServiceCenter.getServiceCenterName() : null;
                // read viewModel.uiState.getValue().typeOfService.description
                viewModelUiStateTypeOfServiceDescription = viewModelUiStateTypeOfService != null ? viewModelUiStateTypeOfService.getDescription() : null;
            // The date field's tint is black when a date is chosen and dark_red while it is
            // missing, resolved from the edit text's own resources.
            if(viewModelUiStateDateNotNull) {
                viewModelUiStateDateColor = androidx.databinding.ViewDataBinding.getColorFromResource(this.editText, R.color.black);
            } else {
                viewModelUiStateDateColor = androidx.databinding.ViewDataBinding.getColorFromResource(this.editText, R.color.dark_red);
            }
        } else {
            // These values are never read on this path, because the block that writes texts to the
            // views uses the same 0xd test; they are set only so each variable is assigned on
            // every path.
            viewModelUiStateTypeOfServiceDescription = null;
            viewModelUiStateVehicleRegistration = null;
            viewModelUiStateServiceCenterServiceCenterName = null;
            viewModelUiStateDateFormatDmyToString = null;
        }
        // Only a full rebind (the initial flags or invalidateAll) installs listeners. The vehicle,
        // service type and service center fields, whose taps open pickers, also get text selection
        // disabled.
        if ((dirtyFlags & 0x8L) != 0) {
            ViewBindingsKt.setThrottledClickListener(this.button, this.fieldHandler);
            ViewBindingsKt.setDebouncedClickListener(this.editText, this.textChangeHandler);
            BindingAdapters.setErrorCallback(this.editText1 , this.backListener, null);
            ViewBindingsKt.setThrottledClickListener(this.textInput, this.pickDrawable);
            ViewBindingsKt.disableTextSelection(this.textInput, true);
            ViewBindingsKt.setThrottledClickListener(this.textInput1, this.backDrawable);
            ViewBindingsKt.disableTextSelection(this.textInput1, true);
            BindingAdapters.setErrorCallback(this.textInput2 , this.clearListener, null);
            BindingAdapters.setErrorCallback(this.textInput3 , this.pickListener, null);
            ViewBindingsKt.setThrottledClickListener(this.textInput4, this.errorHandler);
            ViewBindingsKt.disableTextSelection(this.textInput4, true);
        }
        // The tint is applied only on API 21 and later. The texts are applied on every API level,
        // including null values, which BindingAdapters.setText receives as they are.
        if ((dirtyFlags & 0xdL) != 0) {
            // background tint needs API 21
            if (androidx.databinding.ViewDataBinding.SDK_INT >= 21) {
                this.editText.setBackgroundTintList(ColorStateList.valueOf(viewModelUiStateDateColor));
            }
            BindingAdapters.setText(this.editText, viewModelUiStateDateFormatDmyToString);
            BindingAdapters.setText(this.textInput, viewModelUiStateServiceCenterServiceCenterName);
            BindingAdapters.setText(this.textInput1, viewModelUiStateTypeOfServiceDescription);
            BindingAdapters.setText(this.textInput4, viewModelUiStateVehicleRegistration);
        }
    }
    // callback impls
    @Override
    public final void onError(int sourceId , java.lang.CharSequence message) {
        // localize variables for thread safety
        BookAServiceViewModel viewModel = this.viewModel;

        // Only IDs 3, 6 and 7 are text watchers; any other ID is ignored. The new text is pushed
        // unchanged into the matching flow, including null if that is what arrives.
        // 3 is the name field, 6 the email, 7 the notes.
        switch(sourceId) {
            case (3) : {
                if (viewModel != null) {
                    // A null message becomes "" before it reaches the listener; selectors 1 and 2
                    // tell BookAServiceInputListener which input changed.
                    new BookAServiceInputListener(viewModel, 1).invoke(message != null ? message : "");
                }
                break;
            }
            case (6) : {
                if (viewModel != null) {
                    new BookAServiceInputListener(viewModel, 2).invoke(message != null ? message : "");
                }
                break;
            }
            case (7) : {
                if (viewModel != null) {
                    BookAServiceVM current = viewModel.getCurrentState();
                    if (current != null) {
                        // Case 7 writes the state directly. Mask 0x1f7 is binary 111110111, whose
                        // only clear bit is bit 3, so copy$default takes the fourth argument (the
                        // message as a String, with null kept as null) and the other eight fields
                        // from current. No copy is made when the current state is null, and
                        // setValue must run on the main thread.
                        viewModel.getUiState().setValue(BookAServiceVM.copy$default(current, null, null, null, message != null ? message.toString() : null, null, null, null, null, null, 0x1f7));
                    }
                }
                break;
            }
        }
    }
    @Override
    public final void onClick(int sourceId) {
        // localize variables for thread safety
        BookAServiceFragment fragment = this.fragment;

        switch(sourceId) {
            case 1 : {
                if (fragment != null) {
                    // The picker's selected vehicle is reset to null before navigating, so the
                    // picker opens with no selection. The vehicle picker gets a title argument
                    // from R.string.Vehicle_list.
                    fragment.getPickerViewModel().getSelectedVehicle().setValue(null);
                    NavController executeBindingNavigationArgs = NavHostFragment.findNavController(fragment);
                    ActionOpenPickerVehicle fromOpenPickerDirections = new ActionOpenPickerVehicle();
                    StringRef title = ResourceStrings.fromRes(R.string.Vehicle_list, null);
                    fromOpenPickerDirections.arguments.put("title", title);
                    executeBindingNavigationArgs.navigate(fromOpenPickerDirections);
                }
                break;
            }
            case 2 : {
                if (fragment != null) {
                    BookAServiceViewModel model = fragment.getBookAServiceViewModel();
                    // mutableNavigation's current value decides whether service types are already
                    // loaded. A non-empty collection reuses getServiceTypes; null or empty shows a
                    // single LOADING status and starts the load job. Both paths then open the
                    // service type picker.
                    Collection navigationValue = (Collection) model.getMutableNavigation().getValue();
                    boolean hasItems = navigationValue != null && !navigationValue.isEmpty();
                    androidx.lifecycle.MutableLiveData mutableNavigation = model.getMutableNavigation();
                    if (hasItems) {
                        ArrayList services = model.getServiceTypes();
                        // clear the previous selection
                        Iterator iterator = services.iterator();
                        // Finds the first item flagged selected (index -1 if there is none) and
                        // replaces it with an unselected copy, so at most that one item is
                        // cleared.
                        int selectedIndex = 0;
                        while (true) {
                            if (!iterator.hasNext()) {
                                selectedIndex = -1;
                                break;
                            }
                            if (((ServiceTypeItem) iterator.next()).selected) {
                                break;
                            }
                            selectedIndex++;
                        }
                        if (selectedIndex != -1) {
                            services.set(selectedIndex, ServiceTypeItem.copyWithSelected((ServiceTypeItem) services.get(selectedIndex), false));
                        }
                        BookAServiceVM currentState = model.getCurrentState();
                        // Next, the first item whose serviceTypeId equals the state's
                        // typeOfService id is replaced by a selected copy. Example: [A selected,
                        // B, C], with the state holding C's id, ends as [A unselected, B, C
                        // selected]. When the state has no typeOfService, nothing is reselected.
                        if ((currentState != null ? currentState.typeOfService : null) != null) {
                            // select the item whose service type matches the current state
                            Iterator matchIterator = services.iterator();
                            int matchIndex = 0;
                            while (true) {
                                if (!matchIterator.hasNext()) {
                                    matchIndex = -1;
                                    break;
                                }
                                ServiceTypeItem item = (ServiceTypeItem) matchIterator.next();
                                BookAServiceVM state = model.getCurrentState();
                                ServiceTypeRes typeOfService;
                                if (state != null && (typeOfService = state.typeOfService) != null
                                        && item.serviceType.getServiceTypeId() == typeOfService.getServiceTypeId()) {
                                    break;
                                }
                                matchIndex++;
                            }
                            if (matchIndex != -1) {
                                services.set(matchIndex, ServiceTypeItem.copyWithSelected((ServiceTypeItem) services.get(matchIndex), true));
                            }
                        }
                        // Both values are posted, so observers see them on a later main-thread
                        // pass. The list posted is the same ArrayList edited in place above.
                        androidx.lifecycle.MutableLiveData mutableSelectedCenter = model.mutableSelectedCenter;
                        BookAServiceVM latestState = model.getCurrentState();
                        mutableSelectedCenter.postValue(latestState != null ? latestState.typeOfService : null);
                        mutableNavigation.postValue(services);
                    } else {
                        // setValue publishes the loading entry at once, before
                        // launchLoadDiagnosticTypes starts.
                        mutableNavigation.setValue(java.util.Collections.singletonList(new ErrorStatus(Status.LOADING, null, 4)));
                        LoadDiagnosticTypesJobKt.launchLoadDiagnosticTypes(model);
                    }
                    NavHostFragment.findNavController(fragment).navigate(R.id.action_open_picker_service_type, null);
                }
                break;
            }
            case 4 : {
                if (fragment != null) {
                    // Service centers need a location. When getLocation has a value, centers are
                    // fetched for it before the center picker opens.
                    Location value = fragment.getBookAServiceViewModel().getLocation().getValue();
                    if (value != null) {
                        fragment.getBookAServiceViewModel().fetchServiceCenters(value);
                        NavHostFragment.findNavController(fragment).navigate(R.id.action_open_picker_service_center, null);
                    } else {
                        // no location yet: tell the user it is still being detected
                        InfoDialog infoDialog = new InfoDialog();
                        FragmentManager parentFragmentManager = fragment.getParentFragmentManager();
                        String fragmentLocationErrorDialogTag = fragment.getLocationErrorDialogTag();
                        InfoDialog dialog = infoDialog.prepare(parentFragmentManager, fragmentLocationErrorDialogTag);
                        dialog.setTitle(new StringRef(Integer.valueOf(R.string.location), null, null, null, null, null));
                        InfoDialog.putDefaultStyle(dialog);
                        // The dialog uses the parent fragment manager and the same tag for prepare
                        // and show, has auto-cancel turned off and has a single OK button.
                        dialog.setAutoCancel(false);
                        dialog.setMessage(new StringRef(null, fragment.getString(R.string.global_location_detecting), null, null, null, null));
                        dialog.setFirstButtonText(new StringRef(Integer.valueOf(R.string.Ok), null, null, null, null, null));
                        dialog.setBtnsAllCaps(true);
                        FragmentManager parentFragmentManager1 = fragment.getParentFragmentManager();
                        dialog.show(parentFragmentManager1, fragmentLocationErrorDialogTag);
                    }
                }
                break;
            }
            case 5 : {
                if (fragment != null) {
                    com.google.android.material.datepicker.MaterialDatePicker fragmentDatePicker = fragment.findDatePicker();
                    FragmentManager fragmentParentFragmentManager = fragment.getParentFragmentManager();
                    BookAServiceActions onDateSelected = new BookAServiceActions(fragment, 3);
                    // BookAServiceActions built with 3 attaches the listener that receives the
                    // chosen date; a picker already on screen is not shown twice.
                    onDateSelected.invoke();
                    if (!fragmentDatePicker.isAdded()) {
                        fragmentDatePicker.show(fragmentParentFragmentManager, fragment.getDatePickerTag());
                    }
                }
                break;
            }
            case 8 : {
                if (fragment != null) {
                    BookAServiceViewModel model = fragment.getBookAServiceViewModel();
                    // Submission launches only when a current state exists; with a null state the
                    // tap does nothing.
                    BookAServiceVM currentState = model.getCurrentState();
                    if (currentState != null) {
                        BookServiceSubmitJobKt.launchSubmitBookService(model, currentState);
                    }
                }
                break;
            }
        }
    }

}
