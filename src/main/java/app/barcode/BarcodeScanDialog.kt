package app.barcode

import actions.RunnableAction
import android.app.Dialog
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.n1_2
import app.common.BarcodeClientFactory
import app.common.BundleCompatUtils
import app.common.FragmentResultHelper
import app.common.FutureUtils
import app.databinding.CameraPreviewBinding
import app.fleet.ui.FleetLambdas
import com.syleno.enduser.ui.base.BaseDialogFragment
import com.syleno.enduser.ui.dialog.barcode_scanner.BarcodeScannerDialogViewModel
import com.syleno.mantelematics.R
import com.google.mlkit.vision.barcode.internal.BarcodeScannerImpl
import compat.ContextExecutors
import config.AnalysisConfig
import config.Options
import config.OutputConfig
import ct.utils.strings.StringRef
import futures.FutureAdapter
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import scanner.ScannerOptions
import transport.DispatchLambda
import transport.OptionsBuilder
import util.AnalysisBuilder
import util.AnalysisUseCase
import util.CameraRuntime

class BarcodeScanDialog : BaseDialogFragment<CameraPreviewBinding>() {
    /**
     * The ViewModel's creation extras come from FragmentExtrasProvider with variant 0.
     */
    override val viewModel: BarcodeScannerDialogViewModel by FragmentResultHelper.createViewModelLazy(
        this,
        BarcodeScannerDialogViewModel::class,
        n1_2(this, 2),
        FragmentExtrasProvider(this, 0),
        n1_2(this, 3),
    )
    override val layoutRes: Int = R.layout.dialog_barcode_scanner
    override val isFullWidth: Boolean = false
    override val isFullScreen: Boolean = false
    private val argsBundle = Bundle()
    override val isCustomSize: Boolean = false
    override val customWidth: Int = DEFAULT_CODE
    private val onDismissAction: ((DialogFragment) -> Unit) = FleetLambdas.dismissCallbackAction
    private val tagKey = "TAG"
    private val autoCancelKey = "AUTO_CANCEL"
    private val titleKey = "TITLE"
    val barcodeKey = "BARCODE"
    private var barcodeScanner: BarcodeScannerImpl
    private val cameraSource: AnalysisUseCase
    private var scanExecutor: ExecutorService? = null
    private var scanStarted = false

    companion object {
        const val DEFAULT_CODE = 0
    }

    /**
     * Builds a scanner with format 1 and no extra formats as the default. onCreate replaces it
     * when the arguments carry a barcode type.
     */
    init {
        val c = OptionsBuilder(3)
        c.setBarcodeFormats(IntArray(0), 1)
        barcodeScanner = BarcodeClientFactory.getClient(ScannerOptions(c.flags, c.barcodeFormats, c.executor as Executor?))
        val r = AnalysisBuilder(1)
        val a1 = r.options
        a1.insertOption(AnalysisConfig.OPTION_MODE, 0)
        // A missing option counts as not set
        if ((try { a1.retrieveOption(OutputConfig.TARGET_RESOLUTION) } catch (e: IllegalArgumentException) { null }) != null &&
            (try { a1.retrieveOption(OutputConfig.TARGET_ASPECT_RATIO) } catch (e: IllegalArgumentException) { null }) != null
        ) {
            // Target resolution and target aspect ratio are mutually exclusive. Construction fails
            // here, before the analysis use case is created.
            throw IllegalArgumentException(
                "Cannot use both setTargetResolution and setTargetAspectRatio on the same config.",
            )
        }
        cameraSource = AnalysisUseCase(AnalysisConfig(Options.from(a1)))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Stays cancelable when there are no arguments or the flag was never put.
        isCancelable = arguments?.getBoolean(autoCancelKey, true) ?: true
        arguments?.apply {
            // Without this key, the scanner built in init stays in use.
            if (containsKey(barcodeKey)) {
                val barcodeType = getInt(barcodeKey)
                val c = OptionsBuilder(3)
                c.setBarcodeFormats(IntArray(0), barcodeType)
                barcodeScanner = BarcodeClientFactory.getClient(ScannerOptions(c.flags, c.barcodeFormats, c.executor as Executor?))
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext(), R.style.AppTheme_AlertDialog)
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The dismiss callback runs before the fragment's own dismissal handling.
        onDismissAction.invoke(this)
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.apply {

            val lp = attributes.apply {
                width = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            attributes = lp
            setBackgroundDrawableResource(android.R.color.transparent)
        }
        binding.setLifecycleOwner(viewLifecycleOwner)

        arguments?.apply {
            // On API 33 and above the typed lookup is used. Older levels use the untyped call, and
            // the safe cast yields null for a value of another type.
            val title =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    BundleCompatUtils.getParcelable(this, titleKey, StringRef::class.java) as StringRef?
                } else {
                    @Suppress("deprecation") getParcelable<Parcelable>(titleKey) as? StringRef
                }
            // The status text is only made visible when a title was supplied.
            title?.apply {
                binding.statusText.visibility = View.VISIBLE
                binding.statusText.text = getString(resources)
            }
        }
        // A new single-thread executor is created each time the view is created, so analysis runs
        // off the main thread one frame at a time.
        val executor = Executors.newSingleThreadExecutor()
        scanExecutor = executor
        val analyzer = BarcodeAnalyzer(this)
        // The analyzerLock guards the check and the assignment together. The state change and
        // notifyActive happen only when no analyzer was set before.
        synchronized(cameraSource.analyzerLock) {
            cameraSource.analyzerHolder.setAnalyzer(executor, DispatchLambda(7, analyzer))
            if (cameraSource.analyzer == null) {
                cameraSource.state = 1
                cameraSource.notifyActive()
            }
            cameraSource.analyzer = analyzer
        }
        startCamera()
    }

    /**
     * If a fragment with this tag already exists, that instance is returned and this one is left
     * without arguments.
     */
    fun showIn(manager: FragmentManager, tag: String): BarcodeScanDialog =
        if (manager.findFragmentByTag(tag) == null) {
            argsBundle.putString(tagKey, tag)
            this.apply { arguments = argsBundle }
        } else {
            manager.findFragmentByTag(tag) as BarcodeScanDialog
        }

    fun startCamera() {
        // Does nothing while the fragment is not attached to a context.
        context?.let { context1 ->
            val provider = androidx.camera.lifecycle.c_2.f
            // The provider future is shared and created only once
            val providerFuture = synchronized(provider.a) {
                var future = provider.b
                if (future == null) {
                    val runtime = CameraRuntime(context1)
                    future = FutureAdapter.getFuture(ProviderFutureResolver(provider, 5, runtime))
                    provider.b = future
                }
                future
            }
            val cameraFuture =
                FutureUtils.transform(providerFuture, DispatchLambda(16, context1), com.bumptech.glide.c_2.l())
            // The result listener runs on the main executor of this context.
            cameraFuture.addListener(RunnableAction(cameraFuture, 14, this), ContextExecutors.getMainExecutor(context1))
        }
    }
}
