/*
 * Shows the three document rows of a licence renewal upload and passes picked files to
 * LicRenUploadlViewModel. A row opens an image-source bottom sheet, and its result first sets the
 * view model's docType. It then launches either the camera, which writes to a cache file, or a
 * content picker. Both launchers hand the URI to processImage or processPdf for that docType. Each
 * row then follows its own UploadState through applyUploadState, and navigation events from
 * pendingFilesLiveData go to the NavController.
 */
package com.syleno.enduser.ui.screens.licenses.renewal.upload

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.provider.MediaStore
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.widget.FrameLayout
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.BundleCompat
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import androidx.core.text.inSpans
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.common.EventObserver
import app.databinding.AbstractLicenseUploadBinding
import app.lanlenia.nav2.FailureState
import app.lanlenia.nav2.HiltFragmentBase
import app.lanlenia.nav2.LicRenUploadFragmentArgs
import app.lanlenia.nav2.ResultState
import app.lanlenia.nav2.SuccessState
import app.lanlenia.nav2.UploadScreen
import app.lanlenia.nav2.UploadState
import app.util2.getMimeType
import com.syleno.enduser.ui.base.BaseViewModel
import com.syleno.enduser.ui.screens.licenses.renewal.LicensesRenewalViewModel
import com.syleno.enduser.ui.screens.pickers.dialogs.bottomsheets.ImageSource
import com.syleno.enduser.ui.screens.pickers.dialogs.bottomsheets.ResultImageSourcePicker
import com.syleno.mantelematics.BuildConfig
import com.syleno.mantelematics.R
import java.io.File

class LicRenUploadFragment :
    HiltFragmentBase<AbstractLicenseUploadBinding>(),
    UploadScreen {
    override val layoutRes: Int = R.layout.fragment_licenses_renewal_upload
    override val viewModel: BaseViewModel get() = uploadViewModel
    private val navArgs: LicRenUploadFragmentArgs by navArgs()
    val renewalViewModel: LicensesRenewalViewModel by activityViewModels()
    /**
     * This view model is scoped to the upload nav graph, so picked files and row states outlive
     * this fragment while that graph stays on the back stack.
     */
    val uploadViewModel: LicRenUploadlViewModel by hiltNavGraphViewModels(R.id.nav_graph_license_renewal_upload)

    /**
     * There is one rotation animator per row, built in onCreated; applyUploadState spins it while
     * that row's file is being read and ends it afterwards.
     */
    private var idAnimator: ObjectAnimator? = null
    private var proofAnimator: ObjectAnimator? = null
    private var vehicleAnimator: ObjectAnimator? = null

    /**
     * A null URI means the user backed out. Only image/jpeg and application/pdf are processed, and
     * any other MIME type is dropped with no feedback. The file goes to whichever row docType
     * names at that moment.
     */
    private val imagePickerLauncher =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            if (uri != null) {
                val resolver = requireContext().contentResolver
                when (requireContext().getMimeType(uri)) {
                    "image/jpeg" ->
                        uploadViewModel.processImage(uploadViewModel.docType, resolver, uri)

                    "application/pdf" ->
                        uploadViewModel.processPdf(uploadViewModel.docType, resolver, uri)
                }
            }
        }

    /**
     * The photo is not in the result Intent but in the file behind imageUri, which is set just
     * before launch. imageUri and docType are kept in SavedStateHandle, so they are still there if
     * the process is recreated while the camera is open.
     */
    private val documentPickerLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()) { result ->
        val uri = uploadViewModel.imageUri
        if (result.resultCode == Activity.RESULT_OK && uri != null) {
            uploadViewModel.processImage(uploadViewModel.docType, requireContext().contentResolver, uri)
        }
    }

    override fun onCreated(savedInstanceState: Bundle?) {
        binding.apply {
            lifecycleOwner = viewLifecycleOwner
            uploadViewModel = this@LicRenUploadFragment.uploadViewModel
            setUploadState(this@LicRenUploadFragment)

            // Back goes up one step in the nav graph, and the callback is tied to the view
            // lifecycle, so it is removed together with the view.
            activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {
                findNavController().navigateUp()
            }

            // The animators are only built here, not started, so rows stay still until a
            // FailureState arrives.
            idAnimator = startRotation(btnClear)
            proofAnimator = startRotation(btnPreview)
            vehicleAnimator = startRotation(btnCancelUpload)

            // Each title starts with a large orange step number followed by the label
            fileName.text =
                context?.let { ctx ->
                    buildSpannedString {
                        // The step number is 36 dp (the true flag makes the size
                        // density-independent), orange, and given a StyleSpan with the style flags
                        // of the light Roboto font, or of Typeface.DEFAULT if that font is not
                        // loaded. append("1 ", 0, 1) copies only characters 0 to 1, so just "1" is
                        // added and the label follows it directly.
                        inSpans(AbsoluteSizeSpan(36, true)) {
                            color(ContextCompat.getColor(ctx, R.color.syleno_orange)) {
                                inSpans(StyleSpan((ResourcesCompat.getFont(ctx, R.font.roboto_light) ?: Typeface.DEFAULT).style)) {
                                    append("1 ", 0, 1)
                                }
                            }
                        }
                        append(getString(R.string.licren_id_document_of_vehicle_owner))
                    }
                }

            // The second title is built the same way; "2 " again adds only the "2".
            selectedFileSize.text =
                context?.let { ctx ->
                    buildSpannedString {
                        inSpans(AbsoluteSizeSpan(36, true)) {
                            color(ContextCompat.getColor(ctx, R.color.syleno_orange)) {
                                inSpans(StyleSpan((ResourcesCompat.getFont(ctx, R.font.roboto_light) ?: Typeface.DEFAULT).style)) {
                                    append("2 ", 0, 1)
                                }
                            }
                        }

                        append(getString(R.string.licren_proof_of_residence_of_vehicle_owner))
                    }
                }

            progressPercent.text =
                context?.let { ctx ->
                    buildSpannedString {
                        inSpans(AbsoluteSizeSpan(36, true)) {
                            color(ContextCompat.getColor(ctx, R.color.syleno_orange)) {
                                inSpans(StyleSpan((ResourcesCompat.getFont(ctx, R.font.roboto_light) ?: Typeface.DEFAULT).style)) {
                                    append("3 ", 0, 1)
                                }
                            }
                        }

                        append(getString(R.string.licren_copy_of_vehicle_license_disc))
                    }
                }
        }

        // The sheet hands back the document its row opened it for: the picked file fills that row.
        setFragmentResultListener("BOTTOM_SHEET_IMAGE_SOURCE_PICKER") { _, result ->
            val picked = BundleCompat.getParcelable(result, "RESULT", ResultImageSourcePicker::class.java)
            (picked?.customObject as? DocType)?.let { uploadViewModel.docType = it }
            // CAMERA leads to a photo, and every other source opens the content picker.
            if (picked?.source == ImageSource.CAMERA) {
                // The camera writes its photo to imageUri, a file of the renewal's cache folder shared through the app's FileProvider.
                val photo = File(requireContext().cacheDir, "licenses_renewal/${uploadViewModel.docType}_${System.currentTimeMillis()}.jpg").apply { parentFile?.mkdirs() }
                // FileProvider turns the file into a content URI under the authority
                // APPLICATION_ID + ".provider". That authority and the cache path must match a
                // provider configured for the app, or getUriForFile throws.
                uploadViewModel.imageUri = FileProvider.getUriForFile(requireContext(), BuildConfig.APPLICATION_ID + ".provider", photo)
                // The write grant lets the camera app store its photo at that URI.
                documentPickerLauncher.launch(Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, uploadViewModel.imageUri)
                    .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION))
            } else {
                // Any type may be picked here; the MIME check in imagePickerLauncher decides what
                // is kept.
                imagePickerLauncher.launch("*/*")
            }
        }
        val model = uploadViewModel
        // Only NavDirections values lead to navigation, and any other event value is ignored here.
        EventObserver.observe(this, model.pendingFilesLiveData) { event ->
            if (event is NavDirections) findNavController().navigate(event)
        }
        // Each row is wired to its own state stream, animator, container and icon.
        EventObserver.observe(this, model.idStateLiveData) { state ->
            applyUploadState(state, idAnimator, binding.uploadContainer, binding.ivUploadIcon)
        }
        EventObserver.observe(this, model.proofStateLiveData) { state ->
            applyUploadState(state, proofAnimator, binding.clearContainer, binding.ivStatus)
        }
        EventObserver.observe(this, model.vehicleStateLiveData) { state ->
            applyUploadState(state, vehicleAnimator, binding.selectedFileContainer, binding.ivUpload)
        }
        // Observing combinedState keeps it active: a LiveData from asLiveData only collects its
        // flow while observed, and uploadDocuments reads combinedState.value.
        EventObserver.observe(this, model.combinedState) { }
    }

    /**
     * Maps a row's UploadState onto its views. SuccessState is the idle row: enabled, plus icon,
     * no spin. FailureState is the row while its file is being read: disabled and spinning.
     * ResultState is a row holding a file: enabled, with a check icon.
     */
    private fun applyUploadState(
        state: UploadState,
        animator: ObjectAnimator?,
        layout: FrameLayout,
        view: AppCompatImageView,
    ) {
        when (state) {
            is SuccessState -> {
                layout.isEnabled = true
                // end() jumps the rotation to its end value of 360 degrees, so the icon rests at a
                // whole turn.
                animator?.end()
                view.setImageResource(R.drawable.ic_icon_plus)
            }

            is FailureState -> {
                layout.isEnabled = false
                // start() runs again from the start value captured when the animator was built,
                // even if it has run before.
                animator?.start()
                view.setImageResource(R.drawable.ic_icon_plus)
            }

            is ResultState -> {
                layout.isEnabled = true
                animator?.end()
                view.setImageResource(R.drawable.ic_icon_check)
            }
        }
    }

    companion object {
        const val initialOffset = 0

        /**
         * Builds an endless rotation from the view's rotation at build time to initialOffset +
         * 360, here 0 + 360 = 360 degrees, taking 3000 ms per cycle. If the view already sat at 90
         * degrees, each cycle would cover only 270 degrees in the same 3000 ms.
         */
        fun startRotation(view: AppCompatImageView): ObjectAnimator =
            ObjectAnimator
                .ofFloat(view, "rotation", view.rotation, (initialOffset + 360).toFloat())
                .apply {
                    repeatCount = ObjectAnimator.INFINITE
                    duration = 3000
                }
    }
}
