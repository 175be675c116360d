/*
 * Runs a multi-page feedback survey, where each question is a SurveyFragment page in a ViewPager2
 * that the user cannot swipe. The page shown is driven only by the view model's currentIndex. When
 * questionsLd emits, the pages are built. Each currentIndex change moves the pager and decides
 * whether Next is enabled from the matching answer, and answersLd changes re-check that button. A
 * submitResult of 1 marks the activity result OK and opens the success screen. onCreated must
 * create the adapter before observeViewModel attaches it to the pager.
 */
package com.syleno.enduser.ui.screens.feedback_survey.fragments

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.syleno.enduser.network.apimodel.survey.SurveyAnswer
import com.syleno.enduser.network.apimodel.survey.SurveyQuestion
import com.syleno.enduser.ui.base.BaseFragment2
import com.syleno.enduser.ui.screens.feedback_survey.GiveUsFeedbackViewModel
import com.syleno.mantelematics.R
import listener.FeedbackNavigation
import databinding.FragmentGiveUsFeedbackBinding
import extensions.observe
import adapter.TourPagerAdapter

class GiveUsFeedbackFragment : BaseFragment2<FragmentGiveUsFeedbackBinding>(),
    FeedbackNavigation {

    override val layoutRes: Int = R.layout.fragment_give_us_feedback

    /**
     * Scoping to the activity means the questions, answers and current index belong to the
     * activity, not to this fragment's view.
     */
    private val feedbackViewModel: GiveUsFeedbackViewModel by viewModels(ownerProducer = {
        requireActivity()
    }, factoryProducer = {
        requireActivity().defaultViewModelProviderFactory
    })

    override val viewModel: GiveUsFeedbackViewModel
        get() = feedbackViewModel

    private lateinit var viewpagerAdapter: TourPagerAdapter

    /**
     * Each time a page is selected, the pager is resized to that page's measured content height,
     * so it does not keep the previous page's height.
     */
    private val pageChangeCallback =
        object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                val viewPager = binding.giveusfeedbackViewpager
                val pagerAdapter = viewPager.adapter

                val tourPagerAdapter = pagerAdapter as TourPagerAdapter

                val fragment = tourPagerAdapter.fragments[position]
                // If the page fragment has not created its view yet, the resize is skipped.
                val fragmentView = fragment.view ?: return

                updatePagerHeight(fragmentView, binding.giveusfeedbackViewpager)
            }
        }

    // Resizes the pager to the measured height of the given page.
    private fun updatePagerHeight(view: View, pager: ViewPager2) {
        // Posting defers measuring until the page has been laid out, so view.width is set. Width
        // is fixed exactly and height is unspecified, so measuredHeight is the page's natural
        // content height.
        view.post {

            val widthSpec = View.MeasureSpec.makeMeasureSpec(view.width, View.MeasureSpec.EXACTLY)
            val heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)

            view.measure(widthSpec, heightSpec)

            // Assigning layoutParams again requests a new layout, which is why it happens only
            // when the height actually differs.
            if (pager.layoutParams.height != view.measuredHeight) {
                pager.layoutParams = (pager.layoutParams).also { lp ->
                    lp.height = view.measuredHeight
                }
            }
        }
    }

    private fun setupBackPress() {
        val onBackPressedDispatcher = requireActivity().onBackPressedDispatcher
        // The callback is bound to viewLifecycleOwner, so it is removed along with the view. A
        // null index counts as 0. For example, index 2 steps back to 1, while index 0 finishes the
        // activity.
        onBackPressedDispatcher.addCallback(viewLifecycleOwner, true) {
            if ((feedbackViewModel.currentIndex.value ?: 0) > 0) {
                feedbackViewModel.currentIndex.value = binding.viewModel?.currentIndex?.value?.minus(1)
            } else {
                requireActivity().finishAfterTransition()
            }
        }
    }

    private fun observeViewModel() {
        observe(this, feedbackViewModel.questionsLd, ::initViewPager)
        observe(this, feedbackViewModel.currentIndex, ::onCurrentPage)
        observe(this, feedbackViewModel.answersLd, ::questionNavigationControl)
        observe(this, feedbackViewModel.submitResult, ::navigate)

        binding.lifecycleOwner = viewLifecycleOwner
        binding.listener = this
        // viewpagerAdapter is lateinit, so initViewPagerAdapter must already have run or this line
        // throws.
        binding.giveusfeedbackViewpager.adapter = viewpagerAdapter
        binding.viewModel = feedbackViewModel
    }

    private fun initViewPagerAdapter(){
        viewpagerAdapter = TourPagerAdapter(childFragmentManager, lifecycle)
    }

    /**
     * One page is added per question, and it carries only its index. A list of three questions
     * inserts pages at positions 0, 1 and 2. A null list adds nothing.
     */
    private fun initViewPager(list: List<SurveyQuestion>?) {
        list?.forEachIndexed { index, _ ->
            viewpagerAdapter.addFragment(SurveyFragment.newInstance(index))
            viewpagerAdapter.notifyItemInserted(index)
        }
    }

    private fun setupViewPager() {
        binding.giveusfeedbackViewpager.apply {
            // With swiping off, pages change only through currentIndex. Keeping one neighbour
            // alive means adjacent page views usually exist when onPageSelected measures them.
            isUserInputEnabled = false
            offscreenPageLimit = 1
            registerOnPageChangeCallback(pageChangeCallback)
        }
    }

    /**
     * Only a result of 1 counts as success. If the fragment with id navGiveUsFeedback is not
     * found, the result is still set but no navigation happens. The bundle passes a string
     * resource id that SentSuccessFragment reads under the same key.
     */
    private fun navigate(integer: Int?) {
        if (integer != null && integer == 1) {
            requireActivity().setResult(Activity.RESULT_OK)
            val feedbackFragment = requireActivity()
                .supportFragmentManager.findFragmentById(R.id.navGiveUsFeedback)
            feedbackFragment?.let {
                feedbackFragment.findNavController().navigate(
                    R.id.action_open_sentSuccessFragment,
                    bundleOf("MESSAGE_STRING_REF" to R.string.feedback_sent_success_msg)
                )
            }
        }
    }

    /**
     * A null index scrolls to page 0 and leaves Next unchanged. Otherwise Next is enabled only for
     * a non-blank answer, so an answer of "  " keeps it disabled.
     */
    private fun onCurrentPage(integer: Int?) {
        binding.giveusfeedbackViewpager.setCurrentItem(integer ?: 0, true)
        integer?.let { index ->
            binding.nextButton.isEnabled =
                feedbackViewModel.answersLd.value?.get(index)?.answer.isNullOrBlank().not()
        }
    }

    /**
     * Re-checking on every answer change lets typing enable Next without a page change. Nothing
     * happens while the index is null.
     */
    private fun questionNavigationControl(list: List<SurveyAnswer>?) {
        val integer = feedbackViewModel.currentIndex.value
        integer?.let {
            binding.nextButton.isEnabled =
                list?.get(it)?.answer.isNullOrBlank().not()
        }
    }

    override fun close() {
        view?.let { hideKeyboard(it) }
        requireActivity().finishAfterTransition()
    }

    override fun previous() {
        view?.let { hideKeyboard(it) }
        // previous and next only change currentIndex, and the pager follows through the
        // onCurrentPage observer. A null index stays null.
        feedbackViewModel.currentIndex.value = feedbackViewModel.currentIndex.value?.minus(1)
    }

    override fun submit() {
        view?.let { hideKeyboard(it) }
        feedbackViewModel.submitSurvey()
    }

    override fun next() {
        view?.let { hideKeyboard(it) }
        feedbackViewModel.currentIndex.value = feedbackViewModel.currentIndex.value?.plus(1)
    }

    override fun onCreated(savedInstanceState: Bundle?) {
        setupBackPress()
        initViewPagerAdapter()
        observeViewModel()
        setupViewPager()
    }

    override fun onDestroyView() {
        // The callback is unregistered before super, while the binding is still reachable.
        binding.giveusfeedbackViewpager.unregisterOnPageChangeCallback(pageChangeCallback)
        super.onDestroyView()
    }
}
