/*
 * Runs a paged tour whose type arrives as the TOUR_TYPE serializable extra. onCreated binds the
 * view model and sets up the pager with its tab strip. It then wires the view model's one-shot
 * events to the progress, error and retry dialogs, its content to TourPageHandler and its
 * currentPage to the pager. The type is read last and starts loadTourContent; without a type, the
 * activity logs an exception and finishes. A result from the retry dialog reloads the same type,
 * and the page-change callback registered here is removed in onDestroy.
 */
package com.syleno.enduser.ui.screens.features.tour

import app.fragments.FragmentListAdapter
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.core.content.IntentCompat
import androidx.activity.viewModels
import androidx.recyclerview.widget.RecyclerView
import app.tour.TourPageChangeCallback
import app.tour.TourPageHandler
import com.syleno.enduser.ui.base.BaseViewModelObserver
import com.syleno.enduser.ui.base.BaseActivity2
import com.syleno.mantelematics.R
import com.google.android.material.tabs.TabLayoutMediator
import ct.utils.strings.StringRef
import app.databinding.TourBinding
import infodialog.InfoDialog
import app.common.ErrorLogger
import app.common.EventObserver
import model.TourType
import app.tour.ActivityHost

class TourActivity : BaseActivity2() ,
    ActivityHost {

    override val layoutRes: Int = R.layout.activity_tour

    val tourViewModel by viewModels<TourViewModel>()

    /** The layout's binding, typed. */
    val tourBinding: TourBinding get() = binding as TourBinding

    override fun onCreated(savedInstanceState: Bundle?) {
        tourBinding.lifecycleOwner = this
        tourBinding.clickHandler = this
        tourBinding.viewModel = tourViewModel

        onBackPressedDispatcher.addCallback(this) {
            finish()
        }

        // viewpagerAdapter is lateinit and assigned here, so nothing may read it before onCreated
        // runs.
        viewpagerAdapter = FragmentListAdapter(supportFragmentManager, lifecycle)

        tourBinding.viewPager.apply {
            isUserInputEnabled = true

            offscreenPageLimit = 1

            (getChildAt(0) as RecyclerView).overScrollMode = View.OVER_SCROLL_NEVER

            adapter = viewpagerAdapter
        }
        // The tab configuration block is empty, so the tabs get no text and only mirror the
        // pager's pages.
        TabLayoutMediator(tourBinding.tabLayout, tourBinding.viewPager) { _, _ ->

        }.attach()

        tourBinding.viewPager.registerOnPageChangeCallback(pageChangeCallback)


        EventObserver.observe(this, tourViewModel.showProgressEvent) { showProgress() }
        EventObserver.observe(this, tourViewModel.hideProgressEvent) { hideProgress() }

        EventObserver.observe(this, tourViewModel.showErrorEvent) { showError(it) }
        EventObserver.observe(this, tourViewModel.errorMessage) { message -> showErrorMessage(message) }
        // A null reference is ignored; any other value is wrapped in a StringRef and shown in the
        // retry dialog.
        EventObserver.observe(this, tourViewModel.errorMessageRef) { message -> if (message != null) showRetryDialog(StringRef(message)) }

        EventObserver.observe(this, tourViewModel.tourContentView) {
            TourPageHandler(0, this).invoke(it)
        }

        EventObserver.observe(this, tourViewModel.currentPage) {
            tourBinding.viewPager.setCurrentItem(it, true)
            tourBinding.viewPager.getChildAt(0)?.requestLayout()
        }

        with(supportFragmentManager) {

            // The result bundle is ignored, so any result the dialog sends under this tag reloads
            // the stored tourType. loadTourContent still skips the request if screens are already
            // loaded.
            setFragmentResultListener(retryExitDialogTag, this@TourActivity) { _, _ ->

                showProgress()

                tourType?.let { tourViewModel.loadTourContent(it) }

            }

            // A result under the SESSION_EXPIRED tag closes the tour.
            setFragmentResultListener(sessionExpiredTag, this@TourActivity) { _, _ ->

                finish()

            }
        }

        // The tour type is passed as a serializable extra
        val tourTypeExtra =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) IntentCompat.getSerializableExtra(intent, "TOUR_TYPE", TourType::class.java)
            else intent.getSerializableExtra("TOUR_TYPE") as? TourType

        val type = tourTypeExtra
        // Stored before loading so that the retry listener can reload the same type later.
        tourType = type
        if (type != null) {
            tourViewModel.loadTourContent(type)
        } else {
            ErrorLogger.logException(Exception("TourActivity screen must receive a TourType"))
            finish()
        }


    }


    lateinit var viewpagerAdapter: FragmentListAdapter

    var tourType: TourType? = null

    private val pageChangeCallback = TourPageChangeCallback(this)

    private val retryExitDialogTag = "RETRY_EXIT_DIALOG"

    /**
     * Shows the two-button dialog under retryExitDialogTag, the same tag the fragment result
     * listener in onCreated watches, so its result triggers the reload.
     */
    private fun showRetryDialog(messageRef: StringRef) {

        InfoDialog().prepare(supportFragmentManager, retryExitDialogTag).apply {

            InfoDialog.putDefaultStyle(this)

            setAutoCancel(false)

            setMessage(messageRef)

            setFirstButtonText(StringRef(R.string.retry))

            setSecondButtonText(StringRef(R.string.Cancel))
            setBtnsAllCaps(true)

            show(supportFragmentManager, retryExitDialogTag)


        }
    }

    private val sessionExpiredTag = "SESSION_EXPIRED"

    override fun onDestroy() {

        // Unregistered before super.onDestroy so that the pager no longer holds the callback,
        // which was built with this activity.
        tourBinding.viewPager.unregisterOnPageChangeCallback(pageChangeCallback)
        super.onDestroy()
    }


    // The base activity's reactions to its view model's events (0 show / 1 hide progress,
    // 3 error dialog, 4 message dialog).
    fun showProgress() {
        BaseViewModelObserver(this, 0).invoke(Unit)
    }

    fun hideProgress() {
        BaseViewModelObserver(this, 1).invoke(Unit)
    }

    fun showError(throwable: Throwable?) {
        BaseViewModelObserver(this, 3).invoke(throwable)
    }

    fun showErrorMessage(message: String?) {
        BaseViewModelObserver(this, 4).invoke(message as Any?)
    }
}
