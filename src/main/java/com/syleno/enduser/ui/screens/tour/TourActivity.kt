/*
 * Shows a swipeable tour: a first page chosen from the tour type in the launching intent, then one
 * page per screen the view model loads for that type. The view model's selected index is the state
 * the pager and activity share: swipes write it from pageChangeCallback, the back handler steps it
 * down, and its LiveData moves the pager through onPageChanged. Load failures arrive as view model
 * events and open either a retry/cancel dialog or a non-closable session-expired dialog. Each
 * dialog's button result comes back through a fragment result listener keyed by that dialog's tag.
 * Setup runs before loadTour so observers and listeners exist when results arrive.
 */
package com.syleno.enduser.ui.screens.tour

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.syleno.enduser.data.tour.TourContentItems
import com.syleno.enduser.ui.base.BaseActivityWithBinding
import com.syleno.enduser.ui.dialog.generic.DialogType
import com.syleno.enduser.utils.strings.StringRef
import com.syleno.mantelematics.R
import com.google.android.material.tabs.TabLayoutMediator
import adapter.TourPagerAdapter
import colors.ColorResolver
import databinding.TourActivityBinding
import dialogs.ContactDialog
import errors.LoginErrors
import livedata.observe
import model.TourType
import stringrefs.asStringRef
import stringrefs.toStringRef
import tourpages.TourNavigationListener
import tourpages.TourScreenMapper
import tourpages.TourTypeMapper
import views.applyDotIndicator
import java.net.UnknownHostException

class TourActivity : BaseActivityWithBinding<TourActivityBinding>(), TourNavigationListener {

    private val viewModel: TourViewModel by viewModels()

    private lateinit var viewpagerAdapter: TourPagerAdapter

    /**
     * Read once from the intent in onCreated and null only when the extra is missing, in which
     * case the activity finishes.
     */
    private var tourType: TourType? = null

    override val layoutRes: Int = R.layout.activity_tour

    /**
     * Kept in a field so onDestroy can unregister the same instance. Page 0 gets an orange
     * indicator and dots, and every later page gets white.
     */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            // Writing the index into the view model keeps the back handler in step with swipes.
            viewModel.setSelectedIndex(position)
            if (position == 0) {
                binding.tourTabLayout.setSelectedTabIndicatorColor(
                    ColorResolver.of(R.color.syleno_orange, this@TourActivity)
                )
                binding.tourTabLayout.applyDotIndicator(R.color.syleno_orange, R.drawable.tab_default_dot)
            } else {
                binding.tourTabLayout.setSelectedTabIndicatorColor(
                    ColorResolver.of(R.color.white, this@TourActivity)
                )
                binding.tourTabLayout.applyDotIndicator(R.color.white, R.drawable.tab_default_dot)
            }
        }
    }

    /**
     * The tags also serve as fragment result keys in initDialogsListeners, so each dialog's button
     * result reaches the matching listener.
     */
    private val retryDialogTag = "RETRY_EXIT_DIALOG"
    private val sessionExpiredTag = "SESSION_EXPIRED"

    /**
     * Built on the first session-expired error, and the same instance is shown again for later
     * ones.
     */
    private val sessionExpiredDialog by lazy {
        ContactDialog().run {
            getDialog(supportFragmentManager, sessionExpiredTag)
                .setDialogType(DialogType.INFO)
                .setCloseable(false)
                .setTitle(StringRef(R.string.Your_session_has_expired))
                .setPositiveBtnText(StringRef(R.string.Continue))
                .setBtnButtonGroupVertical(true)
        }
    }

    override fun onCreated(savedInstanceState: Bundle?) {
        bindViews()
        setupBackHandler()
        setupViewPager()
        initObservers()
        initDialogsListeners()

        // A missing TOUR_TYPE extra yields null and closes the activity without loading anything.
        tourType = intent.getSerializableExtra("TOUR_TYPE") as TourType?
        if (tourType != null) {
            tourType?.let { viewModel.loadTour(it) }
        } else {
            finish()
        }
    }

    private fun setupBackHandler() {
        onBackPressedDispatcher.addCallback(this) {
            // The elvis binds tighter than the comparison, so a null index counts as 0 and the
            // screen closes. Index 2 becomes 1, which selectedIndexLiveData then turns into a
            // pager scroll through onPageChanged.
            if (viewModel.getSelectedIndex() ?: 0 > 0) {
                binding.getViewModel()?.getSelectedIndex()?.let {
                    viewModel.setSelectedIndex(it - 1)
                }
            } else {
                finishAfterTransition()
            }
        }
    }

    private fun bindViews() {
        binding.setLifecycleOwner(this)
        // Registers this activity as the binding's TourNavigationListener, so onTourFinished can
        // be reached from the layout.
        binding.setListener(this)
        binding.setViewModel(viewModel)
    }

    private fun setupViewPager() {
        // On adapter
        viewpagerAdapter = TourPagerAdapter(supportFragmentManager, lifecycle)
        binding.tourViewPager.apply {
            isUserInputEnabled = true
            // Keeps one page on each side of the current one created.
            offscreenPageLimit = 1
            (getChildAt(0) as RecyclerView).overScrollMode = View.OVER_SCROLL_NEVER
            adapter = viewpagerAdapter
        }
        // Mediator hook up
        TabLayoutMediator(binding.tourTabLayout, binding.tourViewPager) { _, _ -> /* leave empty */ }.attach()

        // Viewpager listener
        binding.tourViewPager.registerOnPageChangeCallback(pageChangeCallback)
    }

    /**
     * Builds the page list: the tour type's page at position 0, then each loaded screen at index +
     * 1, notifying per insert. With three screens the pager ends with four pages, 0 to 3. Nothing
     * is added while tourType is null, and null items leave only the first page.
     */
    private fun initViewPager(items: TourContentItems?) {
        tourType?.let {
            viewpagerAdapter.addPage(TourTypeMapper.newInstance(it))
            viewpagerAdapter.notifyItemInserted(0)
            items?.getScreenList()?.let { itemsList ->
                itemsList.forEachIndexed { index, obj ->
                    viewpagerAdapter.addPage(TourScreenMapper.newInstance(obj))
                    viewpagerAdapter.notifyItemInserted(index + 1)
                }
            }
        }
    }

    private fun onPageChanged(selectedPosition: Int?) {
        // Animates to the index, and the resulting onPageSelected writes the same index back to
        // the view model.
        selectedPosition?.let { binding.tourViewPager.setCurrentItem(it, true) }
    }

    private fun buildRetryDialog(msg: StringRef) = ContactDialog()
        .run {
            getDialog(supportFragmentManager, retryDialogTag)
                .setDialogType(DialogType.INFO)
                .setCloseable(false)
                .setTitle(msg)
                .setPositiveBtnText(StringRef(R.string.retry))
                .setNegativeBtnText(StringRef(R.string.Cancel))
                .setBtnButtonGroupVertical(true)
        }

    private fun showRetryDialog(errorMsg: StringRef) {
        buildRetryDialog(errorMsg).show(supportFragmentManager, retryDialogTag)
    }

    private fun initDialogsListeners() {
        // FIRST_BTN reloads the tour with the stored type and SECOND_BTN finishes. Any other
        // result is ignored.
        supportFragmentManager.setFragmentResultListener(retryDialogTag, this) { _, bundle ->
            when (ContactDialog.ExtraKeys.getResultData(bundle)) {
                "FIRST_BTN" -> tourType?.let { viewModel.loadTour(it) }
                "SECOND_BTN" -> finish()
            }
        }
        // Only FIRST_BTN reacts, by starting the intent from callManager.getLoginIntent. This
        // activity is not finished here.
        supportFragmentManager.setFragmentResultListener(sessionExpiredTag, this) { _, bundle ->
            if (ContactDialog.ExtraKeys.getResultData(bundle) == "FIRST_BTN") {
                startActivity(callManager.getLoginIntent(this@TourActivity))
            }
        }
    }

    private fun initObservers() {
        viewModel.apply {
            observe(showProgressEvent) { showProgressDialog() }
            observe(hideProgressEvent) { hideProgressDialog() }

            // Maps a thrown error to a dialog: session expiry opens the session dialog,
            // UnknownHostException opens a no-connection retry, and anything else opens a generic
            // server retry.
            observe(showErrorEvent) { t ->
                when (t) {
                    is LoginErrors.SessionExpiredException -> {
                        sessionExpiredDialog.show(supportFragmentManager, sessionExpiredTag)
                    }
                    is UnknownHostException -> showRetryDialog(R.string.No_Connection.toStringRef())
                    else -> {
                        showRetryDialog(R.string.Unable_to_connect_to_the_server.toStringRef())
                    }
                }
            }
            // Plain text messages and string resource ids both end in the same retry dialog, and
            // null values are skipped.
            observe(errorMessage) {
                it?.let { msg -> showRetryDialog(msg.asStringRef()) }
            }
            observe(errorMessageRef) {
                it?.let { res -> showRetryDialog(res.toStringRef()) }
            }

            observe(contentItemsLiveData, ::initViewPager)
            observe(selectedIndexLiveData, ::onPageChanged)
        }
    }

    /**
     * Closes the tour with the exit transition, the same way a back press on the first page does.
     */
    override fun onTourFinished() {
        finishAfterTransition()
    }

    override fun onDestroy() {
        // Removes the callback registered in setupViewPager before the base class tears down.
        binding.tourViewPager.unregisterOnPageChangeCallback(pageChangeCallback)
        super.onDestroy()
    }

    companion object
}
