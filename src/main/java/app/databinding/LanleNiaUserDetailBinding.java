/*
 * Wires a scrollable licence-renewal form of nine edit views to a LicensesUserDetailViewModel,
 * whose user-details LiveData supplies every displayed value. Data runs in a loop: the LiveData is
 * observed as local field 0, each change sets dirty bit 1 and schedules executeBindings, and that
 * pass writes text, stars and error state back to the views. Typed text returns through eight
 * ErrorCallbackHolder ids into onError, which hands it to a UserDetailFieldUpdater for one detail
 * index. Two ClickDispatcher ids reach onClick, which needs mUiState to be the owning fragment.
 * All binding state lives in mDirtyFlags, guarded by this object's lock.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import app.async.BindingAdapters;
import app.listeners.ClickDispatcher;
import app.listeners.ClickHandler;
import app.listeners.ErrorCallback;
import app.listeners.ErrorCallbackHolder;
import androidx.core.content.ContextCompat;
import androidx.navigation.fragment.NavHostFragment;
import app.common.ViewBindingsKt;

import com.syleno.enduser.network.apimodel.license.LicenseProvincesRes;
import com.syleno.enduser.ui.screens.licenses.renewal.LicensesRenewalViewModel;
import com.syleno.enduser.ui.screens.licenses.renewal.user_detail.LicencesUserDetails;
import com.syleno.enduser.ui.screens.licenses.renewal.user_detail.LicensesRenewalUserDetailFragment;
import com.syleno.enduser.ui.screens.licenses.renewal.user_detail.LicensesUserDetailViewModel;
import com.syleno.mantelematics.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import lanlenia.UserDetailFieldUpdater;

import lanlenia.AddToBasketActionKt;
import lanlenia.LicenseUserDetailState;
import lanlenia.RenewalDialogAction;

/**
 * Binding for the licence renewal user detail form. Text edits are pushed into the detail view
 * model as the user types. The submit button and one field raise clicks handled in
 * onCallbackClick. Error states and required-field stars are recomputed in executeBindings().
 */
public final class LanleNiaUserDetailBinding extends LicensesUserDetailBinding implements ErrorCallback, ClickHandler {
    /**
     * Each holder carries the id that onError or onClick switches on: ids 1 to 8 route text into
     * onError and ids 9 and 10 route clicks into onClick. A field's number is not its id;
     * mCallback6, for example, is id 2.
     */
    public final ErrorCallbackHolder mCallback10;
    public final ErrorCallbackHolder mCallback11;
    public final ErrorCallbackHolder mCallback12;
    public final ErrorCallbackHolder mCallback13;
    public final ClickDispatcher mCallback14;
    public final ClickDispatcher mCallback15;
    public final ErrorCallbackHolder mCallback6;
    public final ErrorCallbackHolder mCallback7;
    public final ErrorCallbackHolder mCallback8;
    public final ErrorCallbackHolder mCallback9;
    /**
     * Starts with every bit set; the constructor's call to invalidateAll() replaces this with 8 before any
     * binding pass.
     */
    public long mDirtyFlags = -1L;
    /**
     * Covers views without binding expressions, putting them in slots 13 to 21 of the 22-slot
     * array; those slots are located but never passed on or stored.
     */
    public static final SparseIntArray VIEW_ID_MAP;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sparseIntArray.put(R.id.tv_lic_renewal, 13);
        sparseIntArray.put(R.id.til_lic_name, 14);
        sparseIntArray.put(R.id.til_lic_complex, 15);
        sparseIntArray.put(R.id.til_lic_street_address, 16);
        sparseIntArray.put(R.id.til_suburb, 17);
        sparseIntArray.put(R.id.til_lic_postal_code, 18);
        sparseIntArray.put(R.id.til_lic_town_city, 19);
        sparseIntArray.put(R.id.til_lic_province, 20);
        sparseIntArray.put(R.id.btn_submit_space, 21);
        VIEW_ID_MAP = sparseIntArray;
    }

    public LanleNiaUserDetailBinding(View view) {
        this(view, ViewDataBinding.mapBindings(view, 22, null, VIEW_ID_MAP));
    }

    private LanleNiaUserDetailBinding(View view, Object[] objArr) {

        // Slot order decides which view lands in which superclass field: slot 12 is the submit
        // button, slots 1, 3 and 5 to 11 are edit views, slots 2 and 4 the two TextInputLayouts,
        // and slot 0 the NestedScrollView root.
        super(null, view, (MaterialButton) objArr[12], (TextInputEditText) objArr[6], (TextInputEditText) objArr[3], (TextInputEditText) objArr[5], (TextInputEditText) objArr[1], (TextInputEditText) objArr[9], (TextInputEditText) objArr[11], (TextInputEditText) objArr[7], (TextInputEditText) objArr[10], (TextInputEditText) objArr[8], (TextInputLayout) objArr[2], (TextInputLayout) objArr[4]);
        this.btnSubmit.setTag(null);
        this.etEmail.setTag(null);
        this.etMobile.setTag(null);
        this.etName.setTag(null);
        this.etStreetAddress.setTag(null);
        this.etTownCity.setTag(null);
        this.etPostalCode.setTag(null);
        this.etSuburb.setTag(null);
        this.etProvince.setTag(null);
        this.etPrefix.setTag(null);
        ((NestedScrollView) objArr[0]).setTag(null);
        this.tilEmail.setTag(null);
        this.tilMobile.setTag(null);
        // Storing the binding under R.id.dataBinding lets it be looked up again from the root
        // view.
        view.setTag(R.id.dataBinding, this);
        // Ids must match the cases in onError and onClick; for example id 1 reaches case 1, which
        // updates detail index 0.
        this.mCallback10 = new ErrorCallbackHolder(this, 1);
        this.mCallback11 = new ErrorCallbackHolder(this, 7);
        this.mCallback12 = new ErrorCallbackHolder(this, 8);
        this.mCallback13 = new ErrorCallbackHolder(this, 6);
        this.mCallback14 = new ClickDispatcher(9, 0, this);
        this.mCallback15 = new ClickDispatcher(10, 0, this);
        this.mCallback6 = new ErrorCallbackHolder(this, 2);
        this.mCallback7 = new ErrorCallbackHolder(this, 3);
        this.mCallback8 = new ErrorCallbackHolder(this, 4);
        this.mCallback9 = new ErrorCallbackHolder(this, 5);
        // Comes after all ten callbacks are built, because the full pass it schedules under bit 8
        // hands them to the views.
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int i, int i2, Object obj) {
        boolean changed = false;
        // Only the pair (0, 0) counts: the first argument must be local field 0, the LiveData
        // registered in executeBindings, and the second must also be 0. Anything else returns
        // false, so no rebind is requested.
        if (i != 0) {
            return false;
        }
        // Local field 0 is the user details LiveData
        if (i2 == 0) {
            synchronized (this) {
                // Bit 1 is inside mask 13, so the next pass re-reads every detail value.
                this.mDirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void setUiState(LicenseUserDetailState licenseUserDetailState) {
        this.mUiState = licenseUserDetailState;
        synchronized (this) {
            // Bit 2 lies outside mask 13 (1 + 4 + 8), so a new state alone reruns none of the view
            // updates; onClick reads mUiState directly when a click arrives.
            this.mDirtyFlags |= 2L;
        }
        // Tells registered property callbacks that property id 9 changed; requestRebind then
        // schedules a pass.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public final void onClick(int i) {
        LicensesRenewalViewModel licensesRenewalViewModel;
        LicensesUserDetailViewModel licensesUserDetailViewModel;
        // Id 9 comes from the debounced listener on etPostalCode and id 10 from the throttled
        // listener on btnSubmit. Both do nothing while mUiState is null, and both cast it to
        // LicensesRenewalUserDetailFragment, so the state object must be that fragment or the cast
        // throws ClassCastException.
        if (i == 9) {
            LicenseUserDetailState licenseUserDetailState = this.mUiState;
            if (licenseUserDetailState != null) {
                LicensesRenewalUserDetailFragment licensesRenewalUserDetailFragment = (LicensesRenewalUserDetailFragment) licenseUserDetailState;
                // findNavController needs the fragment to sit inside a navigation host when the
                // click arrives, or it throws IllegalStateException.
                NavHostFragment.findNavController(licensesRenewalUserDetailFragment).navigate(new RenewalDialogAction());
            }
        } else if (i == 10) {
            LicenseUserDetailState licenseUserDetailState = this.mUiState;
            if (licenseUserDetailState != null) {
                LicensesRenewalUserDetailFragment licensesRenewalUserDetailFragment2 = (LicensesRenewalUserDetailFragment) licenseUserDetailState;
                licensesUserDetailViewModel = licensesRenewalUserDetailFragment2.getUserDetailViewModel();
                // getValue() is null while the renewal LiveData holds nothing, and that null is
                // passed on unchanged.
                licensesRenewalViewModel = licensesRenewalUserDetailFragment2.getRenewalViewModel().getValue();
                AddToBasketActionKt.launchAddToBasket(licensesUserDetailViewModel, licensesRenewalViewModel);
            }
        }
    }

    @Override
    public final void onError(int i, CharSequence charSequence) {
        // Every case treats charSequence as the current text of one edit view. The id picks a
        // detail index (1→0, 2→7, 3→1, 4→2, 5→3, 6→4, 7→5, 8→6), and String.valueOf turns a null
        // charSequence into the text "null". Nothing happens while mViewModel is null or for an
        // unknown id.
        switch (i) {
            // Id 1 comes from etStreetAddress, which executeBindings fills with the name value.
            case 1: {
                LicensesUserDetailViewModel licensesUserDetailViewModel = this.mViewModel;
                if (licensesUserDetailViewModel != null) {
                    // The typed text replaces this field of the form's details.
                    UserDetailFieldUpdater nameFlow = new UserDetailFieldUpdater(licensesUserDetailViewModel, 0);
                    if (nameFlow != null) {
                        String.valueOf(charSequence);
                        nameFlow.invoke(String.valueOf(charSequence));
                    }
                }
                break;
            }
            // Id 2 comes from etMobile, which shows the email value.
            case 2: {
                LicensesUserDetailViewModel licensesUserDetailViewModel2 = this.mViewModel;
                if (licensesUserDetailViewModel2 != null) {
                    // The typed text replaces this field of the form's details.
                    UserDetailFieldUpdater emailFlow = new UserDetailFieldUpdater(licensesUserDetailViewModel2, 7);
                    if (emailFlow != null) {
                        String.valueOf(charSequence);
                        emailFlow.invoke(String.valueOf(charSequence));
                    }
                }
                break;
            }
            // Id 3 comes from etName, which shows the mobile number.
            case 3: {
                LicensesUserDetailViewModel licensesUserDetailViewModel3 = this.mViewModel;
                if (licensesUserDetailViewModel3 != null) {
                    // The typed text replaces this field of the form's details.
                    UserDetailFieldUpdater mobileNumberFlow = new UserDetailFieldUpdater(licensesUserDetailViewModel3, 1);
                    if (mobileNumberFlow != null) {
                        String.valueOf(charSequence);
                        mobileNumberFlow.invoke(String.valueOf(charSequence));
                    }
                }
                break;
            }
            // Id 4 comes from etEmail, which shows the complex or building value.
            case 4: {
                LicensesUserDetailViewModel licensesUserDetailViewModel4 = this.mViewModel;
                if (licensesUserDetailViewModel4 != null) {
                    // The typed text replaces this field of the form's details.
                    UserDetailFieldUpdater complexFlow = new UserDetailFieldUpdater(licensesUserDetailViewModel4, 2);
                    if (complexFlow != null) {
                        String.valueOf(charSequence);
                        complexFlow.invoke(String.valueOf(charSequence));
                    }
                }
                break;
            }
            // Id 5 comes from etSuburb, which shows the street address.
            case 5: {
                LicensesUserDetailViewModel licensesUserDetailViewModel5 = this.mViewModel;
                if (licensesUserDetailViewModel5 != null) {
                    // The typed text replaces this field of the form's details.
                    UserDetailFieldUpdater streetAddressFlow = new UserDetailFieldUpdater(licensesUserDetailViewModel5, 3);
                    if (streetAddressFlow != null) {
                        String.valueOf(charSequence);
                        streetAddressFlow.invoke(String.valueOf(charSequence));
                    }
                }
                break;
            }
            // Id 6 comes from etPrefix, which shows the suburb.
            case 6: {
                LicensesUserDetailViewModel licensesUserDetailViewModel6 = this.mViewModel;
                if (licensesUserDetailViewModel6 != null) {
                    // The typed text replaces this field of the form's details.
                    UserDetailFieldUpdater suburbFlow = new UserDetailFieldUpdater(licensesUserDetailViewModel6, 4);
                    if (suburbFlow != null) {
                        String.valueOf(charSequence);
                        suburbFlow.invoke(String.valueOf(charSequence));
                    }
                }
                break;
            }
            // Id 7 comes from etTownCity, which shows the postal code.
            case 7: {
                LicensesUserDetailViewModel licensesUserDetailViewModel7 = this.mViewModel;
                if (licensesUserDetailViewModel7 != null) {
                    // The typed text replaces this field of the form's details.
                    UserDetailFieldUpdater postalCodeFlow = new UserDetailFieldUpdater(licensesUserDetailViewModel7, 5);
                    if (postalCodeFlow != null) {
                        String.valueOf(charSequence);
                        postalCodeFlow.invoke(String.valueOf(charSequence));
                    }
                }
                break;
            }
            // Id 8 comes from etProvince, which shows the city or town.
            case 8: {
                LicensesUserDetailViewModel licensesUserDetailViewModel8 = this.mViewModel;
                if (licensesUserDetailViewModel8 != null) {
                    // The typed text replaces this field of the form's details.
                    UserDetailFieldUpdater townCityFlow = new UserDetailFieldUpdater(licensesUserDetailViewModel8, 6);
                    if (townCityFlow != null) {
                        String.valueOf(charSequence);
                        townCityFlow.invoke(String.valueOf(charSequence));
                    }
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public final void executeBindings() {
        // Bit 1 is a LiveData change, 2 a new mUiState, 4 a bit in mask 13 that no method in this
        // class sets, and 8 the full pass from invalidateAll. Mask 13 decides whether view values
        // are rewritten; bit 8 alone also attaches listeners. Bits from 16 upward are added to the
        // local copy j during the pass to record each empty or invalid choice, and are never
        // stored back.
        long j;
        synchronized (this) {
            // Flags are read and cleared together under the lock, so a change that lands during
            // the pass sets fresh bits and causes another pass instead of being lost.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        LicensesUserDetailViewModel licensesUserDetailViewModel = this.mViewModel;
        long dirtyDetails = j & 13L;
        boolean mobileInvalid;
        boolean emailEmpty;
        boolean emailInvalid;
        Drawable nameStar;
        Drawable provinceStar;
        String provinceDescription;
        Drawable suburbStar;
        int emailError;
        Drawable complexStar;
        Drawable streetAddressStar;
        Drawable townCityStar;
        Drawable emailStar;
        boolean mobileEmpty;
        Drawable mobileStar;
        Drawable postalCodeStar;
        String mobilePrefix;
        int mobileError;
        if (dirtyDetails != 0L) {
            MutableLiveData userDetails = licensesUserDetailViewModel != null ? licensesUserDetailViewModel.getUserDetails() : null;
            // Registering on every pass moves the observer to the current view model's LiveData,
            // or drops it when either is null; later changes arrive as onFieldChange(0, 0, ...).
            updateLiveDataRegistration(0, userDetails);
            LicencesUserDetails value = userDetails != null ? (LicencesUserDetails) userDetails.getValue() : null;
            String complex;
            LicenseProvincesRes province;
            boolean isMobileNumberValid;
            String streetAddress;
            String townCity;
            boolean isEmailValid;
            String mobileNumber;
            String name;
            String suburb;
            String email;
            String postalCode;
            if (value != null) {
                mobilePrefix = value.getPhoneNumberCountryPrefix();
                complex = value.getComplexOrBuilding();
                String emailValue = value.getEmail();
                boolean noEmail = emailValue == null || emailValue.length() == 0;
                // -1 is the no-error value. mobileError changes only when a number is present and
                // fails validation: "12" judged invalid gets the phone message, while "" keeps -1.
                mobileError = -1;
                // An empty email shows no error, only the required-field star
                emailError = noEmail || value.isEmailValid() ? -1 : R.string.Please_enter_valid_email;
                province = value.getProvince();
                isMobileNumberValid = value.isPhoneNumberValid();
                email = value.getEmail();
                streetAddress = value.getStreetAddress();
                townCity = value.getCityOrTown();
                isEmailValid = value.isEmailValid();
                mobileNumber = value.getMobileNumber();
                name = value.getName();
                suburb = value.getSuburb();
                postalCode = value.getPostalCode();
                if (mobileNumber != null && mobileNumber.length() != 0 && !value.isPhoneNumberValid()) {
                    mobileError = R.string.Please_enter_valid_phone_number;
                }
            } else {
                // With no details every text is cleared, both error ids become 0 rather than -1,
                // and the valid flags are false; the empty checks also come out true, so both
                // error displays end up disabled.
                postalCode = null;
                streetAddress = null;
                townCity = null;
                isEmailValid = false;
                mobilePrefix = null;
                complex = null;
                mobileNumber = null;
                name = null;
                province = null;
                suburb = null;
                emailError = 0;
                mobileError = 0;
                isMobileNumberValid = false;
                email = null;
            }
            boolean complexEmpty = TextUtils.isEmpty(complex);
            mobileInvalid = !isMobileNumberValid;
            emailEmpty = TextUtils.isEmpty(email);
            boolean streetAddressEmpty = TextUtils.isEmpty(streetAddress);
            boolean townCityEmpty = TextUtils.isEmpty(townCity);
            emailInvalid = !isEmailValid;
            mobileEmpty = TextUtils.isEmpty(mobileNumber);
            boolean nameEmpty = TextUtils.isEmpty(name);
            boolean suburbEmpty = TextUtils.isEmpty(suburb);
            boolean postalCodeEmpty = TextUtils.isEmpty(postalCode);
            if (dirtyDetails != 0L) {
                // Of the bits added from here on, only 131072 (mobile invalid) and 32768 (email
                // invalid) are read later; 65536 and 16384 mark the valid cases.
                j |= mobileInvalid ? 131072L : 65536L;
            }
            if ((j & 13L) != 0L) {
                j |= emailInvalid ? 32768L : 16384L;
            }
            if (province != null) {
                provinceDescription = province.getDescription();
            } else {
                provinceDescription = null;
            }
            boolean provinceEmpty = TextUtils.isEmpty(provinceDescription);
            if ((j & 13L) != 0L) {
                j |= complexEmpty ? 32L : 16L;
            }
            if ((j & 13L) != 0L) {
                j |= emailEmpty ? 512L : 256L;
            }
            if ((j & 13L) != 0L) {
                j |= streetAddressEmpty ? 128L : 64L;
            }
            if ((j & 13L) != 0L) {
                j |= townCityEmpty ? 8192L : 4096L;
            }
            if ((j & 13L) != 0L) {
                j |= mobileEmpty ? 2048L : 1024L;
            }
            if ((j & 13L) != 0L) {
                j |= nameEmpty ? 2097152L : 1048576L;
            }
            if ((j & 13L) != 0L) {
                j |= suburbEmpty ? 524288L : 262144L;
            }
            if ((j & 13L) != 0L) {
                j |= postalCodeEmpty ? 8388608L : 4194304L;
            }
            // The held details go back into their fields, as when the view is made again on the
            // return from the province picker (the fields have no ids to restore their own text).
            BindingAdapters.setTextValue(this.etStreetAddress, name);
            BindingAdapters.setTextValue(this.etName, mobileNumber);
            BindingAdapters.setTextValue(this.etEmail, complex);
            BindingAdapters.setTextValue(this.etSuburb, streetAddress);
            BindingAdapters.setTextValue(this.etPrefix, suburb);
            BindingAdapters.setTextValue(this.etTownCity, postalCode);
            BindingAdapters.setTextValue(this.etProvince, townCity);
            BindingAdapters.setTextValue(this.etMobile, email);
            // Empty required fields get a star icon
            complexStar = complexEmpty ? ContextCompat.getDrawable(this.etEmail.getContext(), R.drawable.ic_star) : null;
            emailStar = emailEmpty ? ContextCompat.getDrawable(this.etMobile.getContext(), R.drawable.ic_star) : null;
            streetAddressStar = streetAddressEmpty ? ContextCompat.getDrawable(this.etSuburb.getContext(), R.drawable.ic_star) : null;
            townCityStar = townCityEmpty ? ContextCompat.getDrawable(this.etProvince.getContext(), R.drawable.ic_star) : null;
            mobileStar = mobileEmpty ? ContextCompat.getDrawable(this.etName.getContext(), R.drawable.ic_star) : null;
            nameStar = nameEmpty ? ContextCompat.getDrawable(this.etStreetAddress.getContext(), R.drawable.ic_star) : null;
            suburbStar = suburbEmpty ? ContextCompat.getDrawable(this.etPrefix.getContext(), R.drawable.ic_star) : null;
            postalCodeStar = postalCodeEmpty ? ContextCompat.getDrawable(this.etTownCity.getContext(), R.drawable.ic_star) : null;
            // Province emptiness is judged on the description text, so a province object with an
            // empty description still earns a star.
            j = (j & 13L) != 0L ? j | (provinceEmpty ? 33554432L : 16777216L) : j;
            provinceStar = provinceEmpty ? ContextCompat.getDrawable(this.etPostalCode.getContext(), R.drawable.ic_star) : null;
        } else {
            postalCodeStar = null;
            mobileEmpty = false;
            mobileStar = null;
            emailStar = null;
            mobileError = 0;
            emailEmpty = false;
            mobilePrefix = null;
            nameStar = null;
            emailError = 0;
            provinceDescription = null;
            streetAddressStar = null;
            townCityStar = null;
            provinceStar = null;
            suburbStar = null;
            mobileInvalid = false;
            emailInvalid = false;
            complexStar = null;
        }
        // Worked case: an email "a@" that is not valid sets bit 32768 and is not empty, so this is
        // true. An empty email gives false even when isEmailValid is false.
        boolean emailErrorEnabled = (j & 32768L) != 0L ? !emailEmpty : false;
        // True only when bit 131072 marks the mobile number invalid and the number has text.
        boolean mobileNotEmpty = (j & 131072L) != 0L ? !mobileEmpty : false;
        long dirtyBindings = j & 13L;
        boolean mobileErrorEnabled;
        if (dirtyBindings != 0L) {
            if (!emailInvalid) {
                emailErrorEnabled = false;
            }
            // Both conditions, invalid and non-empty, must hold for either error to show.
            mobileErrorEnabled = mobileInvalid ? mobileNotEmpty : false;
        } else {
            mobileErrorEnabled = false;
            emailErrorEnabled = false;
        }
        // Listeners are attached only on the pass after invalidateAll(), not on every data change.
        if ((j & 8L) != 0L) {
            // Submit gets a throttled listener carrying id 10. etPostalCode, which shows the
            // province description, is made non-selectable and gets a debounced listener carrying
            // id 9.
            ViewBindingsKt.setThrottledClickListener(this.btnSubmit, this.mCallback15);
            // Every other edit view gets its ErrorCallbackHolder, tying it to one onError id; the
            // third argument is null throughout.
            BindingAdapters.setErrorCallback(this.etEmail, this.mCallback8, null);
            BindingAdapters.setErrorCallback(this.etMobile, this.mCallback6, null);
            BindingAdapters.setErrorCallback(this.etName, this.mCallback7, null);
            BindingAdapters.setErrorCallback(this.etStreetAddress, this.mCallback10, null);
            BindingAdapters.setErrorCallback(this.etTownCity, this.mCallback11, null);
            ViewBindingsKt.disableTextSelection(this.etPostalCode, Boolean.TRUE);
            ViewBindingsKt.setDebouncedClickListener(this.etPostalCode, this.mCallback14);
            BindingAdapters.setErrorCallback(this.etSuburb, this.mCallback9, null);
            BindingAdapters.setErrorCallback(this.etProvince, this.mCallback12, null);
            BindingAdapters.setErrorCallback(this.etPrefix, this.mCallback13, null);
        }
        if (dirtyBindings != 0L) {
            // Each edit view gets its star (null when filled) and the dark_red colour. Only
            // etName, the mobile number view, also gets mobilePrefix, the country prefix read from
            // the details.
            ViewBindingsKt.setupFocusBehavior(this.etEmail, complexStar, ViewDataBinding.getColorFromResource(this.etEmail, R.color.dark_red), null, null, null);
            ViewBindingsKt.setupFocusBehavior(this.etMobile, emailStar, ViewDataBinding.getColorFromResource(this.etMobile, R.color.dark_red), null, null, null);
            ViewBindingsKt.setupFocusBehavior(this.etName, mobileStar, ViewDataBinding.getColorFromResource(this.etName, R.color.dark_red), null, null, mobilePrefix);
            ViewBindingsKt.setupFocusBehavior(this.etStreetAddress, nameStar, ViewDataBinding.getColorFromResource(this.etStreetAddress, R.color.dark_red), null, null, null);
            ViewBindingsKt.setupFocusBehavior(this.etTownCity, postalCodeStar, ViewDataBinding.getColorFromResource(this.etTownCity, R.color.dark_red), null, null, null);
            // etPostalCode shows the province description rather than typed text, and only it gets
            // the black colour and the right-arrow drawable.
            BindingAdapters.setTextValue(this.etPostalCode, provinceDescription);
            ViewBindingsKt.setupFocusBehavior(this.etPostalCode, provinceStar, ViewDataBinding.getColorFromResource(this.etPostalCode, R.color.dark_red),
                    ViewDataBinding.getColorFromResource(this.etPostalCode, R.color.black), ContextCompat.getDrawable(this.etPostalCode.getContext(), R.drawable.ic_arow_right),
                    null);
            ViewBindingsKt.setupFocusBehavior(this.etSuburb, streetAddressStar, ViewDataBinding.getColorFromResource(this.etSuburb, R.color.dark_red), null, null, null);
            ViewBindingsKt.setupFocusBehavior(this.etProvince, townCityStar, ViewDataBinding.getColorFromResource(this.etProvince, R.color.dark_red), null, null, null);
            ViewBindingsKt.setupFocusBehavior(this.etPrefix, suburbStar, ViewDataBinding.getColorFromResource(this.etPrefix, R.color.dark_red), null, null, null);
            // Each layout's enabled flag and message move together: enabled follows
            // invalid-and-non-empty, and the message id is the string, -1, or 0 when there are no
            // details.
            this.tilEmail.setErrorEnabled(emailErrorEnabled);
            ViewBindingsKt.setErrorFromResources(this.tilEmail, emailError, null, null);
            this.tilMobile.setErrorEnabled(mobileErrorEnabled);
            ViewBindingsKt.setErrorFromResources(this.tilMobile, mobileError, null, null);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // True while any stored bit is set, that is, while a LiveData change, a new state or a
        // full pass has not yet been bound.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replacing the word with 8, rather than adding to it, still covers mask 13, so the
            // scheduled pass rewrites every value and also attaches the listeners.
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(Object obj) {
        // Returns false for every object, so generic variable setting binds nothing; mUiState
        // changes only through setUiState.
        return false;
    }
}
