/*
 * Binds the login layout to a LoginViewModel and a LoginState. Five LiveData values from the view
 * model are registered under indices 0 to 4. When one changes, onFieldChange sets its dirty bit,
 * and the next executeBindings() recomputes only the values whose mask meets a dirty bit, then
 * pushes them to the views. Click and text listeners are attached only on a pass that follows
 * invalidateAll(). Clicks reach onClick(int), which reads loginState and acts through it as a
 * LoginFragment.
 */
package app.databinding;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;

import app.async.BindingAdapters;
import app.bridge.ViewCompatUtil;
import app.common.ViewBindingsKt;
import androidx.core.content.ContextCompat;
import app.country.select.CountrySelectionDialog;
import app.forms.LoginFragment;
import app.forms.LoginForm;
import app.forms.LoginFocusListener;
import app.forms.LoginState;
import app.listeners.ClickDispatcher;
import app.listeners.ClickHandler;
import app.ui.navigation.Navigator;
import app.util2.AnalyticsTracker;
import app.views.CheckBoxBindings;
import ui.base.dialog.BaseBindingDialogFragment;

import com.syleno.enduser.data.country.Country;
import com.syleno.enduser.ui.screens.auth.login.LoginViewModel;
import com.syleno.enduser.ui.screens.auth.signup.SignUpActivity;
import com.syleno.mantelematics.R;
import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class LoginBinding2 extends LoginBindingBase implements ClickHandler {
    /**
     * Assigns array slots 13 to 22 to views that carry no expressions. Slots 0 to 12 are filled by
     * mapBindings from the layout's own binding tags, which the constructor clears with
     * setTag(null).
     */
    public static final SparseIntArray loginIds = new SparseIntArray();

    /**
     * Each dispatcher is built with a first argument from 1 to 5 that matches a sourceId case in
     * onClick(int). The field names do not match the actions those cases perform.
     */
    public final ClickDispatcher countryListener;
    public final ClickDispatcher signUpListener;
    public final ClickDispatcher rememberMeListener;
    public final ClickDispatcher focusListenerUnused;
    public final ClickDispatcher loginListener;

    /**
     * These four listeners are attached as text-changed listeners to the username, password,
     * confirm and phone fields during executeBindings().
     */
    public final LoginTextListener passwordToggleListener = new LoginTextListener(this, 0);
    public final LoginTextListener subuserLoginClick = new LoginTextListener(this, 1);
    public final LoginTextListener forgotPasswordClick = new LoginTextListener(this, 2);
    public final LoginTextListener countryClick = new LoginTextListener(this, 3);
    /**
     * Created lazily on the first pass that has a view model, then reused. Each such pass points
     * its b field at the current view model.
     */
    public LoginFocusListener focusListener;
    /**
     * Bits are 0x1 signUpHidden, 0x2 disclaimerRequired, 0x4 countrySelectable, 0x8 loginForm,
     * 0x10 usernameHidden and 0x20 loginState, plus 0x80 set by invalidateAll(). The starting -1 is replaced
     * with 0x80 by the constructor's invalidateAll().
     */
    public long dirtyFlags = -1L;

    static {
        loginIds.put(R.id.toolbar, 13);
        loginIds.put(R.id.iv_logo, 14);
        loginIds.put(R.id.tab_layout, 15);
        loginIds.put(R.id.admin_login, 16);
        loginIds.put(R.id.subuser_login, 17);
        loginIds.put(R.id.scroll_container, 18);
        loginIds.put(R.id.account_layout, 19);
        loginIds.put(R.id.passwordContainer, 20);
        loginIds.put(R.id.password_layout, 21);
        loginIds.put(R.id.country_layout, 22);
    }

    public LoginBinding2(View view) {
        // The array size 23 must be one more than the highest slot, 22.
        this(view, ViewDataBinding.mapBindings(view, 23, null, loginIds));
    }

    /**
     * The casts depend on the layout: slot 0 must be a ConstraintLayout, slot 8 an
     * AppCompatButton, and so on. A mismatch throws ClassCastException at construction.
     */
    private LoginBinding2(View view, Object[] bindings) {
        super(
                null,
                view,
                (AppCompatButton) bindings[8],
                (AppCompatTextView) bindings[10],
                (AppCompatCheckBox) bindings[7],
                (TextInputEditText) bindings[1],
                (TextInputEditText) bindings[4],
                (TextInputEditText) bindings[3],
                (AppCompatTextView) bindings[9],
                (ConstraintLayout) bindings[0],
                (Group) bindings[11],
                (TabLayout) bindings[15],
                (Toolbar) bindings[13],
                (TextInputEditText) bindings[6],
                (AppCompatTextView) bindings[5],
                (TextInputLayout) bindings[2]);
        TextInputLayout accountLayout = (TextInputLayout) bindings[19];
        TabItem adminLoginTab = (TabItem) bindings[16];
        AppCompatButton loginButtonView = (AppCompatButton) bindings[8];
        AppCompatTextView titleTextView = (AppCompatTextView) bindings[10];
        AppCompatCheckBox rememberBox = (AppCompatCheckBox) bindings[7];
        TextInputLayout countryLayout = (TextInputLayout) bindings[22];
        TextInputEditText usernameInput = (TextInputEditText) bindings[1];
        TextInputEditText passwordInput = (TextInputEditText) bindings[4];
        TextInputEditText confirmInput = (TextInputEditText) bindings[3];
        AppCompatImageView logoView = (AppCompatImageView) bindings[14];
        AppCompatTextView forgotPasswordView = (AppCompatTextView) bindings[9];
        ConstraintLayout rootView = (ConstraintLayout) bindings[0];
        RelativeLayout passwordContainer = (RelativeLayout) bindings[20];
        TextInputLayout passwordLayout = (TextInputLayout) bindings[21];
        Group optionsGroupView = (Group) bindings[11];
        NestedScrollView scrollContainer = (NestedScrollView) bindings[18];
        TabItem subuserLoginTab = (TabItem) bindings[17];
        this.loginButton.setTag(null);
        this.titleText.setTag(null);
        this.rememberCheckBox.setTag(null);
        this.usernameEditText.setTag(null);
        this.passwordEditText.setTag(null);
        this.confirmEditText.setTag(null);
        this.forgotPasswordText.setTag(null);
        this.rootLayout.setTag(null);
        // Slot 12 is bound only when mapBindings found a view for it. If it is left null, the
        // included view is skipped.
        Object includedView = bindings[12];
        if (includedView != null) {
            ViewCompatUtil.bind(((View) includedView));
        }
        this.optionsGroup.setTag(null);
        this.phoneEditText.setTag(null);
        this.errorText.setTag(null);
        this.usernameLayout.setTag(null);
        // Tags the root with this binding under R.id.dataBinding so the binding can be found from
        // the view.
        view.setTag(R.id.dataBinding, this);
        // The dispatchers are created after the super call and before invalidateAll(). The first
        // pass that attaches them runs after invalidateAll(), so they already exist by then.
        this.countryListener = new ClickDispatcher(4, 0, this);
        this.signUpListener = new ClickDispatcher(1, 0, this);
        this.rememberMeListener = new ClickDispatcher(5, 0, this);
        this.focusListenerUnused = new ClickDispatcher(2, 0, this);
        this.loginListener = new ClickDispatcher(3, 0, this);
        // Sets only 0x80. Every mask in executeBindings() includes 0x80, so the next pass attaches listeners and
        // computes every value.
        this.invalidateAll();
    }

    /**
     * The view model is copied into a local at the start of each pass. When it is null, every
     * LiveData-derived value falls back to null or false.
     */
    @Override
    public final void setLoginViewModelparam(LoginViewModel viewModel) {
        // Bit 0x40 recomputes every value that reads the view model.
        this.viewModel = viewModel;
        synchronized(this) {
            this.dirtyFlags |= 0x40L;
        }
        this.requestRebind();
    }

    @Override
    public final void setLoginState(LoginState loginState) {
        // Stored before flagging so onClick sees the new state. Bit 0x20 lies outside 0xDF, so executeBindings()
        // updates no view for it.
        this.loginState = loginState;
        synchronized(this) {
            this.dirtyFlags |= 0x20L;
        }
        // Only setLoginState notifies property observers. setLoginViewModelparam just flags and
        // rebinds.
        this.notifyPropertyChanged(9);
        this.requestRebind();
    }

    /**
     * Handles index 2, countrySelectable. Only fieldId 0 marks bit 0x4; any other id returns false
     * and leaves the flags unchanged.
     */
    public final boolean onChangeModelSubmitEnabled(int fieldId) {
        if(fieldId != 0) {
            return false;
        }
        synchronized(this) {
            this.dirtyFlags |= 4L;
            return true;
        }
    }

    /**
     * Handles index 4, usernameHidden, by setting bit 0x10 when fieldId is 0.
     */
    public final boolean onChangeModelError(int fieldId) {
        if(fieldId != 0) {
            return false;
        }
        synchronized(this) {
            this.dirtyFlags |= 0x10L;
            return true;
        }
    }

    /**
     * Handles index 3, loginForm, by setting bit 0x8 when fieldId is 0.
     */
    public final boolean onChangeModelLoading(int fieldId) {
        if(fieldId != 0) {
            return false;
        }
        synchronized(this) {
            this.dirtyFlags |= 8L;
            return true;
        }
    }

    /**
     * Handles index 1, disclaimerRequired, by setting bit 0x2 when fieldId is 0.
     */
    public final boolean onChangeModelEmail(int fieldId) {
        if(fieldId != 0) {
            return false;
        }
        synchronized(this) {
            this.dirtyFlags |= 2L;
            return true;
        }
    }

    /**
     * sourceId 1 opens forgot-password, 2 the country dialog, 3 toggles remember-me, 4 logs in or
     * shows the disclaimer, and 5 starts sign-up. Any other id returns without acting. Every case
     * does nothing while loginState is null, and each casts loginState to LoginFragment, so a
     * LoginState of another type throws ClassCastException.
     */
    @Override
    public final void onClick(int sourceId) {
        boolean noState = true;
        if(sourceId != 1) {
            switch(sourceId) {
                case 2: {
                    LoginState state = this.loginState;
                    if(state != null) {
                        noState = false;
                    }
                    if(!noState) {
                        LoginFragment fragment = (LoginFragment)state;
                        CountrySelectionDialog dialog = new CountrySelectionDialog();
                        FragmentManager parentFragmentManager = fragment.getParentFragmentManager();
                        // The currently selected country is put into the dialog's arguments under
                        // "SELECTED_COUNTRY" before show(), so the dialog opens with that country.
                        CountrySelectionDialog selectionDialog = dialog.prepare(parentFragmentManager);
                        Country country = fragment.getLoginViewModel().selectedCountry.getValue();
                        selectionDialog.dialogArgs.putParcelable("SELECTED_COUNTRY", country);
                        FragmentManager showFragmentManager = fragment.getParentFragmentManager();
                        selectionDialog.show(showFragmentManager, "COUNTRY_SELECTION_DIALOG");
                        // The view model is told only after show() has been called.
                        fragment.getLoginViewModel().onCountryDialogShown();
                    }
                    return;
                }
                case 3: {
                    LoginState state = this.loginState;
                    if(state != null) {
                        noState = false;
                    }
                    if(!noState) {
                        LoginFragment fragment = (LoginFragment)state;
                        LoginViewModel loginViewModel = fragment.getLoginViewModel();
                        androidx.lifecycle.MutableLiveData rememberMeData = loginViewModel.rememberMe;
                        Boolean rememberMe = (Boolean)rememberMeData.getValue();
                        // A missing value counts as TRUE, so the first toggle stores false. TRUE
                        // becomes false and FALSE becomes true.
                        if(rememberMe == null) {
                            rememberMe = Boolean.TRUE;
                        }
                        rememberMeData.setValue(!rememberMe);
                    }
                    return;
                }
                case 4: {
                    LoginState state = this.loginState;
                    if(state != null) {
                        noState = false;
                    }
                    if(!noState) {
                        LoginFragment fragment = (LoginFragment)state;
                        // Only an exact TRUE takes the disclaimer path; null or FALSE calls
                        // login(). If a disclaimer is required but the fragment has no context,
                        // neither the dialog nor login() runs.
                        if(kotlin.jvm.internal.Intrinsics.areEqual(fragment.getLoginViewModel().disclaimerRequired.getValue(), Boolean.TRUE)) {
                            if(fragment.getContext() != null) {
                                BaseBindingDialogFragment disclaimerDialog = fragment.createDisclaimerDialog();
                                FragmentManager parentFragmentManager = fragment.getParentFragmentManager();
                                disclaimerDialog.show(parentFragmentManager, fragment.disclaimerDialogTag);
                                // Resets the in-progress flag, since showing the disclaimer takes
                                // the place of starting a login.
                                fragment.getLoginViewModel().loginInProgress.setValue(Boolean.FALSE);
                            }
                        }
                        else {
                            fragment.getLoginViewModel().login();
                        }
                    }
                    return;
                }
                case 5: {
                    LoginState state = this.loginState;
                    if(state != null) {
                        noState = false;
                    }
                    if(!noState) {
                        LoginFragment fragment = (LoginFragment)state;
                        Context context = fragment.getContext();
                        if(context != null) {
                            // The analytics event needs a context and is skipped without one. The
                            // SignUpActivity intent is still started either way.
                            AnalyticsTracker.logEvent(context, "signupStart", "clicked", null);
                        }
                        Navigator callManager = fragment.getCallManager();
                        Context signUpContext = fragment.getContext();
                        fragment.startActivity(new Intent(signUpContext, SignUpActivity.class));
                    }
                    return;
                }
            }
            return;
        }
        // Reached only for sourceId 1. It logs the forgotPassword event when a context exists,
        // then opens forgot-password.
        LoginState state = this.loginState;
        if(state != null) {
            noState = false;
        }
        if(!noState) {
            LoginFragment fragment = (LoginFragment)state;
            Context context = fragment.getContext();
            if(context != null) {
                AnalyticsTracker.logEvent(context, "forgotPassword", "clicked", null);
            }
            fragment.openForgotPassword();
        }
    }

    @Override
    public final void executeBindings() {
        // The flags are copied and zeroed under the lock. A change that arrives during the pass
        // therefore sets fresh bits for the next pass instead of being lost.
        long flags;
        synchronized(this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        LoginViewModel loginViewModel = this.viewModel;
        LoginFocusListener focusChangeListener;
        int signUpVisibility;
        boolean checkBoxState;
        boolean countrySelectable;
        Drawable caretDrawable;
        String password;
        String subUsername;
        String countryName;
        String username;
        int usernameVisibility;
        // 0xDF is every low bit except 0x20. For example, a pass with flags 0x20 (only loginState
        // changed) gives 0x20 & 0xDF = 0, takes the else branch, and no later mask meets 0x20, so
        // no view is touched.
        if((0xDFL & flags) != 0L) {
            // A null view model leaves focusChangeListener null, and that null is then set on the
            // username field, which clears its focus listener.
            if((flags & 0xC0L) != 0L && loginViewModel != null) {
                focusChangeListener = this.focusListener;
                if(focusChangeListener == null) {
                    focusChangeListener = new LoginFocusListener(2);
                    this.focusListener = focusChangeListener;
                }
                focusChangeListener.b = loginViewModel;
            }
            else {
                focusChangeListener = null;
            }
            // Each mask is its own bit plus 0xC0. For example, after invalidateAll() flags is 0x80, and 0x80 &
            // 0xC1 is non-zero, so this value is recomputed.
            long signUpFlags = flags & 0xC1L;
            if(signUpFlags != 0L) {
                androidx.lifecycle.MutableLiveData signUpHiddenData = loginViewModel == null ? null : loginViewModel.signUpHidden;
                this.updateLiveDataRegistration(0, signUpHiddenData);
                boolean signUpHidden = ViewDataBinding.safeUnbox(signUpHiddenData == null ? null : ((Boolean)signUpHiddenData.getValue()));
                if(signUpFlags != 0L) {
                    flags |= (signUpHidden ? 0x2000L : 0x1000L);
                }
                // A null or absent LiveData value unboxes to false, so the three sign-up views
                // become VISIBLE.
                signUpVisibility = signUpHidden ? View.GONE : View.VISIBLE;
            }
            else {
                signUpVisibility = 0;
            }
            if((flags & 0xC2L) != 0L) {
                androidx.lifecycle.MutableLiveData disclaimerData = loginViewModel == null ? null : loginViewModel.disclaimerRequired;
                // Index 1 here matches case 1 in onFieldChange(), which sets bit 0x2. Indices 0 to 4 pair the
                // same way with bits 0x1 to 0x10.
                this.updateLiveDataRegistration(1, disclaimerData);
                // The remember-me checkbox shows disclaimerRequired. A null value unboxes to
                // false, which unchecks it.
                checkBoxState = ViewDataBinding.safeUnbox(disclaimerData == null ? null : ((Boolean)disclaimerData.getValue()));
            }
            else {
                checkBoxState = false;
            }
            long countryFlags = flags & 0xC4L;
            if(countryFlags != 0L) {
                androidx.lifecycle.MutableLiveData countrySelectableData = loginViewModel == null ? null : loginViewModel.countrySelectable;
                this.updateLiveDataRegistration(2, countrySelectableData);
                countrySelectable = ViewDataBinding.safeUnbox(countrySelectableData == null ? null : ((Boolean)countrySelectableData.getValue()));
                if(countryFlags != 0L) {
                    flags |= (countrySelectable ? 0x800L : 0x400L);
                }
                if(countrySelectable) {
                    // The caret is loaded only when the country is selectable. Otherwise it stays
                    // null, and that null removes the end drawable below.
                    caretDrawable = ContextCompat.getDrawable(this.phoneEditText.getContext(), R.drawable.ic_caret_down_white);
                }
                else {
                    caretDrawable = null;
                }
            }
            else {
                countrySelectable = false;
                caretDrawable = null;
            }
            LoginForm loginForm = null;
            if((flags & 0xC8L) != 0L) {
                androidx.lifecycle.MutableLiveData loginFormData = loginViewModel == null ? null : loginViewModel.loginForm;
                this.updateLiveDataRegistration(3, loginFormData);
                loginForm = loginFormData == null ? null : ((LoginForm)loginFormData.getValue());
            }
            // loginForm stays null when 0xC8 is not dirty. In that case the nulls below are never
            // pushed, because the text updates are gated by the same mask.
            if(loginForm != null) {
                password = loginForm.password;
                subUsername = loginForm.subUsername;
                countryName = loginForm.countryName;
                username = loginForm.username;
            }
            else {
                countryName = null;
                username = null;
                password = null;
                subUsername = null;
            }
            long usernameFlags = flags & 0xD0L;
            if(usernameFlags != 0L) {
                androidx.lifecycle.MutableLiveData usernameHiddenData = loginViewModel == null ? null : loginViewModel.usernameHidden;
                this.updateLiveDataRegistration(4, usernameHiddenData);
                boolean usernameHidden = ViewDataBinding.safeUnbox(usernameHiddenData == null ? null : ((Boolean)usernameHiddenData.getValue()));
                if(usernameFlags != 0L) {
                    flags |= (usernameHidden ? 0x200L : 0x100L);
                }
                usernameVisibility = usernameHidden ? View.GONE : View.VISIBLE;
            }
            else {
                usernameVisibility = 0;
            }
        }
        else {
            usernameVisibility = 0;
            focusChangeListener = null;
            signUpVisibility = 0;
            checkBoxState = false;
            countrySelectable = false;
            countryName = null;
            username = null;
            caretDrawable = null;
            password = null;
            subUsername = null;
        }
        // Bit 0x80 comes only from invalidateAll(), so listeners are re-attached after a full
        // invalidation, not on each data change.
        if((0x80L & flags) != 0L) {
            ViewBindingsKt.setClickListener(this.loginButton, this.countryListener);
            ViewBindingsKt.setClickListener(this.titleText, this.rememberMeListener);
            this.rememberCheckBox.setOnClickListener(this.loginListener);
            BindingAdapters.setTextChangedListener(this.usernameEditText, null, this.passwordToggleListener);
            BindingAdapters.setTextChangedListener(this.passwordEditText, null, this.subuserLoginClick);
            BindingAdapters.setTextChangedListener(this.confirmEditText, null, this.forgotPasswordClick);
            BindingAdapters.setTextChangedListener(this.phoneEditText, null, this.countryClick);
            ViewBindingsKt.setClickListener(this.phoneEditText, this.focusListenerUnused);
            ViewBindingsKt.setClickListener(this.errorText, this.signUpListener);
        }
        // The title, the forgot-password text and the options group all share the sign-up
        // visibility.
        if((flags & 0xC1L) != 0L) {
            this.titleText.setVisibility(signUpVisibility);
            this.forgotPasswordText.setVisibility(signUpVisibility);
            this.optionsGroup.setVisibility(signUpVisibility);
        }
        if((flags & 0xC2L) != 0L) {
            CheckBoxBindings.setChecked(this.rememberCheckBox, checkBoxState);
        }
        if((flags & 0xC8L) != 0L) {
            // The subUsername value goes into the confirm field and countryName into the phone
            // field. A null loginForm blanks all four.
            BindingAdapters.setText(this.usernameEditText, username);
            BindingAdapters.setText(this.passwordEditText, password);
            BindingAdapters.setText(this.confirmEditText, subUsername);
            BindingAdapters.setText(this.phoneEditText, countryName);
        }
        if((flags & 0xC0L) != 0L) {
            this.usernameEditText.setOnFocusChangeListener(focusChangeListener);
        }
        if((flags & 0xC4L) != 0L) {
            this.phoneEditText.setClickable(countrySelectable);
            TextInputEditText countryInput = this.phoneEditText;
            // setCompoundDrawablesRelative uses each drawable's current bounds, so the caret needs
            // bounds set to its intrinsic size or it would not show.
            if(caretDrawable != null) {
                caretDrawable.setBounds(0, 0, caretDrawable.getIntrinsicWidth(), caretDrawable.getIntrinsicHeight());
            }
            Drawable[] drawableArray = countryInput.getCompoundDrawablesRelative();
            // Only the end drawable is replaced. The start, top and bottom drawables already on
            // the field are passed back unchanged.
            countryInput.setCompoundDrawablesRelative(drawableArray[0], drawableArray[1], caretDrawable, drawableArray[3]);
            // Clickable and enabled both follow countrySelectable, so a non-selectable country
            // field ignores taps and looks disabled.
            this.phoneEditText.setEnabled(countrySelectable);
        }
        if((flags & 0xD0L) != 0L) {
            this.usernameLayout.setVisibility(usernameVisibility);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    /**
     * Assigning 0x80 rather than OR-ing it in drops any pending bits. That loses nothing, because
     * 0x80 is part of every mask in executeBindings().
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 0x80L;
        }
        this.requestRebind();
    }

    /**
     * localFieldId is the index given to updateLiveDataRegistration(). Index 0 (signUpHidden) is
     * handled inline by setting bit 0x1, and indices above 4 are ignored.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        switch(localFieldId) {
            case 0: {
                boolean changed = false;
                if(fieldId == 0) {
                    synchronized(this) {
                        this.dirtyFlags |= 1L;
                        changed = true;
                    }
                }
                return changed;
            }
            case 1: {
                return this.onChangeModelEmail(fieldId);
            }
            case 2: {
                return this.onChangeModelSubmitEnabled(fieldId);
            }
            case 3: {
                return this.onChangeModelLoading(fieldId);
            }
            case 4: {
                return this.onChangeModelError(fieldId);
            }
            default: {
                return false;
            }
        }
    }

    /**
     * Returns false for every variable. The view model and state are set only through their own
     * setters.
     */
    @Override
    public final boolean setVariable(Object variable) {
        return false;
    }
}
