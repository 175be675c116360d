/*
 * Guides the user through adding one file per upload screen of a document, showing the screens as
 * pages of a ViewPager. The document arrives as JSON in an intent extra; checkExtras parses it
 * into UploadViewModel, and the observed document then drives handleDocument, which adds one
 * UploadPageFragment per screen to the tab adapter. Pairs emitted on fileStream are forwarded to
 * the view model, and the resulting files list drives handleSelectedFiles, which sets the
 * instruction label and enables finishing once every screen has a file. Back steps to the previous
 * page before it closes the activity.
 */
package com.syleno.enduser.ui.screens.services.upload

import adapters.UploadTabAdapter
import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.FragmentStatePagerAdapter
import com.syleno.enduser.data.service.DocumentForUpload
import com.syleno.enduser.ui.base.BaseActivityWithBinding
import fragments.PageNavigator
import com.syleno.mantelematics.R
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import app.databinding.ActivityUploadBinding
import extensions.observe
import extensions.print
import formatting.NumberFormatter
import fragments.UploadPageFragment
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject
import java.io.File

class UploadActivity : BaseActivityWithBinding<ActivityUploadBinding>(),
    PageNavigator {

    override val layoutRes: Int
        get() = R.layout.activity_upload

    private val viewModel: UploadViewModel by viewModels()

    private val disposables = CompositeDisposable()
    private lateinit var tabAdapter: UploadTabAdapter

    /**
     * Each emitted pair goes to viewModel.addFile, which keeps one file per first value of the
     * pair.
     */
    val fileStream = PublishSubject.create<Pair<Int, File>>()

    override fun onCreated(savedInstanceState: Bundle?) {
        initToolbar(R.string.title_upload, binding.toolbarLayout.toolbar)
        initObservers()
        checkExtras()
        setupViewPager()
    }

    override fun onBackPressed() {
        // On any page after the first, back moves one page left instead of closing the activity.
        if (binding.viewPager.currentItem != 0) {
            goToPreviousPage()
        } else super.onBackPressed()
    }

    private fun setupViewPager() {
        binding.viewPager.clipToPadding = false
        binding.viewPager.setPadding(190, 8, 190, 8)
        binding.viewPager.pageMargin = 30
    }

    private fun checkExtras() {
        intent.extras?.run {
            when {
                containsKey(EXTRA_DOCUMENT_FOR_UPLOAD) -> {
                    // Malformed JSON yields null instead of throwing, and a null document finishes
                    // the activity, just as a missing extra or a missing extras bundle does.
                    val document = try {
                        gson.fromJson<DocumentForUpload>(
                            getString(EXTRA_DOCUMENT_FOR_UPLOAD, ""),
                            object : TypeToken<DocumentForUpload>() {}.type
                        )
                    } catch (e: JsonParseException) {
                        null
                    }
                    document?.let { viewModel.setDocument(it) } ?: finish()
                }
                else -> finish()
            }
        } ?: finish()
    }

    private fun initObservers() {
        with(viewModel) {
            observe(document) { document -> handleDocument(document) }
            observe(files) { files -> handleSelectedFiles(files) }
        }
        // Created after the observers are registered but before the binding is set up, so the
        // layout receives an initialized adapter that handleDocument fills in later.
        setupTabAdapter()
        binding.run {
            lifecycleOwner = this@UploadActivity
            viewModel = this@UploadActivity.viewModel
            adapter = tabAdapter
        }
        // Errors are only printed; an error also ends this subscription, and onDestroy disposes it
        // with the rest of the disposables.
        fileStream.subscribe({
            viewModel.addFile(it)
        }, {
            it.print()
        }).addTo(disposables)
    }

    private fun handleDocument(document: DocumentForUpload?) {
        document?.let {
            val screenSize = it.uploadScreens.size
            // Example: three screens give fragments numbered 1, 2 and 3, with only the third
            // flagged as last, each titled by its screen's string resource.
            it.uploadScreens.forEachIndexed { index, route ->
                val isLast = (index == screenSize - 1)
                val fragment = UploadPageFragment.create(route, this@UploadActivity, isLast, index + 1)
                val title = getString(route)
                tabAdapter.addFragment(fragment, title)
            }
            // pageCount is the bound that goToNextPage checks before advancing.
            viewModel.pageCount = it.uploadScreens.size
        }
    }

    private fun handleSelectedFiles(filePairs: List<Pair<Int, File>>?) {
        filePairs?.let { files ->
            val size = files.size
            val document = viewModel.document.value
            with(viewModel) {
                // Example: with three screens, a third distinct file switches the label to the
                // finish text and enables finishing; below that count, the default label names the
                // total number of screens.
                if (size == document?.uploadScreens?.size) {
                    setLabel(getString(R.string.finish_upload))
                    setFinishEnabled(true)
                } else {
                    var label = resources.getString(
                        R.string.add_the_photos,
                        "${viewModel.document.value?.uploadScreens?.size}"
                    )
                    if (files.isNotEmpty()) {
                        // On the first page, or when currentPage is null, the label changes only
                        // once a pair keyed 1 exists; on later pages it asks for photo files.size
                        // + 1, so two files ask for the third.
                        if ((currentPage.value ?: 0) + 1 == 1) {
                            if (files.any { it.first == 1 }) {
                                label = resources.getString(R.string.add_second_photo)
                            }
                        } else {
                            label = resources.getString(R.string.add_next_photo, NumberFormatter.format(files.size + 1))
                        }
                    }
                    setLabel(label)
                }
            }
        }
    }

    private fun setupTabAdapter() {
        tabAdapter = UploadTabAdapter(supportFragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT)
    }

    override fun goToNextPage() {
        if (binding.viewPager.currentItem < viewModel.pageCount) {
            binding.viewPager.currentItem++
        }
    }

    fun goToPreviousPage() {
        if (binding.viewPager.currentItem != 0) {
            binding.viewPager.currentItem--
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing here releases the fileStream subscription created in initObservers.
        disposables.dispose()
    }

    companion object {
        private const val EXTRA_DOCUMENT_FOR_UPLOAD = "e_document_for_upload"
    }
}
