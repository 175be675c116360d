/*
 * Gives every screen shared behaviour: it applies a stored language before the context is
 * attached, locks phones to portrait, and wires up the toolbar, info dialogs, the progress dialog,
 * connectivity snackbars and the keep-screen-on flag. onCreate builds the dialog helpers, creates
 * or reuses the shared AppInstanceHolder, registers the connectivity receivers, and listens for
 * results from the invalid-session and logout dialogs. onResume registers the local broadcast
 * receiver for the four RECEIVER_* actions, and onPause and onDestroy unregister it, so those
 * broadcasts only reach a resumed activity. preferencesManager must be assigned before onCreate
 * reads it.
 */
package com.syleno.enduser.ui.base

import android.app.Application
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.app.NavUtils
import androidx.lifecycle.Observer
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import infodialog.InfoDialog
import com.syleno.mantelematics.R
import receiver.connectivity.AirplaneModeReceiver
import receiver.connectivity.LocationProvidersReceiver
import com.syleno.enduser.receivers.ConnectionChangedReceiver
import com.syleno.enduser.receivers.GpsStatusReceiverLifecycle
import ct.utils.strings.StringRef
import app.dialogs.LoadingDialogHelper
import extensions.showDialog
import app.ui.navigation.DialogHelper
import app.ui.navigation.Navigator
import java.util.Locale
import app.preferences.AuthPreferences
import app.data.AppInstanceHolder
import app.settings.AutoRefreshManager
import app.prefs.PreferencesHolder
import app.util3.MiscUtils.Companion.isNetworkConnected
import app.util3.MiscUtils.Companion.showSnackbar
import com.syleno.enduser.ui.screens.home.HomeActivity

abstract class BaseActivity() : BaseHiltActivity() {

    companion object {
        const val INTENT_MESSAGE = "INTENT_MESSAGE"
        const val INTENT_MESSAGE_REF = "INTENT_MESSAGE_REF"
        const val INTENT_SHOW_BACKGROUND = "INTENT_SHOW_BACKGROUND"
        const val INTENT_SHOW_PROGRESS = "INTENT_SHOW_PROGRESS"

        /**
         * Action names for the local broadcasts that mBroadcastReceiver listens for, registered
         * together in onResume.
         */
        const val RECEIVER_ERROR_DIALOG = "RECEIVER_ERROR_DIALOG"
        const val RECEIVER_ERROR_INVALID_SESSION_DIALOG = "RECEIVER_ERROR_INVALID_SESSION_DIALOG"
        const val RECEIVER_PROGRESS_DIALOG = "RECEIVER_PROGRESS_DIALOG"
        const val RECEIVER_SUCCESS_DIALOG = "RECEIVER_SUCCESS_DIALOG"
    }

    lateinit var preferencesManager: AuthPreferences
    lateinit var callManager: Navigator
    lateinit var infoDialogs: DialogHelper
    private var mBaseRepository: AppInstanceHolder? = null
    private var mProgressDialog: LoadingDialogHelper? = null
    private val mBroadcastReceiver = DialogBroadcastReceiver(this)
    private val LOGOUT_ALERT_DIALOG = "LOGOUT_ALERT_DIALOG"
    /**
     * Assigned only by initToolbar, so calling changeToolbarTitle first throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var finalToolbar: Toolbar
    /**
     * Used both as the dialog tag and as the fragment result key that onCreate listens on.
     */
    private val INVALID_SESSION_DIALOG = "INVALID_SESSION_DIALOG"

    override fun attachBaseContext(newBase: Context?) {
        if (newBase != null) {
            // The language code comes from auth preferences; an empty string means the system
            // locale is kept unchanged.
            val storedLocale =
                PreferencesHolder.get(newBase).authPrefs.getString("prefs_language_code", "") as String
            if (storedLocale.isEmpty()) {
                super.attachBaseContext(newBase)
            } else {
                // A few stored codes map to fixed Locale constants, for example "us" or "gb_en" to
                // Locale.ENGLISH; any other code such as "fr" becomes Locale("fr").
                val locale = when (storedLocale) {
                    "mo_cn_英国" -> Locale.CHINA
                    "us", "gb_en" -> Locale.ENGLISH
                    "hk_tw_英國" -> Locale.TAIWAN
                    else -> Locale(storedLocale)
                }
                // Sets the process-wide default as well as this context's configuration, so
                // locale-aware formatting elsewhere follows the chosen language.
                Locale.setDefault(locale)
                val configuration = newBase.resources.configuration
                configuration.setLocale(locale)
                // The activity is attached to a context built from the changed configuration, so
                // resources resolve in the chosen language.
                val context = newBase.createConfigurationContext(configuration)
                super.attachBaseContext(context)
            }
        }
    }

    fun changeToolbarTitle(title:String = "") {
        finalToolbar.title = title
    }

    /**
     * checkedItem -1 leaves no choice preselected; each tap forwards the dialog and the tapped
     * index to aSelectionListener.
     */
    fun displaySingleChoiceDialog(
        aTitle: String,
        aSelectionListener: (DialogInterface, Int) -> Unit,
        checkedItem: Int = -1,
        aChoices: Array<CharSequence>,
        cancelable: Boolean
    ) {
        var alertDialogBuilder =
            AlertDialog.Builder(this, R.style.AlertDialogCustom).apply {
                setTitle(aTitle)
            }

        alertDialogBuilder?.setSingleChoiceItems(
            aChoices,
            checkedItem
        ) { dialog, which -> aSelectionListener(dialog, which) }
        alertDialogBuilder.setCancelable(cancelable)
        alertDialogBuilder.create().show()
    }

    /**
     * The tag matches the result listener registered in onCreate, which logs a signed-in user out
     * when the dialog reports back.
     */
    fun displayInvalidSessionDialog(
        ref: StringRef = StringRef(R.string.Unable_to_connect_to_the_server)
    ) {
        InfoDialog().show2(supportFragmentManager, INVALID_SESSION_DIALOG).apply {
            putDefaultStyle()
            setAutoCancel(false)
            setMessage(ref)
            setFirstButtonText(StringRef(R.string.Ok))
            setBtnsAllCaps(false)
        }.show(supportFragmentManager, INVALID_SESSION_DIALOG)
    }

    /**
     * Runs on every resume and again whenever AutoRefreshManager.screenAlwaysOnState emits, so a
     * settings change takes effect without restarting the screen.
     */
    fun applyKeepScreenOn() {
        if (preferencesManager.isScreenAlwaysOn) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }

    fun View.hideKeyboard() {
        val inputMethodManager: InputMethodManager =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
    }

    /**
     * Does nothing when the helper has not been created yet or the dialog is not showing.
     */
    fun hideProgressDialog() {
        if (mProgressDialog?.dialog?.isShowing == true) {
            mProgressDialog?.dismiss()
        }
    }

    /**
     * An offline snackbar always appears; the back-online one appears only when showOnlineMessage
     * is true. The snackbar is anchored to the activity's content view.
     */
    fun showConnectivityMessage(context: Context, isConnected: Boolean, showOnlineMessage: Boolean = false) {
        if (isConnected) {
            if (showOnlineMessage) {
                context.showSnackbar(true,findViewById<View>(android.R.id.content)!!,R.string.Back_Online)
            }
        } else {
            context.showSnackbar(false,findViewById<View>(android.R.id.content)!!,R.string.No_Connection)
        }
        // Resetting the LiveData to null means an observer that attaches later does not replay the
        // last connectivity change; the observer in onCreate skips null values.
        AirplaneModeReceiver.airplaneModeData.setValue(null)
    }

    /**
     * A null titleRes gives an empty title. A navigation tap runs onNavigationClick when one is
     * given, otherwise the normal back handling.
     */
    fun initToolbar(titleRes: Int?, customToolbar: Toolbar, onNavigationClick: (() -> Unit)? = null) {
        this.finalToolbar = customToolbar
        this.finalToolbar.title = if (titleRes != null) getString(titleRes) else ""
        setSupportActionBar(this.finalToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.show()
        this.finalToolbar.setNavigationOnClickListener {
            if (onNavigationClick != null)
                onNavigationClick.invoke()
            else onBackPressedDispatcher.onBackPressed()
        }
    }

    /**
     * The result under LOGOUT_ALERT_DIALOG is handled in onCreate, where a positive button
     * finishes the activity.
     */
    fun logoutAlertDialog(title: String, message: String) {
        InfoDialog().showDialog(supportFragmentManager, LOGOUT_ALERT_DIALOG, false).apply {
            setTitle(StringRef(stringParam = title))
            setMessage(StringRef(stringParam = message))
            setFirstButtonText(StringRef(refParam = R.string.Continue))
            setSecondButtonText(StringRef(refParam = R.string.Cancel))
            setBtnsAllCaps(false)
        }.show(supportFragmentManager, LOGOUT_ALERT_DIALOG)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The orientation is requested before super.onCreate. Only devices whose is_tablet
        // resource is false are forced to portrait.
        if (!resources.getBoolean(R.bool.is_tablet)) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        super.onCreate(savedInstanceState)
        infoDialogs = DialogHelper(supportFragmentManager)
        mProgressDialog = LoadingDialogHelper(this)

        val app: Application = application
        val authPrefs: AuthPreferences = preferencesManager
        // The first activity to be created builds the shared instance, and every later activity
        // reuses it.
        if (AppInstanceHolder.instance == null)
            AppInstanceHolder.instance = AppInstanceHolder(app, authPrefs)
        mBaseRepository = AppInstanceHolder.instance

        AirplaneModeReceiver.register(this)
        ConnectionChangedReceiver.register(this)
        lifecycle.addObserver(GpsStatusReceiverLifecycle(this, LocationProvidersReceiver()))
        // Null values are skipped; any other value shows a snackbar, including the back-online
        // one.
        AirplaneModeReceiver.airplaneModeData.observe(this, Observer {
            it?.let { isAvailable -> showConnectivityMessage(this, isAvailable, true) }
        })
        // If the user is signed in, this logs out, opens the login screen and finishes the
        // activity; otherwise it does nothing.
        supportFragmentManager.setFragmentResultListener(INVALID_SESSION_DIALOG, this) { _, result ->
            val manager = preferencesManager
            if (manager.isUserSignedIn) {
                manager.logout()
                if (this@BaseActivity is HomeActivity) {
                    callManager.callLoginEraserActivity(this)
                } else if (this@BaseActivity.classLoader.equals(HomeActivity::class.java.classLoader)) {
                    callManager.callLoginEraserActivity(this)
                } else {
                    callManager.callLoginEraserActivity(this)
                }
                finish()
            }
        }
        supportFragmentManager.setFragmentResultListener(LOGOUT_ALERT_DIALOG, this) { _, result ->
            val positiveButtonPressed = result.getBoolean(InfoDialog.POSITIVE_BUTTON, true)
            if (positiveButtonPressed) {
                // Perform the confirmation action here
                finish()
            }
        }
    }

    override fun onDestroy() {
        // The progress dialog is dismissed before the activity is torn down so it does not outlive
        // its window.
        hideProgressDialog()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mBroadcastReceiver);
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mBroadcastReceiver);
    }

    override fun onResume() {
        super.onResume()
        applyKeepScreenOn()
        AutoRefreshManager.screenAlwaysOnState.observe(this, Observer<Any?> { applyKeepScreenOn() })

        val manager = LocalBroadcastManager.getInstance(this)
        val receiver = mBroadcastReceiver
        val filter = IntentFilter()
        filter.addAction(RECEIVER_ERROR_DIALOG)
        filter.addAction(RECEIVER_ERROR_INVALID_SESSION_DIALOG)
        filter.addAction(RECEIVER_PROGRESS_DIALOG)
        filter.addAction(RECEIVER_SUCCESS_DIALOG)
        manager.registerReceiver(receiver, filter)
        // Checks the current state without the online message, so a snackbar appears on resume
        // only when there is no connection.
        showConnectivityMessage(this, isNetworkConnected(), false)
    }

    fun showProgressDialog(isCancellable: Boolean = false, message: String = "") {
        // Showing is skipped when the helper or dialog is null, when the dialog is already
        // visible, or when the activity is finishing; otherwise the dialog is configured with the
        // cancel flag and message, then shown.
        if (mProgressDialog?.dialog?.isShowing == false && !isFinishing) {
            // This would create Progressbar even though the Activity is Destroyed so we check before to see if this Activity is not finishing.
            mProgressDialog?.dialog?.let {
                if (!it.isShowing) {
                    mProgressDialog?.configure(it, isCancellable, message)
                    it.show()
                }
            }
        }
    }

    /**
     * The current activity finishes before navigating up to upIntent's target.
     */
    override fun supportNavigateUpTo(upIntent: Intent) {
        finish()
        NavUtils.navigateUpTo(this, upIntent)
    }

}
