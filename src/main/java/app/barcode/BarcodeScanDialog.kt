/*
 * Shows a small camera dialog that streams back-camera frames to an ML Kit barcode client through
 * a CameraX analysis use case. Construction creates a default scanner client and a keep-latest
 * ImageAnalysis. onCreate may swap that client for one built from the format value passed in the
 * arguments. onViewCreated installs a fresh single-thread executor and a BarcodeAnalyzer built on
 * this dialog, then startCamera binds the preview and analysis to the fragment's lifecycle. The
 * analyzer reaches back through scanner, scanInProgress, scanning and singleExecuter, which wrap
 * the private fields here. onDestroy shuts down the executor and closes whichever client is
 * current.
 */
package app.barcode

import android.app.Dialog
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.createViewModelLazy
import app.databinding.CameraPreviewBinding
import app.fleet.ui.FleetLambdas
import com.syleno.enduser.ui.base.BaseDialogFragment
import com.syleno.enduser.ui.dialog.barcode_scanner.BarcodeScannerDialogViewModel
import com.syleno.mantelematics.R
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import ct.utils.strings.StringRef
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class BarcodeScanDialog : BaseDialogFragment<CameraPreviewBinding>() {
    /**
     * The view model comes from the activity's store, so the activity and its other fragments
     * share one instance; its extras come from FragmentExtrasProvider variant 0.
     */
    private val viewModelLazy: Lazy<BarcodeScannerDialogViewModel> = createViewModelLazy(
        BarcodeScannerDialogViewModel::class,
        { requireActivity().viewModelStore },
        FragmentExtrasProvider(this, 0),
        { requireActivity().defaultViewModelProviderFactory },
    )
    override fun getViewModel(): BarcodeScannerDialogViewModel = viewModelLazy.value
    override fun getLayoutRes(): Int = R.layout.dialog_barcode_scanner
    override fun isFullWidth(): Boolean = false
    override fun isFullScreen(): Boolean = false
    /**
     * One bundle per instance: showIn writes the tag into it and installs it as the arguments, so
     * repeated calls overwrite the same bundle.
     */
    private val argsBundle = Bundle()
    override fun isCustomSize(): Boolean = false
    override fun getCustomWidth(): Int = DEFAULT_CODE
    /**
     * The cast checks only that the value is a one-argument function, because the parameter type
     * is erased; onDismiss invokes it with this dialog.
     */
    @Suppress("UNCHECKED_CAST")
    private val onDismissAction: ((DialogFragment) -> Unit) = FleetLambdas.dismissCallbackAction as (DialogFragment) -> Unit
    /**
     * Argument key under which showIn stores the tag.
     */
    private val tagKey = "TAG"

    /** The argument holding the request key the scanned value is returned under. */
    val requestKeyArgument: String
        get() = tagKey
    /**
     * Read in onCreate to set isCancelable; a missing key counts as true.
     */
    private val autoCancelKey = "AUTO_CANCEL"
    private val titleKey = "TITLE"
    /**
     * Public so callers can put an Int format value under it before the dialog is created.
     */
    val barcodeKey = "BARCODE"
    /**
     * A var because onCreate can replace the client built in init.
     */
    private var barcodeScanner: BarcodeScanner
    private val cameraSource: ImageAnalysis
    /**
     * Null until onViewCreated or singleExecuter creates one, and null again after onDestroy.
     */
    private var scanExecutor: ExecutorService? = null
    /**
     * Backs scanning; set to true in onViewCreated just before the camera starts.
     */
    private var scanStarted = false

    /** The scanner client the analyzer hands frames to. */
    val scanner: BarcodeScanner
        get() = barcodeScanner

    /** Set while a frame is being scanned, so frames arriving meanwhile are skipped. */
    @JvmField var scanInProgress = false

    /** Whether the dialog still scans (cleared once a code was returned). */
    var scanning: Boolean
        get() = scanStarted
        set(value) { scanStarted = value }

    /** The single-thread executor frames are analysed on. */
    val singleExecuter: ExecutorService
        get() = scanExecutor ?: Executors.newSingleThreadExecutor().also { scanExecutor = it }

    companion object {
        const val DEFAULT_CODE = 0
    }

    init {
        // Default client, used unless the arguments carry barcodeKey.
        barcodeScanner = BarcodeScanning.getClient(BarcodeScannerOptions.Builder().setBarcodeFormats(1).build())
        // Only the latest frame is kept while one is being analysed.
        cameraSource = ImageAnalysis.Builder().setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST).build()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments or a missing key both leave the dialog cancelable.
        isCancelable = arguments?.getBoolean(autoCancelKey, true) ?: true
        arguments?.apply {
            // Only a present key replaces the client, since getInt would otherwise return 0. The
            // old client is closed first so it is not left open.
            if (containsKey(barcodeKey)) {
                val barcodeType = getInt(barcodeKey)
                barcodeScanner.close()
                barcodeScanner = BarcodeScanning.getClient(BarcodeScannerOptions.Builder().setBarcodeFormats(barcodeType).build())
            }
        }
    }

    override fun onDestroy() {
        // shutdown accepts no new frame tasks, but tasks already queued still run.
        scanExecutor?.shutdown()
        scanExecutor = null
        barcodeScanner.close()
        super.onDestroy()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext(), R.style.AppTheme_AlertDialog)
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The shared dismiss callback runs before the superclass handles the dismissal.
        onDismissAction.invoke(this)
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.apply {

            // The edited params only take effect when they are assigned back to the window, which
            // is why attributes is set again below.
            val lp = attributes.apply {
                width = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            attributes = lp
            setBackgroundDrawableResource(android.R.color.transparent)
        }
        binding.setLifecycleOwner(viewLifecycleOwner)

        arguments?.apply {
            // API 33 and above use the typed lookup. Older versions use the deprecated one plus a
            // safe cast, so a value that is not a StringRef yields null and the status text stays
            // hidden.
            val title =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    getParcelable(titleKey, StringRef::class.java)
                } else {
                    @Suppress("deprecation") getParcelable<Parcelable>(titleKey) as? StringRef
                }
            title?.apply {
                binding.statusText.visibility = View.VISIBLE
                binding.statusText.text = getString(resources)
            }
        }
        // Each new view gets its own executor, and any earlier one is shut down, so frames go to a
        // single executor only.
        val executor = Executors.newSingleThreadExecutor()
        scanExecutor?.shutdown()
        scanExecutor = executor
        val analyzer = BarcodeAnalyzer(this)
        // Frames reach the analyzer on the scan executor.
        cameraSource.setAnalyzer(executor, analyzer)
        scanStarted = true
        startCamera()
    }

    /**
     * With no fragment under tag, this stores the tag in the arguments and returns this dialog.
     * Otherwise it returns the existing fragment, and the cast throws ClassCastException if a
     * different fragment type holds that tag.
     */
    fun showIn(manager: FragmentManager, tag: String): BarcodeScanDialog =
        if (manager.findFragmentByTag(tag) == null) {
            argsBundle.putString(tagKey, tag)
            this.apply { arguments = argsBundle }
        } else {
            manager.findFragmentByTag(tag) as BarcodeScanDialog
        }

    /** Shown under [tag], the dialog hands its scan back under that tag (the arguments showIn puts). */
    override fun show(manager: FragmentManager, tag: String?) {
        // The tag is only stored when no arguments exist yet. A caller that already set arguments,
        // for example barcodeKey, gets no tag entry, and the result of showIn is not used here.
        if (tag != null && arguments == null && manager.findFragmentByTag(tag) == null) showIn(manager, tag)
        super.show(manager, tag)
    }

    fun startCamera() {
        // Without a context, nothing is bound and no frames arrive.
        context?.let { context1 ->
            val providerFuture = ProcessCameraProvider.getInstance(context1)
            // The camera is bound on the main executor once the provider is ready: the preview
            // draws into the layout's preview view and the analysis feeds the scanner.
            providerFuture.addListener({
                val provider = providerFuture.get()
                val preview = Preview.Builder().build().also { it.setSurfaceProvider(binding.previewView.surfaceProvider) }
                // Clears every use case bound to the process-wide provider before binding this
                // dialog's pair.
                provider.unbindAll()
                // Bound to the fragment itself, not to its view lifecycle, so the camera follows
                // the fragment's started and stopped states.
                provider.bindToLifecycle(this, CameraSelector.DEFAULT_BACK_CAMERA, preview, cameraSource)
            }, ContextCompat.getMainExecutor(context1))
        }
    }
}
