// LEFT OUT: the decompiled ScreenActionHandler as the shrinker merged it — one
// lambda class for many screens' actions plus library internals (kotlin-reflect, Firebase remote
// config, file walking) under invented names. Kept here unchanged for reference; the cases the app
// calls (0/1 differs, 3, 9, 10, 11, 12, 21) are in ScreenActionHandler.kt. Cases nobody calls any
// more (2, 4-8, 13-20, 22-28, else) stay here only. This file is not built.
package app.ui.screenactions

import account.AccountItem
import analytics.logEvent
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.AsyncListDiffer
import base.LoadingErrorHandler
import app.common.ae_2
import app.common.b9_2
import app.common.cc_2
import app.common.m9_2
import app.common.u1_2
import app.common.zb_2
import click.ItemClickRelay
import com.syleno.enduser.network.requests.account.ResetPasswordData
import com.syleno.enduser.ui.dialog.force_logout.ForceLogoutDialogViewModel
import com.syleno.enduser.ui.screens.auth.forgotdetailotp.ForgotDetailOtpFragment
import com.syleno.enduser.ui.screens.auth.resetpassword.ResetPasswordFragment
import com.syleno.enduser.ui.screens.auth.selectaccount.SelectAccountFragment
import com.syleno.enduser.ui.screens.features.nfc.AddDeviceActivity
import com.syleno.enduser.ui.screens.features.trips.logbook.LogBookActivity
import com.syleno.enduser.ui.screens.features.trips.simulator.IxveViaActivity
import com.syleno.enduser.ui.screens.features.trips.status.LogBookStatusFragment
import com.syleno.enduser.ui.screens.features.trips.status.LogBookStatusViewModel
import com.syleno.enduser.ui.screens.licenses.renewal.licenses.LicensesRenewalLicensesFragment
import com.syleno.enduser.ui.screens.licenses.renewal.province.ProvincePickerFragment
import com.syleno.enduser.ui.screens.licenses.renewal.province.ProvincePickerViewModel
import com.syleno.enduser.ui.screens.licenses.renewal.vehicle.vehicle_type_picker.VehicleTypePickerFragment
import com.syleno.enduser.ui.screens.licenses.renewal.vehicle.vehicle_type_picker.VehicleTypePickerViewModel
import com.syleno.enduser.ui.screens.pickers.vehicle_picker.VeldeRexFragment
import com.syleno.enduser.ui.screens.pickers.vehicle_picker.VeldeRexViewModel
import com.syleno.enduser.ui.screens.product_services.norletro.NorleTroListActivity
import com.syleno.enduser.workers.LicensesRenewalCleanCacheWorker
import com.syleno.mantelematics.R
import counter.SubscriberCountCallback
import ct.uicomponents.ImageState
import databinding.ContentBinding
import extensions.replaceFragment
import host.findHostNavController
import imageload.ImageReloadListener
import java.io.File
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import nfc.AddDeviceDialog
import otp.RequestOtpTask
import overview.SubscribersFragment
import picker.PickerDialog
import profile.ProfileFragment
import app.ui.password.PasswordFragment
import protector.ProtectorInfoFragment
import protector.ProtectorSubscribeFragment
import protector.SubscriptionRequestTask
import remoteconfig.FetchCompleteListener
import app.parcel.ResetPasswordErrorHandler
import reset.ResetPasswordTask
import routing.navigateWithEvent
import select.AccountClickHandler
import settings.FetchIntervalSetter
import support.BackStackEntryInitializer
import support.CallbackAction
import support.FactoryProducer
import support.StoreProducer
import app.reflect.d0_2
import app.reflect.g0_2
import app.reflect.h0_2
import app.reflect.i0_2
import app.reflect.j0_2
import app.reflect.k0_2
import app.reflect.l0_2
import app.reflect.l1_2
import app.reflect.m1_2
import app.reflect.o1_2
import tripsmenu.TripsMenuFragment

// One lambda class serving many screens; caseId selects which body runs.
class ScreenActionHandlerMerged(val caseId: Int, val captured: Any?) : Lambda<Any?>(0), Function0<Any?> {

    /**
     * caseId 0 builds the differ for a BaseListAdapter. Every other id, which from invoke can only
     * be 1, takes the else branch and expects a GenericStateAdapter. In both branches the
     * adapter's own getAdapterDiff() callback drives the differ, so the diff rules live in the
     * adapter, not here.
     */
    fun createDiffer(): AsyncListDiffer<*> = when (caseId) {
        0 -> {
            val adapter = captured as BaseListAdapter<*>
            AsyncListDiffer(adapter, adapter.getAdapterDiff())
        }

        else -> {
            val adapter = captured as GenericStateAdapter<*>
            AsyncListDiffer(adapter, adapter.getAdapterDiff())
        }
    }

    /**
     * invoke sends 14, 15 and 16 here. Id 16 has no branch of its own and falls into else, which
     * builds the VeldeRexViewModel delegate. Each branch returns the Lazy without reading it, so
     * the view model is not created yet.
     */
    fun createViewModelDelegate(): Lazy<*> = when (caseId) {
        14 -> {
            val fragment = captured as ProvincePickerFragment

            // graphId is read now, when the delegate is built. lazy(entryInitializer) defers the
            // initializer until backStackEntry is first read.
            val graphId = fragment.sharedArgs.value.navGraphId
            val entryInitializer = BackStackEntryInitializer(graphId, 14, fragment)
            val backStackEntry = lazy(entryInitializer)
            // The same tag goes to the initializer, the store producer and the factory producer.
            // Each branch keeps its three tags equal (14 here, 21 and 23 below, 7 in invoke's case
            // 11).
            val storeProducer = StoreProducer(backStackEntry, 14)
            u1_2.b(fragment, ProvincePickerViewModel::class, storeProducer, FactoryProducer(fragment, backStackEntry, 14))
        }

        15 -> {
            val fragment = captured as VehicleTypePickerFragment
            val graphId = fragment.viewModelDelegate.value.navGraphId
            val entryInitializer = BackStackEntryInitializer(graphId, 21, fragment)
            val backStackEntry = lazy(entryInitializer)
            val storeProducer = StoreProducer(backStackEntry, 21)
            u1_2.b(fragment, VehicleTypePickerViewModel::class, storeProducer, FactoryProducer(fragment, backStackEntry, 21))
        }

        else -> {
            val fragment = captured as VeldeRexFragment

            val graphId = fragment.viewModelDelegate.value.navGraphId
            val entryInitializer = BackStackEntryInitializer(graphId, 23, fragment)
            val backStackEntry = lazy(entryInitializer)
            val storeProducer = StoreProducer(backStackEntry, 23)
            u1_2.b(fragment, VeldeRexViewModel::class, storeProducer, FactoryProducer(fragment, backStackEntry, 23))
        }
    }

    /**
     * Runs the side effect for caseId and returns nothing. Only 2, 4-7, 9, 10, 12, 13 and 17-20
     * have branches of their own. Any other id, including 22 from invoke, takes the final
     * ImageState branch.
     */
    fun performAction() {
        when (caseId) {
            2 -> {
                // Counts down from 15 once a second, then flags the end
                var remaining = 15
                // The loop makes sixteen passes, for remaining 15, 14, ..., 0. The sleep comes
                // first in each pass, so every value follows a one-second wait.
                while (remaining >= 0) {
                    try {
                        // This blocks the calling thread, about 16 seconds in all when nothing
                        // interrupts it.
                        Thread.sleep(1000)
                    } catch (e: InterruptedException) {
                        // An interrupt during any sleep ends the method at once, so isFinished is
                        // not set on that path.
                        return
                    }
                    (captured as ForceLogoutDialogViewModel).secondsLeft.l(remaining)
                    // The check comes after secondsLeft.l(remaining), so on the last pass 0 is
                    // handed over first and then true to isFinished.
                    if (remaining <= 0) {
                        (captured as ForceLogoutDialogViewModel).isFinished.l(true)
                    }
                    remaining--
                }
            }

            4 -> {
                val fragment = captured as ForgotDetailOtpFragment
                val model = fragment.getOtpViewModel()
                // The args are read when the action runs, not when the fragment was built.
                val requestOtpData = fragment.args.value.requestOtpData
                // The request runs in viewModelScope, so it is cancelled together with the view
                // model rather than with the fragment.
                model.viewModelScope.launch(
                    LoadingErrorHandler(true, model, true, 1),
                    CoroutineStart.DEFAULT,
                    RequestOtpTask(true, model, null, model, requestOtpData)
                )
            }

            5 -> {
                val fragment = captured as ResetPasswordFragment
                val viewModel = fragment.viewModel
                // The password is read from the input at the moment of the action. The same string
                // goes into resetData and is also passed to the task on its own.
                val newPassword = fragment.binding.passwordInput.text.toString()
                val navData = fragment.args.value.selectedAccountData
                val resetData = ResetPasswordData(
                    navData.userId,
                    newPassword,
                    navData.country
                )
                viewModel.viewModelScope.launch(
                    ResetPasswordErrorHandler(viewModel, viewModel, 1),
                    CoroutineStart.DEFAULT,
                    ResetPasswordTask(true, viewModel, null, viewModel, resetData, navData, newPassword)
                )
            }

            6 -> {
                val fragment = captured as SelectAccountFragment
                val alert = PickerDialog(fragment.requireContext())
                alert.title = fragment.getString(R.string.select_your_account)

                val storeList = fragment.args.value.accountList.items
                // Each account item becomes an AccountItem labelled with its name and holding the
                // item itself. An empty accountList gives an empty picker.
                val entries = storeList.map { item -> AccountItem(item.name, item) }

                val controller = fragment.selectedAccount
                val select = alert.adapter
                select.items = entries
                select.selectedItem = controller
                // The items and the selection are assigned straight to the adapter, so this call
                // is what makes the list rebind with them.
                select.notifyDataSetChanged()

                val listener = AccountClickHandler(1, fragment)
                // Clicks reach AccountClickHandler through ItemClickRelay, which also receives the
                // dialog.
                val clickListener = ItemClickRelay(listener, 28, alert)
                select.onItemClick = clickListener

                alert.show()
            }

            // Runs the stored callback and nothing else. An exception it throws reaches whoever
            // called invoke.
            7 -> (captured as CallbackAction).onAction.invoke()

            9 -> {
                // The cast throws when the fragment's activity is null or is not an
                // AppCompatActivity.
                val activity = (captured as ProfileFragment).activity as AppCompatActivity
                replaceFragment(activity, PasswordFragment(), true, R.id.profileHostFragment)
            }

            10 -> {
                val activity = captured as LogBookActivity
                val currentDestination =
                    findHostNavController(activity, activity.binding.navDownloadLogBook).g()

                // A null destination is not taken as the start screen and goes to the else branch.
                if (currentDestination != null && currentDestination.l0 == R.id.startLogBookFragment) {
                    // Finish the activity without navigating
                    activity.finishAfterTransition()
                } else {
                    // The controller is looked up again here rather than reused from the check
                    // above, and p() is called on it.
                    findHostNavController(activity, activity.binding.navDownloadLogBook)
                        .p()
                }
            }

            12 -> {
                val fragment = captured as TripsMenuFragment
                fragment.startActivity(Intent(fragment.activity, IxveViaActivity::class.java))
            }

            13 -> {
                val fragment = captured as LicensesRenewalLicensesFragment
                navigateWithEvent(
                    ae_2.g(fragment),
                    s4.a_2(R.id.action_open_lanleNiaVehicleFragment),
                    fragment.context,
                    "licenseQuote"
                )
            }

            17 -> {
                val activity = captured as NorleTroListActivity
                activity.binding.searchInput.setText("")
            }

            18 -> {
                val fragment = captured as ProtectorSubscribeFragment
                val phoneNumber = fragment.binding.phoneNumberInput.text.toString()
                val firstName = fragment.binding.firstNameInput.text.toString()
                val lastName = fragment.binding.lastNameInput.text.toString()

                // The fields are checked in order: first name, last name, empty phone, short
                // phone. Only the first failing check shows a message. Values are used as typed,
                // untrimmed, so a first name of a single space passes isEmpty.
                if (firstName.isEmpty()) {
                    fragment.infoDialogs.showMessage(fragment.getString(R.string.Please_enter_first_name))
                } else if (lastName.isEmpty()) {
                    fragment.infoDialogs.showMessage(fragment.getString(R.string.Please_enter_last_name))
                } else if (phoneNumber.isEmpty()) {
                    fragment.infoDialogs.showMessage(
                        fragment.getString(R.string.Please_enter_valid_phone_number)
                    )
                } else if (phoneNumber.length < 7) {
                    // A six-character number such as "123456" gets this message, while seven
                    // characters pass. length counts characters, so spaces and signs count as
                    // well.
                    fragment.infoDialogs.showMessage(
                        fragment.getString(R.string.Please_enter_valid_phone_number)
                    )
                } else {
                    val context = fragment.context
                    // Logging is skipped when the fragment has no context, but the subscription
                    // request below is still launched.
                    if (context != null)
                        logEvent(
                            context,
                            "protectorSubscriptionRequested",
                            "clicked",
                            null,
                        )
                    // Reading viewModelLazy.value here creates the view model if nothing has read
                    // it before.
                    val viewModel = fragment.viewModelLazy.value
                    viewModel.viewModelScope.launch(
                        LoadingErrorHandler(true, viewModel, true, 18),
                        CoroutineStart.DEFAULT,
                        SubscriptionRequestTask(true, viewModel, null, viewModel, phoneNumber, firstName, lastName)
                    )
                }
            }

            19 -> {
                val activity = (captured as ProtectorInfoFragment).activity as AppCompatActivity
                val fragment = ProtectorSubscribeFragment()
                fragment.arguments = Bundle()
                replaceFragment(activity, fragment, true, R.id.protectorHostFragment, false)
            }

            20 -> {
                val fragment = captured as SubscribersFragment
                val remoteConfig = fragment.remoteConfig
                val callback = SubscriberCountCallback(1, fragment)
                // The same literal, 345600000L, is used again in the staleness check below.
                // Changing one without the other makes the fetch setting and the check disagree.
                val interval: Number? = 345600000L
                val firebaseConfig = remoteConfig.firebaseConfig
                if (interval != null) {
                    val setter = FetchIntervalSetter(interval.toLong(), 2)
                    val builder = mg.c_2()
                    setter.invoke(builder)
                    val settings = z.o_2(builder, 0)
                    b9_2.f(firebaseConfig.c, vf.j_2(firebaseConfig, 1, settings))
                }
                val preferencesManager = remoteConfig.preferencesManager
                // Fetch again only when the last fetch is older than the interval; else use the cached count
                if (m9_2.o(345600000L, preferencesManager.lastConfigFetch().timestamp)) {
                    try {
                        // If starting the fetch throws, the stored count is handed to the callback
                        // instead, and the exception is then passed to zb_2.w.
                        firebaseConfig.a().l(FetchCompleteListener(remoteConfig, firebaseConfig, callback))
                    } catch (e: Exception) {
                        // When "subscriber" has never been stored, the default string "1700000" is
                        // handed on.
                        callback.invoke(preferencesManager.prefs.getString("subscriber", "1700000") as String)
                        zb_2.w(e)
                    }
                } else {
                    callback.invoke(preferencesManager.prefs.getString("subscriber", "1700000") as String)
                }
                // This is read straight after the branch above and does not depend on it. The text
                // therefore shows whatever count is stored at this moment, even while a fetch that
                // was started is still pending.
                val subscriberCount = fragment.preferencesManager.prefs.getString("subscriber", "1700000") as String
                fragment.binding.subscribersText.text = fragment.getString(
                    R.string.Over_subscribers,
                    app.format.ListAndNumberHelpers.formatCount(subscriberCount)
                )
                // The light typeface is set each time this case runs, after the text.
                fragment.binding.subscribersText.typeface = Typeface.create("sans-serif-light", Typeface.NORMAL)
                z.p_2.t(fragment.binding.bannerView, null)
            }

            else -> {
                // captured must be an ImageState here, or the cast throws.
                val state = captured as ImageState
                val binding = state.binding
                cc_2.m(binding.loadingView, null)
                cc_2.m(binding.errorView, null)
                cc_2.x(binding.imageView, null)
                val listener = state.listener
                // Retry runs only when a listener was set. The three view calls above run either
                // way.
                if (listener != null) {
                    (listener as ImageReloadListener).target.retry()
                }
            }
        }
    }

    /**
     * Dispatches on caseId. Ids 0 and 1 build list differs, and 14-16 build view-model delegates.
     * Ids 2, 4-7, 9, 10, 12, 13, 17-20 and 22 run performAction and yield Unit. The remaining ids
     * return values built inline. captured must match the type each case casts it to, or the cast
     * throws.
     */
    override fun invoke(): Any? = when (caseId) {
        0, 1 -> {
            createDiffer()
        }

        2, 4, 5, 6 -> {
            performAction()
        }

        // Returns the binding's content field and runs no action.
        3 -> (captured as ContentBinding).content

        7, 9 -> {
            performAction()
        }

        8 -> {
            val activity = captured as AddDeviceActivity
            // The dialog is attached first, and then its flag is set to true in its bundle. The
            // attached dialog is what invoke returns.
            val dialog = AddDeviceDialog().attach(activity.supportFragmentManager, activity.dialogTag)
            dialog.bundle.putBoolean(dialog.flagKey, true)
            dialog
        }

        else -> when (caseId) {
            // Each of these ids has a branch in performAction, so none of them falls through to
            // the image-retry branch.
            10, 12, 13 -> performAction()

            11 -> {
                val fragment = captured as LogBookStatusFragment
                val graphId = fragment.args.value.navGraphId
                val entryInitializer = BackStackEntryInitializer(graphId, 7, fragment)
                val backStackEntry = lazy(entryInitializer)
                val storeProducer = StoreProducer(backStackEntry, 7)
                // .value is read here, so unlike ids 14-16 this case returns the view model itself
                // and creates it now.
                u1_2.b(fragment, LogBookStatusViewModel::class, storeProducer, FactoryProducer(fragment, backStackEntry, 7)).value
            }

            // Each of these ids returns its Lazy unread.
            14, 15, 16 -> createViewModelDelegate()

            17, 18, 19, 20 -> {
                performAction()
            }

            21 -> {
                // Deletes every file under the licenses renewal cache; true when all are gone
                val worker = captured as LicensesRenewalCleanCacheWorker
                var allDeleted = true
                val file = File(worker.appContext.cacheDir, "licenses_renewal")
                // A missing cache directory leaves allDeleted true, so the result is true when
                // there was nothing to delete.
                if (file.exists()) {
                    val walk = ij.g_2(file)
                    val iterator = ij.e_2(walk)
                    while (iterator.hasNext()) {
                        val next = iterator.next() as File
                        // A file counts as gone if delete succeeds or the file no longer exists. A
                        // single failure sets allDeleted to false for good, but the loop still
                        // tries every remaining file.
                        if (next.delete() || !next.exists()) {
                            if (allDeleted) continue
                        }
                        allDeleted = false
                    }
                }
                // This Boolean is the value invoke returns for case 21.
                allDeleted
            }

            22 -> performAction()
            // Returns an iterator over the captured array. Any other captured type throws on the
            // cast.
            23 -> (captured as Array<*>).iterator()
            // Returns an iterator over the captured Iterable. Any other captured type throws on
            // the cast.
            24 -> (captured as Iterable<*>).iterator()
            25 -> o1_2.a((captured as d0_2).f())
            26 -> g0_2(captured as h0_2)
            27 -> i0_2(captured as j0_2)
            28 -> k0_2(captured as l0_2)
            else -> {
                // Every id not listed above lands here, so captured must be an m1_2. The result is
                // a List holding one l1_2 for each entry of x.upperBounds, in the same order.
                val typeParameter = captured as m1_2
                val upperBounds = typeParameter.x.upperBounds
                upperBounds.map { l1_2(it, null) }
            }
        }
    }
}
